/*
 * Requests a property's phone information for a home through the call helper of
 * FamilyRemoteSource.
 */
package unnamed;

import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

public class AuditRemoteSource extends FamilyRemoteSource {

    public void getPropertyPhone(String originId, long homeId, ICommunityFamilyResultCallback<PropertyPhoneInfo> callback) {
        // Request parameters follow the callback as alternating names and values.
        call("property.phone", PropertyPhoneInfo.class, callback, "originId", originId, "homeId", homeId);
    }
}
