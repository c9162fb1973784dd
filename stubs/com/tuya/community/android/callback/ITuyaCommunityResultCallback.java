// Stand-in for the maker's community SDK: the answer to a community request.
package com.tuya.community.android.callback;

public interface ITuyaCommunityResultCallback<T> {

    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg);
}
