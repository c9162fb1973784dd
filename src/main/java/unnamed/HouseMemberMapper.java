/*
 * Converts member and member-type records from the community SDK into the app's HouseMember and
 * MemberTypeItem objects. Enum fields are translated case by case into app enums. A type code of
 * "owner_code" and an apply source of AppInvitation become boolean flags, and the other fields are
 * copied one to one. The list methods map each element through the single-item methods, so a null
 * element throws IllegalArgumentException and fails the whole list. Members are handled by
 * instance methods and member types by static ones.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.home.bean.CommunityApplySource;
import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.management.domain.HouseMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HouseMemberMapper {

    /**
     * Throws on null input. Audit, role and sex are mapped only when the source value is non-null;
     * when it is null, the target field keeps its HouseMember default.
     */
    public HouseMember toHouseMember(TuyaCommunityMemberBean originMember) {
        if (originMember == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        HouseMember houseMember = new HouseMember();
        houseMember.setHeadPic(originMember.getHeadPic());
        houseMember.setNickName(originMember.getNickName());
        if (originMember.getAudit() != null) {
            HouseAuditState state = null;
            // An audit value outside the three listed cases leaves state null, and setAuditState(null) is
            // still called.
            switch (originMember.getAudit()) {
                case Failure:
                    state = HouseAuditState.FAIL;
                    break;
                case Pending:
                    state = HouseAuditState.PENDING;
                    break;
                case Pass:
                    state = HouseAuditState.SUCCESS;
                    break;
                default:
                    break;
            }
            houseMember.setAuditState(state);
        }
        houseMember.setUserTypeCode(originMember.getUserTypeCode());
        // setOwnerTypeFlag(true) is called only on an exact, case-sensitive match of "owner_code". Any other code
        // leaves that flag at the HouseMember default.
        if (!TextUtils.isEmpty(originMember.getUserTypeCode()) && "owner_code".equals(originMember.getUserTypeCode())) {
            houseMember.setOwnerTypeFlag(true);
        }
        houseMember.setUserTypeName(originMember.getUserTypeName());
        if (originMember.getRole() != null) {
            MemberRole role = null;
            // There is no default branch, so an unlisted role reaches setRole(role) as null.
            switch (originMember.getRole()) {
                case Unknown:
                    role = MemberRole.UNKNOWN;
                    break;
                case Owner:
                    role = MemberRole.OWNER;
                    break;
                case Admin:
                    role = MemberRole.ADMIN;
                    break;
                case Member:
                    role = MemberRole.MEMBER;
                    break;
                case Custom:
                    role = MemberRole.CUSTOM;
                    break;
            }
            houseMember.setRole(role);
        }
        houseMember.setRoomUserId(originMember.getRoomUserId());
        houseMember.setUid(originMember.getUid());
        houseMember.setHomeId(originMember.getHomeId());
        houseMember.setUserTypeName(originMember.getUserTypeName());
        houseMember.setMemberId(originMember.getMemberId());
        houseMember.setAccount(originMember.getAccount());
        houseMember.setCountryCode(originMember.getCountryCode());
        houseMember.setActiveStatus(originMember.isActiveStatus());
        houseMember.setUpload(originMember.isUpload());
        houseMember.setUploaded(originMember.isUploaded());
        houseMember.setMobile(originMember.getMobile());
        if (originMember.getSex() != null) {
            // Starts at UNKNOWN, so a sex value outside the three cases still gives UNKNOWN rather
            // than null, unlike audit and role above.
            MemberGender gender = MemberGender.UNKNOWN;
            switch (originMember.getSex()) {
                case Unknown:
                    gender = MemberGender.UNKNOWN;
                    break;
                case Male:
                    gender = MemberGender.MALE;
                    break;
                case Female:
                    gender = MemberGender.FEMALE;
                    break;
            }
            houseMember.setGender(gender);
        }
        CommunityApplySource applySource = originMember.getApplySource();
        // Only AppInvitation triggers setAppInvitationFlag(true). Every other source, including null, leaves it
        // unset.
        if (applySource == CommunityApplySource.AppInvitation) {
            houseMember.setAppInvitationFlag(true);
        }
        return houseMember;
    }


    /**
     * A null or empty input returns the shared immutable empty list, so callers must not add to
     * the result. Otherwise a new ArrayList is built with the same order.
     */
    public List<HouseMember> toHouseMembers(List<TuyaCommunityMemberBean> originMembers) {
        List<HouseMember> houseMembers;
        if (originMembers == null || originMembers.isEmpty()) {
            houseMembers = Collections.emptyList();
        } else {
            houseMembers = new ArrayList<>();
            for (TuyaCommunityMemberBean member : originMembers) {
                houseMembers.add(toHouseMember(member));
            }
        }
        return houseMembers;
    }

    /**
     * Unlike toHouseMembers, this returns a new mutable list in every case, and it is empty for
     * null or empty input.
     */
    public static List<MemberTypeItem> toMemberTypes(List<TuyaCommunityMemberTypeBean> typeBeans) {
        List<MemberTypeItem> transferred = new ArrayList<>();
        if (typeBeans != null && !typeBeans.isEmpty()) {
            for (TuyaCommunityMemberTypeBean typeBean : typeBeans) {
                transferred.add(toMemberType(typeBean));
            }
        }
        return transferred;
    }

    /**
     * Throws on null; select and order are copied unchanged with the other fields.
     */
    public static MemberTypeItem toMemberType(TuyaCommunityMemberTypeBean typeBean) {
        if (typeBean == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        MemberTypeItem item = new MemberTypeItem();
        item.setMemberType(typeBean.getMemberType());
        item.setCreateTime(typeBean.getCreateTime());
        item.setMemberTypeCode(typeBean.getMemberTypeCode());
        item.setMemberTypeId(typeBean.getMemberTypeId());
        item.setMemberTypeName(typeBean.getMemberTypeName());
        item.setSelect(typeBean.isSelect());
        item.setOrder(typeBean.getOrder());
        return item;
    }
}
