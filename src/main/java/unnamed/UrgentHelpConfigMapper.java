/*
 * Converts SDK beans for urgent-help configuration, contacts, devices and help records into domain
 * beans, copying each field one to one. convertConfig builds on convertContacts and
 * convertDevices, and convertRecordList builds on convertRecords. Each list helper returns a new
 * list, which may be empty but is never null, so callers can iterate the result without a null
 * check. A null top-level bean yields a freshly constructed domain object with no fields set
 * instead of null.
 */
package unnamed;

import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpContactInfoBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDetailBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;
import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecord;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpConfigMapper {
   /**
    * A null bean yields an empty config whose contact and device lists are not filled in, unlike
    * the non-null path, which always sets both lists, possibly empty.
    */
   public UrgentHelpConfig convertConfig(TuyaCommunityUrgentHelpConfigBean configData){
       if(configData==null){
           return new UrgentHelpConfig();
       }
       UrgentHelpConfig urgentHelpConfig = new UrgentHelpConfig();
       urgentHelpConfig.setContactList(convertContacts(configData.getContacts()));
       urgentHelpConfig.setDevices(convertDevices(configData.getDevices()));
       urgentHelpConfig.setShakeable(configData.isShakeable());
       urgentHelpConfig.setToneAllow(configData.isToneAllow());
       return urgentHelpConfig;
   }

    /**
     * Copies userId into the contact's id field along with name, phone and role name. Output order
     * matches input order, and a null or empty input gives an empty list.
     */
    public List<ContactInfo> convertContacts(List<TuyaCommunityUrgentHelpContactInfoBean> list){
        List<ContactInfo> urgentHelpContacts = new ArrayList<>();
        if(list!=null && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setId(list.get(i).getUserId());
                contactInfo.setName(list.get(i).getName());
                contactInfo.setPhone(list.get(i).getPhone());
                contactInfo.setRoleName(list.get(i).getRoleName());
                urgentHelpContacts.add(contactInfo);
            }
        }
        return urgentHelpContacts;
    }

    /**
     * A null bean yields an empty record list without hasMore, newRecord or list set; otherwise
     * the paging flags are copied and the records are converted.
     */
    public UrgentHelpRecordList convertRecordList(TuyaCommunityUrgentHelpRecordBean urgentHelpRecordBean){
       if(urgentHelpRecordBean==null){
           return new UrgentHelpRecordList();
       }
        UrgentHelpRecordList helpRecordList = new UrgentHelpRecordList();
        helpRecordList.setHasMore(urgentHelpRecordBean.isHasMore());
        helpRecordList.setNewRecord(urgentHelpRecordBean.getNewRecord());
        // The raw cast requires getData to return an ArrayList instance or null. A null value
        // reaches convertRecords and becomes an empty list.
        helpRecordList.setList(convertRecords((ArrayList) urgentHelpRecordBean.getData()));
        return helpRecordList;
    }

    /**
     * Builds one UrgentHelpRecord per detail bean in input order. Both null and empty input give a
     * new empty list.
     */
    public List<UrgentHelpRecord> convertRecords(ArrayList<TuyaCommunityUrgentHelpDetailBean> list){
       if(list==null){
           return new ArrayList<>();
       }
        List<UrgentHelpRecord> helpRecordArrayList = new ArrayList<>();
        if(list!=null && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                UrgentHelpRecord urgentHelpRecord = new UrgentHelpRecord();
                TuyaCommunityUrgentHelpDetailBean bean = list.get(i);
                urgentHelpRecord.setMonthGroup(bean.getMonthGroup());
                urgentHelpRecord.setGmtCreateStr(bean.getGmtCreateStr());
                // The record's time is the bean's creation timestamp, the value
                // UrgentHelpRecordItem later formats into day, month and year labels.
                urgentHelpRecord.setTime(bean.getGmtCreate());
                urgentHelpRecord.setAskType(bean.getAskType());
                // The bean's name becomes the record's username, which buildDescription later
                // shows in bold.
                urgentHelpRecord.setUsername(bean.getName());
                urgentHelpRecord.setDeviceId(bean.getDeviceId());
                urgentHelpRecord.setPosition(bean.getPosition());
                urgentHelpRecord.setLatitude(bean.getLatitude());
                urgentHelpRecord.setLongitude(bean.getLongitude());
                urgentHelpRecord.setRecordId(bean.getRecordId());
                urgentHelpRecord.setPhone(bean.getPhone());
                urgentHelpRecord.setSex(bean.getSex());
                urgentHelpRecord.setTitle(bean.getTitle());
                urgentHelpRecord.setUserId(bean.getUserId());
                helpRecordArrayList.add(urgentHelpRecord);
            }
        }
        return helpRecordArrayList;
    }

    /**
     * Copies id, name, icon and the chosen flag for each device. A null or empty input gives an
     * empty list, so convertConfig always sets a non-null device list.
     */
    public List<UrgentHelpDeviceBean> convertDevices(List<TuyaCommunityUrgentHelpDeviceBean> list){

        List<UrgentHelpDeviceBean> urgentHelpDeviceBeans = new ArrayList<>();
        if(list!=null && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                UrgentHelpDeviceBean urgentHelpDeviceBean = new UrgentHelpDeviceBean();
                urgentHelpDeviceBean.setDeviceId(list.get(i).getDeviceId());
                urgentHelpDeviceBean.setDeviceName(list.get(i).getDeviceName());
                urgentHelpDeviceBean.setDeviceIcon(list.get(i).getDeviceIcon());
                urgentHelpDeviceBean.setChosen(list.get(i).isChosen());
                urgentHelpDeviceBeans.add(urgentHelpDeviceBean);
            }
        }
        return urgentHelpDeviceBeans;
    }
}
