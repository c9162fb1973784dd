/*
 * Robolectric tests that reach urgent help the way the app does. A request for
 * community_urgent_help_home, carrying project, room and home id, goes through
 * WebNavigator.navigate, and the intent it starts is launched as UrgentHelpMainActivity. The
 * history, the help dialogs, the settings screen and the contact picker are checked through the
 * joined view text from ScreenTexts, through toasts and preferences, and through what the screens
 * write to the cloud data. Only the most recently started activity is kept and closed after each
 * test.
 */
package com.tuya.community.urgenthelp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.cloud.Cloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.InterceptRequest;
import unnamed.R;
import unnamed.ScreenTexts;
import unnamed.WebNavigator;

/**
 * Urgent help reached from the home tab's route, filled by the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UrgentHelpTest {
    /**
     * Only the latest controller is kept here. start replaces it, so close() shuts down just the
     * last activity.
     */
    private ActivityController<? extends Activity> controller;

    @After
    public void close() {
        controller.close();
    }

    private Activity open(String projectId) {
        InterceptRequest request = new InterceptRequest(RuntimeEnvironment.getApplication(), "community_urgent_help_home");
        request.putExtra("project_id", projectId);
        request.putExtra("room_id", "r-3-2-501");
        request.putExtra("homeId", "2001");
        // navigate runs the interceptors and then the registered route, which starts an activity
        // from the application context. That intent is read back from the application on the next
        // line.
        WebNavigator.navigate(request);
        return start(UrgentHelpMainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private Activity start(Class<? extends Activity> type, Intent intent) {
        controller = Robolectric.buildActivity(type, intent).setup();
        // Idles so that the screen's cloud replies are shown before any assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Taps the view, or its row (from 1) when it is a list, then lets the main looper run. */
    private static void click(View view, int row) {
        (row > 0 ? ((ViewGroup) view).getChildAt(row - 1) : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void routeShowsTheHistoryByMonth() {
        String history = ScreenTexts.shown(open("p-100").findViewById(R.id.ll_urgent_help_history));

        // Records are grouped under a header for each month, newest first. The time text varies,
        // so it is matched with [^|]+, and phone numbers appear masked with four asterisks.
        assertTrue(history, history.matches("Nov  This year\\|Your family member Zhang Min asked for help\\|[^|]+\\|Maple Garden, Building 3\\|138\\*{4}1002\\|"
                + "Lin Wei raised an alarm from an emergency device\\|[^|]+\\|Location unknown\\|138\\*{4}1001\\|"
                + "Oct  This year\\|You asked for help\\|[^|]+\\|Location unknown\\|138\\*{4}1001\\|"));
    }

    @Test
    public void helpForThePersonAndForADeviceAddsRecords() {
        Activity main = open("p-100");

        click(main.findViewById(R.id.tv_urgent_help), 0);
        // The choice dialog lists help for the user first and then one entry for each device; each
        // entry yields two fields.
        assertEquals("Myself||Living room SOS button||", ScreenTexts.shown(dialog(R.id.ll_urgent_help_choices)));
        // Row 1 sends help for the user. Row 2, tapped after the dialog reopens, raises an alarm
        // for the device.
        click(dialog(R.id.ll_urgent_help_choices), 1);
        assertEquals("Your request for help was sent", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.tv_urgent_help), 0);
        click(dialog(R.id.ll_urgent_help_choices), 2);

        String history = ScreenTexts.shown(main.findViewById(R.id.ll_urgent_help_history));
        // The newest record comes first and is stamped Today.
        assertTrue(history, history.matches("[^|]+\\|Lin Wei raised an alarm from an emergency device\\|Today [^|]+\\|Location unknown\\|138\\*{4}1001\\|You asked for help\\|.*"));
        // Two new records bring the total in the data to 6.
        assertEquals(6, Cloud.getInstance().data().getJSONArray("urgentHelpRecords").size());
    }

    @Test
    public void failedCallShowsItsMessage() {
        open("p-404");

        // For an unknown project the call fails, and its error message is shown as a toast.
        assertEquals("projects projectId=p-404 not found", ShadowToast.getTextOfLatestToast());
    }

    private Activity settings() {
        Activity main = open("p-100");
        click(main.findViewById(R.id.tv_right_color), 0);
        // tv_right_color on the main screen opens the settings screen, which is started from the
        // intent it produced.
        return start(UrgentHelpSettingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsShowTheConfigurationAndSaveIt() throws Exception {
        Activity settings = settings();
        CompoundButton shake = settings.findViewById(R.id.sw_urgent_help_shake);
        assertEquals("Zhang Min|Family 13800001002|", ScreenTexts.shown(settings.findViewById(R.id.ll_urgent_help_contacts)));
        assertEquals("Living room SOS button||Bedroom SOS button||", ScreenTexts.shown(settings.findViewById(R.id.ll_urgent_help_devices)));
        // Shake starts switched off and the tone starts switched on.
        assertEquals("false true", shake.isChecked() + " " + ((CompoundButton) settings.findViewById(R.id.sw_urgent_help_tone)).isChecked());

        // Tapping the second device adds it to the selection. Saving writes both device ids and
        // the shake flag to the room's settings in the data, stores the shake flag in preferences,
        // and finishes the screen.
        click(settings.findViewById(R.id.ll_urgent_help_devices), 2);
        shake.setChecked(true);
        click(settings.findViewById(R.id.tv_right_color), 0);

        assertTrue(PreferencesUtil.getBoolean("sp_urgent_help_shakeable") && settings.isFinishing());
        JSONObject saved = Cloud.getInstance().find("urgentHelpSettings", "roomId", "r-3-2-501");
        assertEquals("[d-sos-1, d-sos-2] true", saved.getString("deviceIds") + " " + saved.get("shakeable"));
    }

    @Test
    public void contactsAreChosenAmongApprovedMembersWithAnAccount() throws Exception {
        // Adds an approved member whose uid and account are empty, so the picker has someone to
        // leave out.
        Cloud.getInstance().find("houses", "homeId", 2001).getJSONArray("members").add(JSON.parseObject(
                "{uid: '', nickName: 'Grandma Lin', account: '', role: 'Custom', audit: 'Pass', userTypeName: 'Family'}"));
        Activity settings = settings();

        click(settings.findViewById(R.id.tv_urgent_help_choose_contacts), 0);
        // The picker lists only approved members that have an account; the member added above is
        // absent.
        assertEquals("Lin Wei|Owner 13800001001||Zhang Min|Family 13800001002||Li Na|Tenant 13800001003||",
                ScreenTexts.shown(dialog(R.id.ll_urgent_help_members)));
        // Tapping row 1 and then OK adds that member, who is then shown ahead of the contact that
        // was already chosen.
        click(dialog(R.id.ll_urgent_help_members), 1);
        click(dialog(R.id.tv_urgent_help_members_ok), 0);

        assertEquals("Lin Wei|Owner 13800001001|Zhang Min|Family 13800001002|", ScreenTexts.shown(settings.findViewById(R.id.ll_urgent_help_contacts)));
    }
}
