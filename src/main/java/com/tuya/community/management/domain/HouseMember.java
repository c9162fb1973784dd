/*
 * Mutable record of one member or applicant of a house: identity, account, role, audit state and
 * flags, held in private fields behind getters and setters. Besides plain accessors it derives a
 * few answers from its fields: whether there is an account and whether the member may manage the
 * house. It also exposes the audit state under the name getAuditStatus. It is Serializable, so it
 * can be put into a Bundle or an Intent.
 */
package com.tuya.community.management.domain;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.HouseAuditState;
import unnamed.MemberGender;
import unnamed.MemberRole;

/**
 * A member (or applicant) of a house, as HouseMemberMapper fills it from the SDK's bean.
 */
public class HouseMember implements Serializable {
    private String headPic;
    private String nickName;
    private String userTypeCode;
    private String userTypeName;
    /**
     * Compared by identity against the MemberRole constants in hasManagePermission.
     */
    private MemberRole role;
    private String roomUserId;
    private String uid;
    private long homeId;
    private long memberId;
    private String account;
    private String countryCode;
    private boolean activeStatus;
    private boolean upload;
    private boolean uploaded;
    /**
     * Read back only through getAuditStatus; there is no getAuditState.
     */
    private HouseAuditState auditState;
    private boolean ownerTypeFlag;
    private boolean appInvitationFlag;
    private String mobile;
    private MemberGender gender;
    private boolean faceOpened;
    private boolean expired;

    public String getHeadPic() { return headPic; }
    public void setHeadPic(String v) { headPic = v; }
    public void setNickName(String v) { nickName = v; }
    public String getUserTypeCode() { return userTypeCode; }
    public void setUserTypeCode(String v) { userTypeCode = v; }
    public String getUserTypeName() { return userTypeName; }
    public void setUserTypeName(String v) { userTypeName = v; }
    public void setRole(MemberRole v) { role = v; }
    public String getRoomUserId() { return roomUserId; }
    public void setRoomUserId(String v) { roomUserId = v; }
    public void setUid(String v) { uid = v; }
    public long getHomeId() { return homeId; }
    public void setHomeId(long v) { homeId = v; }
    public long getMemberId() { return memberId; }
    public void setMemberId(long v) { memberId = v; }
    public String getAccount() { return account; }
    public void setAccount(String v) { account = v; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String v) { countryCode = v; }
    public boolean isActiveStatus() { return activeStatus; }
    public void setActiveStatus(boolean v) { activeStatus = v; }
    public boolean isUpload() { return upload; }
    public void setUpload(boolean v) { upload = v; }
    public boolean isUploaded() { return uploaded; }
    public void setUploaded(boolean v) { uploaded = v; }
    public void setAuditState(HouseAuditState v) { auditState = v; }
    public void setOwnerTypeFlag(boolean v) { ownerTypeFlag = v; }
    public boolean isAppInvitationFlag() { return appInvitationFlag; }
    public void setAppInvitationFlag(boolean v) { appInvitationFlag = v; }
    public String getMobile() { return mobile; }
    public void setMobile(String v) { mobile = v; }
    public MemberGender getGender() { return gender; }
    public void setGender(MemberGender v) { gender = v; }
    public MemberRole getRole() { return role; }
    public String getUid() { return uid; }
    /**
     * The name is the nickName field set through setNickName; there is no getNickName.
     */
    public String getName() { return nickName; }
    /**
     * TextUtils.isEmpty treats null and "" alike, so a member whose account is null or empty has
     * no account.
     */
    public boolean hasAccount() { return !TextUtils.isEmpty(account); }
    public HouseAuditState getAuditStatus() { return auditState; }
    /**
     * Only OWNER and ADMIN may manage; any other role, or a null role, gives false.
     */
    public boolean hasManagePermission() { return role == MemberRole.OWNER || role == MemberRole.ADMIN; }
    public boolean isFaceOpened() { return faceOpened; }
    public void setFaceOpened(boolean v) { faceOpened = v; }
    public boolean isExpired() { return expired; }
    public void setExpired(boolean v) { expired = v; }
}
