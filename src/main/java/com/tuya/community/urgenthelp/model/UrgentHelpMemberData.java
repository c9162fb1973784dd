/*
 * Flattens one household member for the contact picker, keeping role and audit status as ints and
 * adding a chosen flag. The settings view model fills a list of these through a mapper, ticks
 * those whose uid is already a contact, and turns the ticked ones into ContactInfo.
 */
package com.tuya.community.urgenthelp.model;

public class UrgentHelpMemberData {
    /**
     * Compared with contact ids to preset chosen, then copied as the contact's id.
     */
    private String uid;
    private String name;
    private String userTypeCode;
    private String userTypeName;
    private int role;
    private String roomUserId;
    private int auditStatus;
    private String avatarUrl;
    private long homeId;
    private long memberId;
    /**
     * Becomes the contact's phone number when the member is confirmed.
     */
    private String account;
    private String countryCode;
    private boolean active;
    /**
     * The only state the picker changes; confirmMembers reads it to build the new contact list.
     */
    private boolean chosen;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
