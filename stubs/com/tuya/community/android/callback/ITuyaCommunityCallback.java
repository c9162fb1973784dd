// Stand-in for the maker's community SDK: the answer of a call that returns nothing.
package com.tuya.community.android.callback;

public interface ITuyaCommunityCallback {

    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}
