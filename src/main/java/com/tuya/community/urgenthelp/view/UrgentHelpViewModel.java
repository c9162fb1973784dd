/*
 * Shared base of the help view models: it reads the project, room and home ids once at
 * construction, owns a repository delegate, and gives subclasses toast plus two callback bases.
 * Result and Done are inner classes so their default onError can reach the host; subclasses write
 * only onSuccess.
 */
package com.tuya.community.urgenthelp.view;

import android.os.Bundle;

import androidx.databinding.BaseObservable;

import com.tuya.community.urgenthelp.data.UrgentHelpRepository;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;

import unnamed.UrgentHelpRepositoryDelegate;

/**
 * Base of the urgent-help view models: the room of the extras; a failed call shows its message.
 */
public class UrgentHelpViewModel extends BaseObservable {

    public interface Host {
        String getString(int resId);

        void showToast(String message);
    }

    /**
     * Each view model creates its own delegate over a new repository.
     */
    protected final UrgentHelpRepositoryDelegate delegate = new UrgentHelpRepositoryDelegate(new UrgentHelpRepository());
    protected final String communityId;
    protected final String roomId;
    protected final long homeId;
    private final Host host;

    UrgentHelpViewModel(Host host, Bundle extras) {
        this.host = host;
        communityId = extras.getString("project_id");
        roomId = extras.getString("room_id");
        // Throws if homeId is missing or is not a whole number such as "12a"; "123" gives 123L.
        homeId = Long.parseLong(extras.getString("homeId"));
    }

    protected void toast(int resId) {
        host.showToast(host.getString(resId));
    }

    abstract class Result<T> implements ICommunityUrgentHelpResultCallback<T> {

        @Override
        public void onError(String errorCode, String errorMessage) {
            host.showToast(errorMessage);
        }
    }

    abstract class Done implements ICommunityUrgentHelpCallback {

        @Override
        public void onError(String errorCode, String errorMessage) {
            host.showToast(errorMessage);
        }
    }
}
