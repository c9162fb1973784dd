// Stand-in for the maker's user SDK: the account of the signed-in user.
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.user.bean.User;

public interface ITuyaUser {
    User getUser();
}
