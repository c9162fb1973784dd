// Stand-in for the maker's community SDK: a member type of a community (filled from the cloud's JSON).
package com.tuya.community.android.home.bean;

public class TuyaCommunityMemberTypeBean {
    public String memberType;
    public long createTime;
    public String memberTypeCode;
    public String memberTypeId;
    public String memberTypeName;
    public boolean select;
    public int order;

    public String getMemberType() { return memberType; }
    public long getCreateTime() { return createTime; }
    public String getMemberTypeCode() { return memberTypeCode; }
    public String getMemberTypeId() { return memberTypeId; }
    public String getMemberTypeName() { return memberTypeName; }
    public boolean isSelect() { return select; }
    public int getOrder() { return order; }
}
