/*
 * Passes member type requests and add requests straight through to the member remote source given
 * at construction, with no caching and no changes.
 */
package unnamed;

import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

import java.util.List;

public class HouseMemberRepository {
    private final HouseMemberRemoteSource source;

    public HouseMemberRepository(HouseMemberRemoteSource source) {
        this.source = source;
    }

    public void getMemberTypes(String communityId, ICommunityFamilyResultCallback<List<MemberTypeItem>> callback) {
        source.getMemberTypes(communityId, callback);
    }

    public void addMember(MemberAddRequest request, ICommunityFamilyResultCallback<String> callback) {
        // The callback receives the server's answer as a String.
        source.addMember(request, callback);
    }
}
