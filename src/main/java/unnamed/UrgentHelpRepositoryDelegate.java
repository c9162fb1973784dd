/*
 * Thin wrapper that forwards each urgent-help request (config, settings, records, devices, sending
 * help, members) to the repository it was built with. Every method passes its arguments and
 * callback through unchanged. When the repository is null, every method returns without doing
 * anything, so the callback is never called.
 */
package unnamed;

import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;
import com.tuya.community.urgenthelp.domain.repository.IUrgentHelpRepository;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpRepositoryDelegate {
    /**
     * Fixed at construction and may be null, which turns every method below into a no-op.
     */
    private final IUrgentHelpRepository iRepository;

    public UrgentHelpRepositoryDelegate(IUrgentHelpRepository repository) {
        this.iRepository = repository;
    }

    /**
     * The loaded config arrives through the callback, not as a return value.
     */
    public void fetchConfig(String communityId, String roomId, ICommunityUrgentHelpResultCallback<UrgentHelpConfig> callback) {
        if (this.iRepository != null) {
            this.iRepository.loadConfig(communityId, roomId, callback);
        }
    }

    /**
     * Sends the full selection in one call: the chosen contact and device ids plus both flags. The
     * callback only reports success or failure.
     */
    public void updateSettings(String communityId, String roomId, List<String> contactIds, List<String> deviceIds, boolean shakeable, boolean toneAllow, ICommunityUrgentHelpCallback callback) {
        if (this.iRepository != null) {
            this.iRepository.saveSettings(communityId, roomId, contactIds, deviceIds, shakeable, toneAllow, callback);
        }
    }

    /**
     * Cursor and pageSize pass through as given. The resulting UrgentHelpRecordList can be turned
     * into a display page with UrgentHelpViewMapper.toRecordPage.
     */
    public void fetchRecords(String communityId, String roomId,String cursor, int pageSize, ICommunityUrgentHelpResultCallback<UrgentHelpRecordList> callback) {
        if (iRepository != null) {
            iRepository.loadRecords(communityId, roomId,cursor, pageSize, callback);
        }
    }

    /**
     * Unlike fetchMembers, this takes a roomId as well as a homeId.
     */
    public void fetchDevices(String communityId,  String roomId, long homeId, ICommunityUrgentHelpResultCallback<List<UrgentHelpDeviceBean>> callback) {
        if (iRepository != null) {
            iRepository.loadDevices(communityId, roomId,  homeId,callback);
        }
    }

    /**
     * Latitude and longitude are passed on as strings, in the same form UrgentHelpRecordItem
     * stores them.
     */
    public void sendUrgentHelp(String communityId,String roomId, String deviceId, String latitude, String longitude, ICommunityUrgentHelpCallback callback) {
        if (iRepository != null) {
            iRepository.submitUrgentHelp(communityId, roomId,deviceId, latitude, longitude, callback);
        }
    }

    /**
     * The returned members can be filtered and converted with
     * UrgentHelpViewMapper.toMemberDataList.
     */
    public void fetchMembers(String communityId, long homeId, ICommunityUrgentHelpResultCallback<ArrayList<HouseMember>> callback) {
        if (iRepository != null) {
            iRepository.loadMembers(communityId, homeId, callback);
        }
    }
}
