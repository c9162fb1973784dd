/*
 * Holds the details of a member to be added as public fields, settable directly or through the
 * setters, none of which checks its value. gender and role use the MemberGender and MemberRole
 * enums, while roleName carries a role's name as plain text.
 */
package unnamed;

/**
 * A new member of the house whose community id it names, as the cloud takes it.
 */
public class MemberAddRequest {
    public String name;
    public String countryCode;
    public MemberGender gender;
    public String roleName;
    public MemberRole role;
    public String communityId;
    public String mobile;
    public String remark;

    public void setName(String v) { name = v; }
    public void setCountryCode(String v) { countryCode = v; }
    public void setGender(MemberGender v) { gender = v; }
    public void setRoleName(String v) { roleName = v; }
    public void setRole(MemberRole v) { role = v; }
    public void setCommunityId(String v) { communityId = v; }
    public void setMobile(String v) { mobile = v; }
    public void setRemark(String v) { remark = v; }
}
