/*
 * Holds the display data for one house member: fields copied from the domain object plus texts the
 * mapper prepares, such as audit status, role, sex and the combined display text. It is a plain
 * mutable holder with no logic. Several fields have a setter but no getter, so they are written by
 * the mapper but cannot be read back through this class.
 */
package unnamed;

public class HouseMemberViewModel {
    private String headPic;
    private String nickName;
    private HouseAuditState auditState;
    private String userTypeName;
    private String userTypeCode;
    private MemberRole role;
    private String roomUserId;
    private String uid;
    /**
     * homeId and memberId have setters only; no getter exposes them here.
     */
    private long homeId;
    private long memberId;
    private String account;
    private String countryCode;
    private boolean activeStatus;
    private boolean upload;
    private boolean uploaded;
    /**
     * Localized label for auditState; null when the state is null or unmatched.
     */
    private String auditStatusText;
    /**
     * Type name and account joined by the mapper; the layout depends on whether the role is OWNER.
     */
    private String displayText;
    private boolean owner;
    private String mobile;
    /**
     * Null unless the gender was MALE or FEMALE.
     */
    private String sexText;
    /**
     * Null when the member had no role.
     */
    private String roleText;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public HouseAuditState getAuditState() {
        return auditState;
    }

    public void setAuditState(HouseAuditState auditState) {
        this.auditState = auditState;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public void setRole(MemberRole role) {
        this.role = role;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    /**
     * False unless the mapper was called with tryOwner for a pending member whose isAppInvitationFlag() is false.
     */
    public boolean isOwner() {
        return owner;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSexText() {
        return sexText;
    }

    public void setSexText(String sexText) {
        this.sexText = sexText;
    }

    public String getRoleText() {
        return roleText;
    }

    public void setRoleText(String roleText) {
        this.roleText = roleText;
    }
}
