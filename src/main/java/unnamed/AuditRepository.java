/*
 * Hands property phone requests to its remote source unchanged; the given callback receives the
 * result or the failure.
 */
package unnamed;

import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

public class AuditRepository {
    private final AuditRemoteSource source;

    public AuditRepository(AuditRemoteSource source) {
        this.source = source;
    }

    public void getPropertyPhone(String originId, long homeId, ICommunityFamilyResultCallback<PropertyPhoneInfo> callback) {
        source.getPropertyPhone(originId, homeId, callback);
    }
}
