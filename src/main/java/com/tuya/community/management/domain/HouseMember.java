package com.tuya.community.management.domain;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.Gender2;
import unnamed.HouseAuditState;
import unnamed.MemberRole;

/**
 * A member (or applicant) of a house, as HouseMemberMapper fills it from the SDK's bean.
 */
public class HouseMember implements Serializable {
    private String headPic;
    private String nickName;
    private String userTypeCode;
    private String userTypeName;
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
    private HouseAuditState auditState;
    private boolean ownerTypeFlag;
    private boolean appInvitationFlag;
    private String mobile;
    private Gender2 gender;
    private boolean faceOpened;
    private boolean expired;

    public String a() { return headPic; }
    public void a(String v) { headPic = v; }
    public String b() { return nickName; }
    public void b(String v) { nickName = v; }
    public String c() { return userTypeCode; }
    public void c(String v) { userTypeCode = v; }
    public String d() { return userTypeName; }
    public void d(String v) { userTypeName = v; }
    public MemberRole e() { return role; }
    public void a(MemberRole v) { role = v; }
    public String f() { return roomUserId; }
    public void e(String v) { roomUserId = v; }
    public String g() { return uid; }
    public void f(String v) { uid = v; }
    public long h() { return homeId; }
    public void a(long v) { homeId = v; }
    public long i() { return memberId; }
    public void b(long v) { memberId = v; }
    public String j() { return account; }
    public void g(String v) { account = v; }
    public String k() { return countryCode; }
    public void h(String v) { countryCode = v; }
    public boolean l() { return activeStatus; }
    public void a(boolean v) { activeStatus = v; }
    public boolean m() { return upload; }
    public void b(boolean v) { upload = v; }
    public boolean n() { return uploaded; }
    public void c(boolean v) { uploaded = v; }
    public HouseAuditState o() { return auditState; }
    public void a(HouseAuditState v) { auditState = v; }
    public void d(boolean v) { ownerTypeFlag = v; }
    public boolean q() { return appInvitationFlag; }
    public void e(boolean v) { appInvitationFlag = v; }
    public String r() { return mobile; }
    public void i(String v) { mobile = v; }
    public Gender2 s() { return gender; }
    public void a(Gender2 v) { gender = v; }
    public MemberRole getRole() { return role; }
    public String getUid() { return uid; }
    public String getName() { return nickName; }
    public boolean hasAccount() { return !TextUtils.isEmpty(account); }
    public HouseAuditState getAuditStatus() { return auditState; }
    public boolean hasManagePermission() { return role == MemberRole.OWNER || role == MemberRole.ADMIN; }
    public boolean isFaceOpened() { return faceOpened; }
    public void setFaceOpened(boolean v) { faceOpened = v; }
    public boolean isExpired() { return expired; }
    public void setExpired(boolean v) { expired = v; }
}
