/*
 * Maps an integer role option to its MemberRole, its display name and its rights text; getTitle
 * goes through role, which gives MemberRole.UNKNOWN when no role carries the value.
 */
package unnamed;

/**
 * Title and rights text of the role options -1 (restricted member), 0 (member) and 1 (administrator).
 */
public class OptionLabelProvider {

    public static String getTitle(int roleValue) {
        return MemberUtils.getRoleName(role(roleValue));
    }

    public static String getDescription(int roleValue) {
        // Any value other than 1 or 0 gets the restricted text, so 5 reads the same as -1.
        int res = roleValue == 1 ? R.string.family_role_admin_desc
                : roleValue == 0 ? R.string.family_role_member_desc : R.string.family_role_restricted_desc;
        return AppContext.getContext().getString(res);
    }

    public static MemberRole role(int roleValue) {
        for (MemberRole role : MemberRole.values()) {
            if (role.getValue() == roleValue) {
                return role;
            }
        }
        return MemberRole.UNKNOWN;
    }
}
