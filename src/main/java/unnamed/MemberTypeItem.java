/*
 * Holds one member type of a community in private fields with plain setters, but offers getters
 * only for memberType and memberTypeName, so only those two can be read back. The other fields,
 * including the select flag and order, are written here and never read inside this class.
 */
package unnamed;

/**
 * A member type of a community; a type whose memberType is "limited" ends on a chosen date.
 */
public class MemberTypeItem {
    private String memberType;
    private long createTime;
    private String memberTypeCode;
    private String memberTypeId;
    private String memberTypeName;
    private boolean select;
    private int order;

    public String getMemberType() { return memberType; }
    public void setMemberType(String v) { memberType = v; }
    public void setCreateTime(long v) { createTime = v; }
    public void setMemberTypeCode(String v) { memberTypeCode = v; }
    public void setMemberTypeId(String v) { memberTypeId = v; }
    public String getMemberTypeName() { return memberTypeName; }
    public void setMemberTypeName(String v) { memberTypeName = v; }
    public void setSelect(boolean v) { select = v; }
    public void setOrder(int v) { order = v; }
}
