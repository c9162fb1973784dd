// Stand-in for the maker's community SDK: an urgent-help bean.
package com.tuya.community.android.urgenthelp.bean;

public class TuyaCommunityUrgentHelpContactInfoBean {
    public String userId;
    public String name;
    public String phone;
    public String roleName;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoleName() {
        return roleName;
    }
}
