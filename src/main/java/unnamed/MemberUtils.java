/*
 * Static role checks and role names for house members, comparing roles by their MemberRole codes.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.management.domain.HouseMember;

/**
 * Role rules of a house: who may change whose role, and the role names.
 */
public class MemberUtils {

    /** An owner or administrator may change the role of another member of lower rank. */
    public static boolean canChangeRole(HouseMember clicked, HouseMember operator) {
        // Null members, an operator without manage permission, and the operator's own entry all
        // give false; otherwise the operator's code must be strictly higher, so an ADMIN (1) may
        // change a MEMBER (0) but not another ADMIN.
        return clicked != null && operator != null && operator.hasManagePermission()
                && !TextUtils.equals(clicked.getUid(), operator.getUid())
                && operator.getRole().getValue() > clicked.getRole().getValue();
    }

    public static String getRoleName(MemberRole role) {
        int res;
        switch (role) {
            case OWNER:
                res = R.string.ty_family_intelligence_family_role_owner_title;
                break;
            case ADMIN:
                res = R.string.ty_family_intelligence_family_role_admin_title;
                break;
            case MEMBER:
                res = R.string.ty_family_intelligence_family_role_normal_name;
                break;
            case CUSTOM:
                res = R.string.ty_family_intelligence_family_role_none_title;
                break;
            // UNKNOWN, and any role not listed above, shows as waiting to be assigned; a null role
            // throws at the switch.
            default:
                res = R.string.ty_family_wait_distribute;
        }
        // The name is read from the resources of the app-wide context.
        return AppContext.getContext().getString(res);
    }
}
