// Stand-in for the maker's community SDK: a member (or applicant) of a house, filled from the cloud's
// JSON, with the face-access and invitation-expiry flags of the member detail.
package com.tuya.community.android.home.bean;

public class TuyaCommunityMemberBean {
    public enum Audit { Pending, Pass, Failure }

    public enum Role { Unknown, Custom, Member, Admin, Owner }

    public enum Sex { Unknown, Male, Female }

    public String headPic;
    public String nickName;
    public Audit audit;
    public String userTypeCode;
    public String userTypeName;
    public Role role;
    public String roomUserId;
    public String uid;
    public long homeId;
    public long memberId;
    public String account;
    public String countryCode;
    public boolean activeStatus;
    public boolean upload;
    public boolean uploaded;
    public String mobile;
    public Sex sex;
    public CommunityApplySource applySource;
    public boolean faceOpened;
    public boolean expired;

    public String getHeadPic() { return headPic; }
    public String getNickName() { return nickName; }
    public Audit getAudit() { return audit; }
    public String getUserTypeCode() { return userTypeCode; }
    public String getUserTypeName() { return userTypeName; }
    public Role getRole() { return role; }
    public String getRoomUserId() { return roomUserId; }
    public String getUid() { return uid; }
    public long getHomeId() { return homeId; }
    public long getMemberId() { return memberId; }
    public String getAccount() { return account; }
    public String getCountryCode() { return countryCode; }
    public boolean isActiveStatus() { return activeStatus; }
    public boolean isUpload() { return upload; }
    public boolean isUploaded() { return uploaded; }
    public String getMobile() { return mobile; }
    public Sex getSex() { return sex; }
    public CommunityApplySource getApplySource() { return applySource; }
    public boolean isFaceOpened() { return faceOpened; }
    public boolean isExpired() { return expired; }
}
