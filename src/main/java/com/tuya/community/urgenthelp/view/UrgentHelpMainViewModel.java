package com.tuya.community.urgenthelp.view;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.UrgentHelpRecordItem;
import unnamed.UrgentHelpRepositoryDelegate;
import unnamed.UrgentHelpViewMapper;

/**
 * The main screen: help for the person or a chosen device, and the history paged by cursor;
 * index counts the records within their month.
 */
public class UrgentHelpMainViewModel extends BaseObservable {
    static final int PAGE_SIZE = 20;

    public interface Host {
        void showChoices();

        void hideChoices();

        String[] getLocation();

        String getString(int resId);

        void showToast(int resId);

        void showToast(String message);
    }

    private final Host host;
    private final UrgentHelpRepositoryDelegate delegate;
    private final String communityId;
    private final String roomId;
    private final long homeId;
    private final List<UrgentHelpRecordItem> records = new ArrayList<>();
    private final List<UrgentHelpDeviceBean> choices = new ArrayList<>();
    private boolean hasMore;
    private boolean loading;

    public UrgentHelpMainViewModel(Host host, UrgentHelpRepositoryDelegate delegate, String communityId, String roomId, long homeId) {
        this.host = host;
        this.delegate = delegate;
        this.communityId = communityId;
        this.roomId = roomId;
        this.homeId = homeId;
    }

    public List<UrgentHelpRecordItem> getRecords() {
        return records;
    }

    public List<UrgentHelpDeviceBean> getChoices() {
        return choices;
    }

    public void loadMore() {
        if (hasMore && !loading) {
            loadRecords(false);
        }
    }

    public void loadRecords(final boolean refresh) {
        loading = true;
        String cursor = refresh || records.isEmpty() ? null : records.get(records.size() - 1).getRecordId();
        delegate.fetchRecords(communityId, roomId, cursor, PAGE_SIZE, new Result<UrgentHelpRecordList>() {
            @Override
            public void onSuccess(UrgentHelpRecordList data) {
                loading = false;
                if (refresh) {
                    records.clear();
                }
                records.addAll(new UrgentHelpViewMapper().toRecordPage(data).getRecords());
                hasMore = data.isHasMore();
                for (int i = 1; i < records.size(); i++) {
                    UrgentHelpRecordItem last = records.get(i - 1);
                    records.get(i).setIndex(TextUtils.equals(last.getMonthGroup(), records.get(i).getMonthGroup()) ? last.getIndex() + 1 : 0);
                }
                notifyChange();
            }
        });
    }

    public void onHelpClick() {
        delegate.fetchDevices(communityId, roomId, homeId, new Result<List<UrgentHelpDeviceBean>>() {
            @Override
            public void onSuccess(List<UrgentHelpDeviceBean> devices) {
                choices.clear();
                UrgentHelpDeviceBean person = new UrgentHelpDeviceBean();
                person.setDeviceId("");
                person.setDeviceName(host.getString(R.string.urgent_help_myself));
                choices.add(person);
                for (UrgentHelpDeviceBean device : devices) {
                    if (device.isChosen()) {
                        choices.add(device);
                    }
                }
                notifyChange();
                host.showChoices();
            }
        });
    }

    public void sendHelp(UrgentHelpDeviceBean choice) {
        host.hideChoices();
        String[] location = host.getLocation();
        delegate.sendUrgentHelp(communityId, roomId, choice.getDeviceId(), location[0], location[1], new ICommunityUrgentHelpCallback() {
            @Override
            public void onSuccess() {
                host.showToast(R.string.urgent_help_sent);
                loadRecords(true);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                host.showToast(errorMessage);
            }
        });
    }

    private abstract class Result<T> implements ICommunityUrgentHelpResultCallback<T> {

        @Override
        public void onError(String errorCode, String errorMessage) {
            loading = false;
            host.showToast(errorMessage);
        }
    }
}
