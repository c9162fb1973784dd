/*
 * Converts domain help records and house members into the view-layer types used for display.
 * toRecordPage wraps toRecordItems to build a display page from a domain record list.
 * toMemberDataList keeps only approved members that have a uid, and converts each one with
 * toMemberData.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecord;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.model.UrgentHelpMemberData;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpViewMapper {
    /**
     * Copies each domain record into a new UrgentHelpRecordItem in the same order. Null or empty
     * input gives an empty list.
     */
    public List<UrgentHelpRecordItem> toRecordItems(List<UrgentHelpRecord> allData){
        if(allData==null){
            return new ArrayList<>();
        }
        List<UrgentHelpRecordItem> helpRecordArrayList = new ArrayList<>();
        if(allData!=null && !allData.isEmpty()){
            for(int i=0;i<allData.size();i++){
                UrgentHelpRecordItem urgentHelpRecord = new UrgentHelpRecordItem();
                UrgentHelpRecord record = allData.get(i);
                urgentHelpRecord.setAskType(record.getAskType());
                urgentHelpRecord.setUsername(record.getUsername());
                urgentHelpRecord.setDeviceId(record.getDeviceId());
                urgentHelpRecord.setPosition(record.getPosition());
                urgentHelpRecord.setLatitude(record.getLatitude());
                urgentHelpRecord.setLongitude(record.getLongitude());
                urgentHelpRecord.setPhone(record.getPhone());
                urgentHelpRecord.setSex(record.getSex());
                urgentHelpRecord.setUserId(record.getUserId());
                urgentHelpRecord.setRecordId(record.getRecordId());
                // The timestamp is copied as is; the item's time labels are all derived from this
                // value.
                urgentHelpRecord.setTime(record.getTime());
                urgentHelpRecord.setMonthGroup(record.getMonthGroup());
                urgentHelpRecord.setGmtCreateStr(record.getGmtCreateStr());
                urgentHelpRecord.setTitle(record.getTitle());
                helpRecordArrayList.add(urgentHelpRecord);
            }
        }
        return helpRecordArrayList;

    }

    /**
     * A member is kept only when its audit status is SUCCESS and its uid is non-empty. Pending,
     * failed and uid-less members are dropped, so the result can be shorter than the input.
     */
    public List<UrgentHelpMemberData> toMemberDataList(List<HouseMember> sourceList){
        List<UrgentHelpMemberData> targetList = new ArrayList<>();
        if(sourceList==null  || sourceList.size()==0){
            return targetList;
        }
        for(HouseMember member: sourceList){
            if(member.getHouseMemberAuditStatusEnum()== HouseAuditState.SUCCESS && member.getUid()!=null && !TextUtils.isEmpty(member.getUid())){
                targetList.add(toMemberData(member));
            }
        }
        return targetList;
    }

    /**
     * A null member gives an empty data object. Otherwise the role and the audit status must be
     * non-null, because both are dereferenced below.
     */
    public UrgentHelpMemberData toMemberData(HouseMember source){
       if(source==null){
           return new UrgentHelpMemberData();
       }

        UrgentHelpMemberData urgentHelpMemberData = new UrgentHelpMemberData();
        urgentHelpMemberData.setUid(source.getUid());
        urgentHelpMemberData.setName(source.getName());
        urgentHelpMemberData.setUserTypeCode(source.getUserTypeCode());
        urgentHelpMemberData.setUserTypeName(source.getUserTypeName());
        // Stores the role's numeric value rather than the role object.
        urgentHelpMemberData.setRole(source.getRole().getValue());
        urgentHelpMemberData.setRoomUserId(source.getRoomUserId());
        // Stores the enum ordinal (PENDING 0, SUCCESS 1, FAIL 2). Members coming through
        // toMemberDataList therefore always get 1.
        urgentHelpMemberData.setAuditStatus(source.getHouseMemberAuditStatusEnum().ordinal());
        urgentHelpMemberData.setAvatarUrl(source.getAvatarUrl());
        urgentHelpMemberData.setHomeId(source.getHomeId());
        urgentHelpMemberData.setMemberId(source.getMemberId());
        urgentHelpMemberData.setAccount(source.getAccount());
        urgentHelpMemberData.setCountryCode(source.getCountryCode());
        urgentHelpMemberData.setActive(source.isActive());
        return urgentHelpMemberData;
    }

    /**
     * A null source gives a page with records still null. Otherwise the paging flags are copied
     * and the records are always set, possibly to an empty list.
     */
    public UrgentHelpRecordPage toRecordPage(UrgentHelpRecordList source){
        if(source==null){
            return new UrgentHelpRecordPage();
        }
        UrgentHelpRecordPage page = new UrgentHelpRecordPage();
        page.setHasMore(source.isHasMore());
        page.setNewRecord(source.getNewRecord());
        page.setRecords(toRecordItems(source.getList()));
        return page;
    }
}
