/*
 * House calls built on FamilyRemoteSource.call, each naming its api, the type the answer is parsed
 * into and, except for the lists, the house id to post.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

import java.lang.reflect.Type;
import java.util.List;

public class HouseRemoteSource extends FamilyRemoteSource {
    /**
     * Built once and shared, since both house lists use the same generic list type.
     */
    private static final Type HOUSES = new TypeReference<List<House>>() {
    }.getType();

    /** The user's houses ("house.list"), or the community's houses the user may apply for ("house.rooms"). */
    public void getHouses(String list, ICommunityFamilyResultCallback<List<House>> callback) {
        // No post pairs are sent, so which list comes back depends only on the api name.
        call(list, HOUSES, callback);
    }

    /** "house.delete" (the user's record) or "house.moveout". */
    public void operate(String operation, House house, ICommunityFamilyResultCallback<Boolean> callback) {
        call(operation, Boolean.class, callback, "houseId", house.getHouseId());
    }

    public void getAuditResult(House house, ICommunityFamilyResultCallback<AuditResultInfo> callback) {
        call("house.audit", AuditResultInfo.class, callback, "houseId", house.getHouseId());
    }

    public void certify(String houseId, String name, int role, ICommunityFamilyResultCallback<Boolean> callback) {
        call("house.certify", Boolean.class, callback, "houseId", houseId, "name", name, "role", role);
    }
}
