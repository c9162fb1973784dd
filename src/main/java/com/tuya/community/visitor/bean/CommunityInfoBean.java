package com.tuya.community.visitor.bean;

/**
 * The community and room of a home, and whether the resident's room binding is approved.
 */
public class CommunityInfoBean {
    private String communityId;
    private String roomId;
    private int auditStatus;
    private boolean defaultCommunity;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isDefaultCommunity() {
        return defaultCommunity;
    }

    public void setDefaultCommunity(boolean defaultCommunity) {
        this.defaultCommunity = defaultCommunity;
    }

    public boolean isAuditStatusOk() {
        return AuditStatus.convert(auditStatus) == AuditStatus.PASS;
    }
}
