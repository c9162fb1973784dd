// Stand-in for the maker's community SDK: the answer of a call that returns a value.
package com.tuya.community.android.callback;

public interface ITuyaCommunityResultCallback<T> {

    void onSuccess(T result);

    void onFailure(String errorCode, String errorMessage);
}
