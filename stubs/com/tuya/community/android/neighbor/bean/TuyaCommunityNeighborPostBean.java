// Stand-in for the maker's community SDK: a neighbour post as the SDK hands it to the app.
package com.tuya.community.android.neighbor.bean;

import java.util.List;

public class TuyaCommunityNeighborPostBean {
    public String neighbourPostId;
    public String userName;
    public String content;
    public int type;
    public List<String> pics;
    public long gmtCreate;
    public int commentCount;
    public boolean showDelete;
    public List<TuyaCommunityCommentBean> comments;

    public String getNeighbourPostId() {
        return neighbourPostId;
    }

    public boolean getShowDelete() {
        return showDelete;
    }
}
