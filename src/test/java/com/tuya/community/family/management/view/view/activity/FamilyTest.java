/*
 * Robolectric tests that drive the family screens from end to end. Each test starts real
 * activities through controllers, follows the intents they start, lays out recycler views by hand
 * and reads the shown text through ScreenTexts. The helpers build on each other: houses opens the
 * house list, members taps house row 1 and follows it to that house's member screen, and member
 * taps a row in one of that screen's fragment lists and follows it to the detail. Tests edit the
 * cloud data through Cloud.getInstance().data(), before or during a flow. They check toasts,
 * dialogs, visibility and the values written back to that data.
 */
package com.tuya.community.family.management.view.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.face.service.activity.NotOpenFaceServiceActivity;
import com.tuya.smart.sdk.TuyaSdk;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoadingDialogUtils;
import unnamed.MainTabActivity;
import unnamed.R;
import unnamed.ScreenTexts;

/**
 * Houses and household members, from the profile tab's "My family" row, answered by the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    /**
     * Holds every controller started during a test, so that close() can shut each one down
     * afterwards.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void close() {
        // The loading dialog is dismissed before the activities close, so none is left showing
        // into the next test.
        LoadingDialogUtils.dismissLoading();
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible. The
        // main looper is then idled so that posted work and cloud replies land before the test
        // reads the screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private FragmentActivity follow(Activity from) throws Exception {
        // getNextStartedActivity hands out each started intent only once, in the order they were
        // started. The class named in that intent's component is then started with the same
        // intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start((Class<FragmentActivity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static RecyclerView laidOut(View root, int list) {
        RecyclerView recycler = root.findViewById(list);
        // Measuring and laying out at a fixed 720 by 2560 makes the recycler bind its rows, so
        // view holders exist for findViewHolderForAdapterPosition.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 720, 2560);
        return recycler;
    }

    private static View row(View root, int list, int position, boolean menu) {
        // When menu is set, the row is long-pressed. If that press is handled, the result is the
        // first child of the first view in the newest dialog's content, which is the menu's first
        // entry. Otherwise the row itself is returned.
        View row = laidOut(root, list).findViewHolderForAdapterPosition(position).itemView;
        return menu && row.performLongClick() ? ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0) : row;
    }

    private static View house(Activity houses, int position, boolean menu) {
        return row(houses.getWindow().getDecorView(), R.id.rv_house_list, position, menu);
    }

    /**
     * index picks a fragment in the manager's order. The tests use 0 for the member list and 1 for
     * the applications list, which the applications tab shows.
     */
    private static View list(FragmentActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static void confirm() {
        // Taps tv_confirm in the newest dialog, then idles so that the confirmed call and its
        // reply complete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    private HouseListActivity houses() {
        return start(HouseListActivity.class, null);
    }

    private FragmentActivity members() throws Exception {
        HouseListActivity houses = houses();
        // Position 0 of the house list is the count header, so row 1 is the first house, one that
        // is lived in.
        house(houses, 1, false).performClick();
        return follow(houses);
    }

    private FragmentActivity member(int position) throws Exception {
        // List 0 is the members tab.
        return member(members(), 0, position);
    }

    private FragmentActivity member(FragmentActivity members, int list, int position) throws Exception {
        row(list(members, list), R.id.rv_house_member, position, false).performClick();
        return follow(members);
    }

    private static String extra(Activity activity, int item) {
        return ((TextView) activity.findViewById(item).findViewById(R.id.tv_extra)).getText().toString();
    }

    @Test
    public void myFamilyRowOpensTheHousesWithTheirCount() throws Exception {
        // The extra opens the main screen directly on the profile tab.
        MainTabActivity main = start(MainTabActivity.class, new Intent().putExtra(MainTabActivity.EXTRA_TAB, "ty_comm_profile"));
        RecyclerView menu = main.findViewById(R.id.rv_estate_menu);
        menu.measure(0, 0);
        // The menu is laid out at 1280 high so its rows exist. Child 2 is the row that opens the
        // house list.
        menu.layout(0, 0, 720, 1280);
        menu.getChildAt(2).performClick();
        String shown = ScreenTexts.shown(laidOut(follow(main).getWindow().getDecorView(), R.id.rv_house_list));
        // Shown text comes out joined by "|". The count header comes first. A house that is lived
        // in shows its member count, while the pending house shows its status instead.
        assertTrue(shown, shown.contains("3 houses|Room 501|Maple Garden Building 3, Unit 2|Moved in ｜ 3 members|"
                + "Room 202|Maple Garden Building 7, Unit 1|Moved in ｜ 2 members|Room 1003|Maple Garden Building 5, Unit 3|Pending review|"));
    }

    @Test
    public void pullingDownReloadsTheHouses() throws Exception {
        HouseListActivity houses = houses();
        // Clears the members of the third house in the data before the pull. The reload then
        // counts 2 houses, which shows the list was fetched again rather than kept.
        Cloud.getInstance().data().getJSONArray("houses").getJSONObject(2).getJSONArray("members").clear();
        SwipeRefreshLayout layout = houses.findViewById(R.id.swipe_layout_container);
        // The refresh listener is read by reflection from the private mListener field, so that
        // onRefresh can be called the way a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is turned on first, so the test can check that the reply turns it off again.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
        assertFalse(layout.isRefreshing());
        assertTrue(ScreenTexts.shown(houses.getWindow().getDecorView()).contains("2 houses|"));
    }

    @Test
    public void aHouseLivedInOpensItsMembersAPendingOneItsAuditStatus() throws Exception {
        HouseListActivity houses = houses();
        house(houses, 1, false).performClick();
        // Only the intent is checked here. Reading it also uses it up, so the later follow picks
        // up the intent started by house 3.
        assertEquals(HouseMemberListActivity.class.getName(), shadowOf(houses).getNextStartedActivity().getComponent().getClassName());
        house(houses, 3, false).performClick();
        // The pending house opens its audit status screen instead of the member list.
        assertTrue(ScreenTexts.shown(follow(houses).getWindow().getDecorView()).contains("Application Status|Pending review|Your application is being reviewed by the property management.|"));
    }

    @Test
    public void movingOutAndDeletingAskFirstAndChangeTheList() {
        HouseListActivity houses = houses();
        // Long-pressing the first house and taking the first menu entry is refused with a dialog.
        house(houses, 1, true).performClick();
        assertTrue(ScreenTexts.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unable to move out|"));
        // For the second house, the same entry moves out after a confirmation, and the house stays
        // listed as Moved out. Once moved out, the same entry deletes the house after a
        // confirmation, leaving 2 houses.
        house(houses, 2, true).performClick();
        confirm();
        assertEquals("Moved out", ShadowToast.getTextOfLatestToast());
        assertTrue(ScreenTexts.shown(houses.getWindow().getDecorView()).contains("Room 202|Maple Garden Building 7, Unit 1|Moved out|"));
        house(houses, 2, true).performClick();
        confirm();
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(ScreenTexts.shown(houses.getWindow().getDecorView()).contains("2 houses|"));
    }

    @Test
    public void aHouseListsItsMembersAndItsApplications() throws Exception {
        FragmentActivity members = members();
        String shown = ScreenTexts.shown(laidOut(list(members, 0), R.id.rv_house_member));
        // The members tab shows each approved member with type, phone and role. The pending
        // applicant is not listed there.
        assertTrue(shown, shown.contains("Lin Wei|") && shown.contains("Zhang Min|Family 13800001002|Administrator|")
                && shown.contains("Li Na|Tenant 13800001003|Member|") && !shown.contains("Wang Lei"));
        // After the tab switch, fragment 1 holds only pending applications, each with approve and
        // reject buttons.
        members.findViewById(R.id.tv_tab_applications).performClick();
        shown = ScreenTexts.shown(laidOut(list(members, 1), R.id.rv_house_member));
        assertTrue(shown, shown.contains("Wang Lei|Family 13800001004|Pending review|Approve|Reject|") && !shown.contains("Li Na"));
    }

    @Test
    public void anApplicationIsApprovedInTheListAndRejectedInItsDetail() throws Exception {
        FragmentActivity members = members();
        // Approving from the list row removes the applicant from fragment 1 and adds them to
        // fragment 0.
        row(list(members, 1), R.id.rv_house_member, 0, false).findViewById(R.id.btn_pass).performClick();
        idle();
        assertEquals("Approved", ShadowToast.getTextOfLatestToast());
        assertFalse(ScreenTexts.shown(list(members, 1)).contains("Wang Lei"));
        assertTrue(ScreenTexts.shown(laidOut(list(members, 0), R.id.rv_house_member)).contains("Wang Lei|"));
        // The next application, now first in list 1, is rejected from its detail screen. The
        // screen finishes and the data records Failure for member index 4 of the first house.
        Activity detail = member(members, 1, 0);
        detail.findViewById(R.id.btn_audit_reject).performClick();
        confirm();
        assertTrue(detail.isFinishing());
        assertEquals("Failure", Cloud.getInstance().data().getJSONArray("houses").getJSONObject(0).getJSONArray("members")
                .getJSONObject(4).get("audit"));
    }

    @Test
    public void memberDetailShowsTheRowsTheRoleAllows() throws Exception {
        // member(1) opens the second row of the first house's member list.
        Activity admin = member(1);
        assertEquals("Administrator", extra(admin, R.id.ll_family_role));
        // A right-side drawable on the role value marks the role as editable.
        assertNotNull(((TextView) admin.findViewById(R.id.ll_family_role).findViewById(R.id.tv_extra)).getCompoundDrawables()[2]);
        assertEquals("Not enabled", extra(admin, R.id.ll_face_service));
        assertEquals(View.VISIBLE, admin.findViewById(R.id.tv_transfer_intelligence_family_privilege).getVisibility());
        admin.findViewById(R.id.ll_face_service).performClick();
        // The face row opens the not-enabled face screen with is_member set and the member's
        // roomuser_id.
        Intent face = shadowOf(admin).getNextStartedActivity();
        assertEquals(NotOpenFaceServiceActivity.class.getName(), face.getComponent().getClassName());
        assertTrue(face.getBooleanExtra("is_member", false));
        assertEquals("ru-2", face.getStringExtra("roomuser_id"));
        // Adding a face entry for that member to the data and posting FaceDetectionSuccessModel on
        // the SDK event bus makes the open detail reload and show Enabled.
        Cloud.getInstance().data().getJSONObject("memberFaces").put("ru-2", "face/9");
        TuyaSdk.getEventBus().post(new FaceDetectionSuccessModel());
        idle();
        assertEquals("Enabled", extra(admin, R.id.ll_face_service));

        // The first row's detail hides the remove action, and its role has no edit drawable.
        Activity self = member(0);
        assertEquals(View.GONE, self.findViewById(R.id.tv_remove_member).getVisibility());
        assertNull(((TextView) self.findViewById(R.id.ll_family_role).findViewById(R.id.tv_extra)).getCompoundDrawables()[2]);

        HouseListActivity houses = houses();
        house(houses, 2, false).performClick();
        // Row 0 in the second listed house's members hides both the remove and the invite-again
        // actions.
        Activity asMember = member(follow(houses), 0, 0);
        assertEquals(View.GONE, asMember.findViewById(R.id.tv_remove_member).getVisibility());
        assertEquals(View.GONE, asMember.findViewById(R.id.tv_invite_again).getVisibility());
    }

    @Test
    public void theRoleChangesThroughTheRadioDialog() throws Exception {
        // member(2) is the third row of the first house's member list.
        Activity member = member(2);
        member.findViewById(R.id.ll_family_role).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.ll_check_group)).getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Administrator", extra(member, R.id.ll_family_role));
    }

    @Test
    public void theOwnerRoleIsTransferred() throws Exception {
        Activity admin = member(1);
        admin.findViewById(R.id.tv_transfer_intelligence_family_privilege).performClick();
        assertTrue(ScreenTexts.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Transfer the owner role to Zhang Min?|"));
        confirm();
        // After the transfer the detail shows Owner, and the transfer action is hidden.
        assertEquals("Owner", extra(admin, R.id.ll_family_role));
        assertEquals(View.GONE, admin.findViewById(R.id.tv_transfer_intelligence_family_privilege).getVisibility());
    }

    @Test
    public void aMemberIsRemovedButNotTheOwner() throws Exception {
        FragmentActivity members = members();
        Activity member = member(members, 0, 2);
        member.findViewById(R.id.tv_remove_member).performClick();
        confirm();
        assertTrue(member.isFinishing());
        // The reopened member list no longer contains the removed member.
        assertFalse(ScreenTexts.shown(laidOut(list(members, 0), R.id.rv_house_member)).contains("Li Na"));

        // Changing this member's role in the data shows the remove action for row 0 of the second
        // listed house. The action answers with a dialog instead of removing anyone.
        Cloud.getInstance().data().getJSONArray("houses").getJSONObject(1).getJSONArray("members").getJSONObject(1).put("role", "Admin");
        HouseListActivity houses = houses();
        house(houses, 2, false).performClick();
        FragmentActivity other = follow(houses);
        row(list(other, 0), R.id.rv_house_member, 0, false).performClick();
        follow(other).findViewById(R.id.tv_remove_member).performClick();
        assertTrue(ScreenTexts.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The owner cannot be removed|"));
    }

    @Test
    public void anExpiredApplicationIsInvitedAgainAndCanThenBeReviewed() throws Exception {
        FragmentActivity members = members();
        members.findViewById(R.id.tv_tab_applications).performClick();
        // Member index 3 of the first house is the pending application. It is marked expired
        // before its detail opens, so the detail hides the audit buttons and offers invite again.
        JSONObject application = Cloud.getInstance().data().getJSONArray("houses").getJSONObject(0).getJSONArray("members").getJSONObject(3);
        application.put("expired", true);
        Activity detail = member(members, 1, 0);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_audit).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_invite_again).getVisibility());
        detail.findViewById(R.id.tv_invite_again).performClick();
        idle();
        // Inviting again clears the expired flag in the data and brings the audit row back on the
        // same screen.
        assertFalse(application.getBooleanValue("expired"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_audit).getVisibility());
    }

    @Test
    public void aMemberIsAddedWithAnExpiryDateAfterToday() throws Exception {
        FragmentActivity members = members();
        members.findViewById(R.id.btn_member_add).performClick();
        FragmentActivity add = follow(members);
        ((ViewGroup) add.findViewById(R.id.rg_member_type).findViewById(R.id.ll_check_group)).getChildAt(1).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        DatePicker picker = (DatePicker) ((ViewGroup) dates.findViewById(android.R.id.custom)).getChildAt(0);
        // A past date is refused with a toast and the dialog stays open. 2099-01-01 is then
        // accepted and shown as yyyy-MM-dd.
        picker.updateDate(2000, 0, 1);
        confirm();
        assertEquals("The date must be later than today", ShadowToast.getTextOfLatestToast());
        assertTrue(dates.isShowing());
        picker.updateDate(2099, 0, 1);
        confirm();
        assertEquals("Valid until 2099-01-01", ((TextView) add.findViewById(R.id.tv_limit_date)).getText().toString());
        ((EditText) add.findViewById(R.id.et_name)).setText("Zhao Yun");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13800001010");
        // tv_right_color is the toolbar's save action.
        add.findViewById(R.id.tv_right_color).performClick();
        idle();
        assertEquals("Member added", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // A new member screen lists the added person with type, expiry, mobile and the restricted
        // role.
        assertTrue(ScreenTexts.shown(laidOut(list(members(), 0), R.id.rv_house_member)).contains("Zhao Yun|Tenant Valid until 2099-01-01 13800001010|Restricted member|"));
    }

    @Test
    public void theAuditScreenCallsTheProperty() throws Exception {
        HouseListActivity houses = houses();
        house(houses, 3, false).performClick();
        Activity audit = follow(houses);
        audit.findViewById(R.id.btn_call_property).performClick();
        idle();
        // The property phone comes from the first project in the data, and a tap starts an intent
        // whose data is tel: followed by the number.
        assertEquals("tel:0571-88886666", shadowOf(audit).getNextStartedActivity().getDataString());
        // With the phone emptied in the data, a tap gives a toast instead of a dial intent.
        Cloud.getInstance().data().getJSONArray("projects").getJSONObject(0).put("propertyPhone", "");
        audit.findViewById(R.id.btn_call_property).performClick();
        idle();
        assertEquals("No property phone number available", ShadowToast.getTextOfLatestToast());
        // The phone arriving after the screen is left is dropped.
        Cloud.getInstance().data().getJSONArray("projects").getJSONObject(0).put("propertyPhone", "0571-88886666");
        audit.findViewById(R.id.btn_call_property).performClick();
        // The audit screen's controller is taken out of the list and destroyed while its phone
        // request is still pending, so close() does not close it a second time. The following idle
        // must then finish without errors.
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        idle();
    }

    @Test
    public void theHomeTabsGuestPromptCertifiesAHouseThatThenShowsAsPending() throws Exception {
        // Marking the first home as a guest house makes the home tab's toolbar open the
        // certification screen.
        Cloud.getInstance().data().getJSONArray("homes").getJSONObject(0).put("guestHouse", true);
        MainTabActivity main = start(MainTabActivity.class, null);
        main.findViewById(R.id.toolbar_top_view).performClick();
        FragmentActivity certification = follow(main);
        ((EditText) certification.findViewById(R.id.et_name)).setText("Lin Wei");
        // Submitting with a name adds a fourth house, listed as pending review.
        certification.findViewById(R.id.tv_right_color).performClick();
        idle();
        assertEquals("Application submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(certification.isFinishing());
        String shown = ScreenTexts.shown(laidOut(houses().getWindow().getDecorView(), R.id.rv_house_list));
        assertTrue(shown, shown.contains("4 houses|") && shown.contains("Room 101|Maple Garden Building 9, Unit 1|Pending review|"));
    }
}
