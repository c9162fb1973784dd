// Stand-in for the maker's community SDK: a neighbour post as the SDK hands it to the app.
package com.tuya.community.android.neighbor.bean;

import java.util.List;

public class TuyaCommunityNeighborPostBean {
    private String neighbourPostId;
    private String userName;
    private String content;
    private int type;
    private List<String> pics;
    private long gmtCreate;
    private int likeCount;
    private boolean liked;
    private int commentCount;
    private boolean showDelete;
    private List<TuyaCommunityCommentBean> comments;

    public String getNeighbourPostId() {
        return neighbourPostId;
    }

    public void setNeighbourPostId(String neighbourPostId) {
        this.neighbourPostId = neighbourPostId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean getShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public List<TuyaCommunityCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<TuyaCommunityCommentBean> comments) {
        this.comments = comments;
    }
}
