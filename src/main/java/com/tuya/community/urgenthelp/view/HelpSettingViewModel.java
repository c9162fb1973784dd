/*
 * Drives the help settings screen: it loads the room's config and devices, lets the user pick
 * contacts from household members, and saves everything back. load starts two independent fetches
 * whose results land in config and devices in whatever order they arrive, each triggering a
 * redraw. Contacts live only in config, so the picker reads from and writes to its contact list,
 * and save derives both id lists from config and devices.
 */
package com.tuya.community.urgenthelp.view;

import android.os.Bundle;

import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;
import com.tuya.smart.android.base.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.UrgentHelpViewMapper;

/**
 * The settings screen; saving also stores the shake switch for the home tab's shake.
 */
public class HelpSettingViewModel extends UrgentHelpViewModel {

    public interface Host extends UrgentHelpViewModel.Host {
        void showMembers();

        void hideMembers();

        void finish();
    }

    private final Host host;
    /**
     * Replaced whole by the loaded config; until then an empty config keeps contactIds() and save
     * working.
     */
    private UrgentHelpConfig config = new UrgentHelpConfig();
    private List<UrgentHelpDeviceBean> devices = new ArrayList<>();
    /**
     * Filled only when the picker opens, and rebuilt from fresh member data each time it opens.
     */
    private List<UrgentHelpMemberData> members = new ArrayList<>();

    public HelpSettingViewModel(Host host, Bundle extras) {
        super(host, extras);
        this.host = host;
    }

    public UrgentHelpConfig getConfig() {
        return config;
    }

    public List<UrgentHelpDeviceBean> getDevices() {
        return devices;
    }

    public List<UrgentHelpMemberData> getMembers() {
        return members;
    }

    public void load() {
        delegate.fetchConfig(communityId, roomId, new Result<UrgentHelpConfig>() {
            @Override
            public void onSuccess(UrgentHelpConfig data) {
                config = data;
                notifyChange();
            }
        });
        delegate.fetchDevices(communityId, roomId, homeId, new Result<List<UrgentHelpDeviceBean>>() {
            @Override
            public void onSuccess(List<UrgentHelpDeviceBean> data) {
                devices = data;
                notifyChange();
            }
        });
    }

    public void chooseContacts() {
        delegate.fetchMembers(communityId, homeId, new Result<ArrayList<HouseMember>>() {
            @Override
            public void onSuccess(ArrayList<HouseMember> data) {
                members = new UrgentHelpViewMapper().toMemberDataList(data);
                for (UrgentHelpMemberData member : members) {
                    // Preselects by uid: with contacts u1 and u3, members u1, u2 and u3 come up
                    // chosen, not chosen and chosen.
                    member.setChosen(contactIds().contains(member.getUid()));
                }
                notifyChange();
                host.showMembers();
            }
        });
    }

    public void confirmMembers() {
        // Builds a fresh list, so unticking a member removes that contact and the order follows
        // the member list.
        List<ContactInfo> contacts = new ArrayList<>();
        for (UrgentHelpMemberData member : members) {
            if (member.isChosen()) {
                ContactInfo contact = new ContactInfo();
                contact.setId(member.getUid());
                contact.setName(member.getName());
                contact.setPhone(member.getAccount());
                contact.setRoleName(member.getUserTypeName());
                contacts.add(contact);
            }
        }
        // The change stays in memory until save sends it.
        config.setContactList(contacts);
        host.hideMembers();
        notifyChange();
    }

    /**
     * Derives the ids from config on every call, so the result always reflects the latest confirm.
     */
    private List<String> contactIds() {
        List<String> ids = new ArrayList<>();
        for (ContactInfo contact : config.getContactList()) {
            ids.add(contact.getId());
        }
        return ids;
    }

    public void save() {
        // Only devices ticked in the loaded list are sent; if the device load has not finished,
        // the list is empty and no device ids are sent.
        List<String> deviceIds = new ArrayList<>();
        for (UrgentHelpDeviceBean device : devices) {
            if (device.isChosen()) {
                deviceIds.add(device.getDeviceId());
            }
        }
        delegate.updateSettings(communityId, roomId, contactIds(), deviceIds, config.isShakeable(), config.isToneAllow(), new Done() {
            @Override
            public void onSuccess() {
                // Stored only after the server accepts the settings, so a failed save leaves the
                // old preference in place.
                PreferencesUtil.set("sp_urgent_help_shakeable", config.isShakeable());
                toast(R.string.urgent_help_saved);
                host.finish();
            }
        });
    }
}
