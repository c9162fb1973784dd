/*
 * Backs the main help screen with a record list and a list of help choices. Records load in pages
 * of 20: a refresh replaces the list when it succeeds, while a later page uses the last record's
 * id as its cursor. Pressing help fetches devices to build the choices and asks the host to show
 * them; picking one sends help with the host's location and then refreshes the records.
 */
package com.tuya.community.urgenthelp.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.UrgentHelpRecordItem;
import unnamed.UrgentHelpViewMapper;

/**
 * The main screen: help for the person or a chosen device, and the history paged by cursor.
 */
public class UrgentHelpMainViewModel extends UrgentHelpViewModel {
    public interface Host extends UrgentHelpViewModel.Host {
        void showChoices();

        void hideChoices();

        String[] getLocation();
    }

    private final Host host;
    private final List<UrgentHelpRecordItem> records = new ArrayList<>();
    private final List<UrgentHelpDeviceBean> choices = new ArrayList<>();
    private boolean hasMore;

    public UrgentHelpMainViewModel(Host host, Bundle extras) {
        super(host, extras);
        this.host = host;
    }

    public List<UrgentHelpRecordItem> getRecords() {
        return records;
    }

    public List<UrgentHelpDeviceBean> getChoices() {
        return choices;
    }

    public void loadMore() {
        if (hasMore) {
            // Cleared before the request so repeated scroll events cannot start a second page; the
            // next successful page sets it again, and after a failed request it stays false.
            hasMore = false;
            loadRecords(false);
        }
    }

    public void loadRecords(final boolean refresh) {
        // After a refresh that loaded 20 records, the next call passes the 20th record's id; with
        // no records it asks for the first page.
        String cursor = refresh || records.isEmpty() ? null : records.get(records.size() - 1).getRecordId();
        delegate.fetchRecords(communityId, roomId, cursor, 20, new Result<UrgentHelpRecordList>() {
            @Override
            public void onSuccess(UrgentHelpRecordList data) {
                // Cleared only once the new page arrives, so the old list stays visible in the
                // meantime.
                if (refresh) {
                    records.clear();
                }
                records.addAll(new UrgentHelpViewMapper().toRecordPage(data).getRecords());
                hasMore = data.isHasMore();
                // Numbers items within each month group from 0: groups A, A, B, B, B get 0, 1, 0,
                // 1, 2. The first item is never set here and keeps whatever index it already has.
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
                // The user's own entry always comes first and carries an empty device id.
                UrgentHelpDeviceBean person = new UrgentHelpDeviceBean();
                person.setDeviceId("");
                person.setDeviceName(host.getString(R.string.urgent_help_myself));
                choices.add(person);
                for (UrgentHelpDeviceBean device : devices) {
                    // Only devices ticked in settings are offered.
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
        // The dialog closes before the request, so a failure shows only a toast.
        host.hideChoices();
        String[] location = host.getLocation();
        delegate.sendUrgentHelp(communityId, roomId, choice.getDeviceId(), location[0], location[1], new Done() {
            @Override
            public void onSuccess() {
                toast(R.string.urgent_help_sent);
                loadRecords(true);
            }
        });
    }
}
