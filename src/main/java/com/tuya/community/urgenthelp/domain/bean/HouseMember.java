/*
 * Carries one household member as the member load returns it, with public fields and read-only
 * getters. The settings view model maps a list of these to UrgentHelpMemberData through
 * UrgentHelpViewMapper before showing the contact picker.
 */
package com.tuya.community.urgenthelp.domain.bean;

import unnamed.HouseAuditState;
import unnamed.MemberRole;

public class HouseMember {
    public HouseAuditState auditStatus;
    public MemberRole role;
    public String uid;
    public String name;
    public String userTypeCode;
    public String userTypeName;
    public String roomUserId;
    public String avatarUrl;
    public String account;
    public String countryCode;
    public long homeId;
    public long memberId;
    public boolean active;

    /**
     * Returns the value held in auditStatus; the getter's name does not follow the field name.
     */
    public HouseAuditState getHouseMemberAuditStatusEnum() {
        return auditStatus;
    }

    public MemberRole getRole() {
        return role;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAccount() {
        return account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getHomeId() {
        return homeId;
    }

    public long getMemberId() {
        return memberId;
    }

    public boolean isActive() {
        return active;
    }

}
