// Stand-in for the maker's community SDK: how a member's application reached the house.
package com.tuya.community.android.home.bean;

public enum CommunityApplySource {
    AppInvitation, SelfApply
}
