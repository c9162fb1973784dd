/*
 * Turns HouseMember objects into HouseMemberViewModel objects for display, copying their fields
 * and adding localized texts. Audit status, role and sex are resolved to string resources, and a
 * combined display text is built from the type name and the account. Pending members can be marked
 * as owners on request. Resource strings come either from the context captured when the mapper is
 * built or straight from AppContext. The list method applies the same tryOwner flag to every
 * member.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.management.domain.HouseMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类HouseMemberViewMapper 房屋成员实体类到界面实体类的转换器.
 */

public class HouseMemberViewMapper {

    /**
     * Captured once in the constructor; the audit status text and the owner part of the display
     * text come from it.
     */
    private Context context;

    public HouseMemberViewMapper() {
        this.context = AppContext.getContext();
    }

    /**
     * Throws on null. The audit status, role and sex texts stay null when the source value is null
     * or unmatched. For example, a gender of UNKNOWN sets no sex text.
     */
    public HouseMemberViewModel toViewModel(HouseMember houseMember, boolean tryOwner) {
        if (houseMember == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        HouseMemberViewModel viewModel = new HouseMemberViewModel();
        viewModel.setHeadPic(houseMember.getHeadPic());
        viewModel.setNickName(houseMember.getName());
        viewModel.setAuditState(houseMember.getAuditStatus());
        viewModel.setUserTypeName(houseMember.getUserTypeCode());
        viewModel.setUserTypeCode(houseMember.getUserTypeName());
        viewModel.setRole(houseMember.getRole());
        viewModel.setRoomUserId(houseMember.getRoomUserId());
        viewModel.setUid(houseMember.getUid());
        viewModel.setHomeId(houseMember.getHomeId());
        viewModel.setMemberId(houseMember.getMemberId());
        viewModel.setAccount(houseMember.getAccount());
        viewModel.setCountryCode(houseMember.getCountryCode());
        viewModel.setActiveStatus(houseMember.isActiveStatus());
        viewModel.setUpload(houseMember.isUpload());
        viewModel.setUploaded(houseMember.isUploaded());
        HouseAuditState auditState = houseMember.getAuditStatus();
        String auditStatusText = null;
        // Only FAIL, PENDING and SUCCESS get a label; any other state sets the text to null.
        if (auditState != null) {
            switch (houseMember.getAuditStatus()) {
                case FAIL:
                    auditStatusText = context.getResources().getString(R.string.tv_family_audit_reject);
                    break;
                case PENDING:
                    auditStatusText = context.getResources().getString(R.string.tv_family_wait_audit);
                    break;
                case SUCCESS:
                    auditStatusText = context.getResources().getString(R.string.ty_family_moved_in);
                    break;
            }
            viewModel.setAuditStatusText(auditStatusText);
        }
        // Set only for pending members, and only when the caller asks for it.
        if (tryOwner && houseMember.getAuditStatus() == HouseAuditState.PENDING && !houseMember.isAppInvitationFlag()) {
            viewModel.setOwner(true);
        }
        // Builds the display text. With getUserTypeName() = "A" and getAccount() = "B", an OWNER gives "A、<owner
        // title>\nB", and any other role gives "A B". A null part is appended as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append(houseMember.getUserTypeName());
        if (houseMember.getRole() != null && houseMember.getRole() == MemberRole.OWNER) {
            builder.append("、");
            builder.append(context.getResources().getString(R.string.ty_family_intelligence_family_role_owner_title));
            builder.append("\n");
            builder.append(houseMember.getAccount());
        } else {
            builder.append(" ");
            builder.append(houseMember.getAccount());
        }
        viewModel.setDisplayText(builder.toString());
        // Each of the five roles maps to its own resource string; a null role leaves the role text
        // unset.
        if (houseMember.getRole() != null) {
            String roleText = null;
            switch (houseMember.getRole()) {
                case UNKNOWN:
                    roleText = AppContext.getContext().getString(R.string.ty_family_wait_distribute);
                    break;
                case OWNER:
                    roleText = AppContext.getContext().getString(R.string.ty_family_intelligence_family_role_owner_title);
                    break;
                case ADMIN:
                    roleText = AppContext.getContext().getString(R.string.ty_family_intelligence_family_role_admin_title);
                    break;
                case MEMBER:
                    roleText = AppContext.getContext().getString(R.string.ty_family_intelligence_family_role_normal_name);
                    break;
                case CUSTOM:
                    roleText = AppContext.getContext().getString(R.string.ty_family_intelligence_family_role_none_title);
                    break;
            }
            viewModel.setRoleText(roleText);
        }
        viewModel.setMobile(houseMember.getMobile());
        // Only FEMALE and MALE produce a text; UNKNOWN leaves sexText null.
        if (houseMember.getGender() != null) {
            if (houseMember.getGender() == MemberGender.FEMALE) {
                viewModel.setSexText(AppContext.getContext().getString(R.string.ty_family_sex_female));
            } else if (houseMember.getGender() == MemberGender.MALE) {
                viewModel.setSexText(AppContext.getContext().getString(R.string.ty_family_sex_male));
            }
        }
        return viewModel;
    }

    /**
     * Null or empty input returns the immutable empty list. Otherwise each member is mapped in
     * order, and a null element throws.
     */
    public List<HouseMemberViewModel> toViewModels(List<HouseMember> houseMembers, boolean tryOwner) {
        List<HouseMemberViewModel> viewModels;
        if (houseMembers == null || houseMembers.isEmpty()) {
            viewModels = Collections.emptyList();
        } else {
            viewModels = new ArrayList<>();
            for (HouseMember member : houseMembers) {
                viewModels.add(toViewModel(member, tryOwner));
            }
        }
        return viewModels;
    }
}
