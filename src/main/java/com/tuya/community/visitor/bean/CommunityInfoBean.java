/*
 * Describes one community membership: community, room, an int audit status and whether it is the
 * default community.
 */
package com.tuya.community.visitor.bean;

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

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isDefaultCommunity() {
        return defaultCommunity;
    }

    public void setDefaultCommunity(boolean defaultCommunity) {
        this.defaultCommunity = defaultCommunity;
    }

    /**
     * Converts the stored int with AuditStatus.convert and returns true only when the result is
     * PASS.
     */
    public boolean isAuditStatusOk() {
        return AuditStatus.convert(auditStatus) == AuditStatus.PASS;
    }
}
