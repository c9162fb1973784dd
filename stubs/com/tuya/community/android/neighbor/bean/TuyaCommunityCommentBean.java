// Stand-in for the maker's community SDK: a comment on a neighbour post.
package com.tuya.community.android.neighbor.bean;

public class TuyaCommunityCommentBean {
    public String commentId;
    public String userName;
    public String content;
    public long gmtCreate;
}
