package com.tuya.community.urgenthelp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.cloud.Cloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.InterceptRequest;
import unnamed.R;
import unnamed.WebNavigator;

/**
 * Urgent help reached from the home tab's route, filled by the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class UrgentHelpTest {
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
        WebNavigator.navigate(request);
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private Activity start(Intent intent) {
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapRow(View parent, int listId, int row) {
        ((RecyclerView) parent.findViewById(listId)).getChildAt(row).performClick();
        idle();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static List<String> history(Activity main) {
        return texts(main.findViewById(R.id.rv_urgent_help_history));
    }

    @Test
    public void routeShowsTheHistoryByMonth() {
        List<String> history = history(open("p-100"));

        assertEquals(Arrays.asList("Nov", "This year", "Your family member Chen Mei asked for help"), history.subList(0, 3));
        assertEquals(Arrays.asList("Maple Garden, Building 3", "138****1002", "Lin Wei raised an alarm from an emergency device"), history.subList(4, 7));
        assertEquals(Arrays.asList("Location unknown", "138****1001", "Oct", "This year", "You asked for help"), history.subList(8, 13));
        assertEquals("the other room's record is not shown", 16, history.size());
    }

    @Test
    public void helpForThePersonAndForADeviceAddsRecords() {
        Activity main = open("p-100");

        main.findViewById(R.id.tv_urgent_help).performClick();
        idle();
        View choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_urgent_help_choices);
        assertEquals(Arrays.asList("Myself", "", "Living room SOS button", ""), texts(choices));
        tapRow(choices, R.id.rv_urgent_help_choices, 0);
        assertEquals("Your request for help was sent", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_urgent_help).performClick();
        idle();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_urgent_help_choices), R.id.rv_urgent_help_choices, 1);

        List<String> history = history(main);
        assertEquals("Lin Wei raised an alarm from an emergency device", history.get(2));
        assertTrue(history.get(3).startsWith("Today "));
        assertEquals("You asked for help", history.get(6));
        assertEquals(6, Cloud.getInstance().data().getJSONArray("urgentHelpRecords").size());
    }

    @Test
    public void failedCallShowsItsMessage() {
        open("p-404");

        assertEquals("projects projectId=p-404 not found", ShadowToast.getTextOfLatestToast());
    }

    private Activity settings() {
        Activity main = open("p-100");
        main.findViewById(R.id.tv_right_color).performClick();
        return start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsShowTheConfigurationAndSaveIt() {
        Activity settings = settings();
        CompoundButton shake = settings.findViewById(R.id.sw_urgent_help_shake);
        assertEquals(Arrays.asList("Chen Mei", "Family 13800001002"), texts(settings.findViewById(R.id.rv_urgent_help_contacts)));
        assertEquals(Arrays.asList("Living room SOS button", "", "Bedroom SOS button", ""), texts(settings.findViewById(R.id.rv_urgent_help_devices)));
        assertEquals(Arrays.asList(false, true), Arrays.asList(shake.isChecked(), ((CompoundButton) settings.findViewById(R.id.sw_urgent_help_tone)).isChecked()));

        tapRow(settings.getWindow().getDecorView(), R.id.rv_urgent_help_devices, 1);
        shake.setChecked(true);
        settings.findViewById(R.id.tv_right_color).performClick();
        idle();

        assertTrue(PreferencesUtil.getBoolean("sp_urgent_help_shakeable"));
        assertTrue(settings.isFinishing());
        settings = start(settings.getIntent());
        assertTrue(((CompoundButton) settings.findViewById(R.id.sw_urgent_help_shake)).isChecked());
        assertTrue(((CompoundButton) ((ViewGroup) ((RecyclerView) settings.findViewById(R.id.rv_urgent_help_devices)).getChildAt(1)).getChildAt(2)).isChecked());
    }

    @Test
    public void contactsAreChosenAmongApprovedMembersWithAnAccount() {
        Activity settings = settings();

        settings.findViewById(R.id.tv_urgent_help_choose_contacts).performClick();
        idle();
        Dialog members = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Lin Wei", "Owner 13800001001", "", "Chen Mei", "Family 13800001002", ""),
                texts(members.findViewById(R.id.rv_urgent_help_members)));
        tapRow(members.getWindow().getDecorView(), R.id.rv_urgent_help_members, 0);
        members.findViewById(R.id.tv_urgent_help_members_ok).performClick();
        idle();

        assertEquals(Arrays.asList("Lin Wei", "Owner 13800001001", "Chen Mei", "Family 13800001002"),
                texts(settings.findViewById(R.id.rv_urgent_help_contacts)));
    }
}
