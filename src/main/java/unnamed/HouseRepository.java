/*
 * Forwards audit result queries, unchanged, to the house remote source given at construction.
 */
package unnamed;

import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

public class HouseRepository {
    private final HouseRemoteSource source;

    public HouseRepository(HouseRemoteSource source) {
        this.source = source;
    }

    public void getAuditResult(House house, ICommunityFamilyResultCallback<AuditResultInfo> callback) {
        // The callback gets the answer parsed as AuditResultInfo.
        source.getAuditResult(house, callback);
    }
}
