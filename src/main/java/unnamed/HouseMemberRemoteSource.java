/*
 * Member calls built on FamilyRemoteSource.call: each one picks the api name, the bean type the
 * answer is parsed into and the post pairs. List and detail answers are wrapped in Converting, so
 * beans arrive as domain members or member types. toMember adds the face and expiry flags on top
 * of what the mapper fills.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.tuya.community.android.home.bean.TuyaCommunityMemberBean;
import com.tuya.community.android.home.bean.TuyaCommunityMemberTypeBean;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HouseMemberRemoteSource extends FamilyRemoteSource {
    /**
     * One mapper is shared by every call of this source.
     */
    private final HouseMemberMapper mapper = new HouseMemberMapper();

    /** Status 0: the members; status 1: the applications waiting for approval. */
    public void getMembers(House house, int status, ICommunityFamilyResultCallback<List<HouseMember>> callback) {
        // A TypeReference subclass captures List<TuyaCommunityMemberBean> at runtime, which a
        // plain class literal cannot express.
        call("member.list", new TypeReference<List<TuyaCommunityMemberBean>>() {
        }.getType(), new Converting<List<TuyaCommunityMemberBean>, List<HouseMember>>(callback) {
            @Override
            List<HouseMember> convert(List<TuyaCommunityMemberBean> beans) {
                // The beans' order is kept, so positions match the server's order, and an empty
                // answer gives an empty list.
                List<HouseMember> members = new ArrayList<>();
                for (TuyaCommunityMemberBean bean : beans) {
                    members.add(toMember(bean));
                }
                return members;
            }
        }, "houseId", house.getHouseId(), "status", status);
    }

    /** The member with the room user id, or the signed-in user's own record when it is null. */
    public void getMember(House house, String roomUserId, ICommunityFamilyResultCallback<HouseMember> callback) {
        call("member.detail", TuyaCommunityMemberBean.class, new Converting<TuyaCommunityMemberBean, HouseMember>(callback) {
            @Override
            HouseMember convert(TuyaCommunityMemberBean bean) {
                return toMember(bean);
            }
        }, "houseId", house.getHouseId(), "roomUserId", roomUserId);
    }

    /** pass, reject, remove, role (to the role value) or transfer (the owner role to the member). */
    public void operate(String operation, House house, HouseMember member, int role, ICommunityFamilyResultCallback<Boolean> callback) {
        // The api name is "member." plus the operation, and role is always posted, even for
        // operations other than role.
        call("member." + operation, Boolean.class, callback, "houseId", house.getHouseId(), "roomUserId", member.getRoomUserId(), "role", role);
    }

    public void getMemberTypes(String communityId, ICommunityFamilyResultCallback<List<MemberTypeItem>> callback) {
        call("member.types", new TypeReference<List<TuyaCommunityMemberTypeBean>>() {
        }.getType(), new Converting<List<TuyaCommunityMemberTypeBean>, List<MemberTypeItem>>(callback) {
            @Override
            List<MemberTypeItem> convert(List<TuyaCommunityMemberTypeBean> beans) {
                return HouseMemberMapper.toMemberTypes(beans);
            }
        }, "communityId", communityId);
    }

    public void addMember(MemberAddRequest request, ICommunityFamilyResultCallback<String> callback) {
        // gender is posted as text and role as its getValue; the other fields go as given.
        call("member.add", String.class, callback, "communityId", request.communityId, "name", request.name,
                "countryCode", request.countryCode, "mobile", request.mobile, "gender", String.valueOf(request.gender),
                "roleName", request.roleName, "role", request.role.getValue(), "remark", request.remark);
    }

    private HouseMember toMember(TuyaCommunityMemberBean bean) {
        // The flags are set after mapping, so they override whatever the mapper set for them.
        HouseMember member = mapper.toHouseMember(bean);
        member.setFaceOpened(bean.isFaceOpened());
        member.setExpired(bean.isExpired());
        return member;
    }
}
