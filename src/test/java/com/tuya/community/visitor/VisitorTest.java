/*
 * Drives the visitor-pass screens end to end under Robolectric, with each test starting from a
 * set-up MainTabActivity and reaching the form or the records through WebNavigator routes. Every
 * screen goes through start, which records its controller in screens so close can tear them all
 * down. next checks the intent the app started last and launches it. Helpers find views by their
 * visible text and rows of a RecyclerView by a text inside them, and they drive the AlertDialog
 * each form row opens. Results are checked on screen and in the JSON data held by
 * Cloud.getInstance(), which some tests also change.
 */
package com.tuya.community.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.community.visitor.view.activity.VisitorInfoActivity;
import com.tuya.community.visitor.view.activity.VisitorQRInfoActivity;
import com.tuya.community.visitor.view.activity.VisitorRecordActivity;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.cloud.Cloud;

import java.util.ArrayList;
import java.util.Calendar;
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

import unnamed.DateFormatUtils;
import unnamed.InterceptRequest;
import unnamed.MainTabActivity;
import unnamed.R;
import unnamed.WebNavigator;

/**
 * The visitor screens, opened through their routes and answered by the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VisitorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in launch order: home is always index 0, so the first screen a test routes to
     * sits at index 1, which the re-invite test relies on when it hands a new intent to
     * screens.get(1).
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set up with the other fields, so each test instance starts with the home screen open; it
     * must be declared after screens because start adds to that list and field initializers run
     * top to bottom.
     */
    private final Activity home = start(MainTabActivity.class, null);

    @After
    public void close() {
        // Closes every launched screen, home included, so each one goes through its teardown
        // lifecycle.
        for (ActivityController<?> screen : screens) {
            screen.close();
        }
    }

    /**
     * Runs all tasks queued on the paused main looper; helpers call it after every action so
     * posted work has run before anything is asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup takes the activity through create, start and resume; the looper is then drained and
     * the instance just added is returned. intent may be null, as it is for home.
     */
    private Activity start(Class<? extends Activity> type, Intent intent) {
        screens.add(Robolectric.buildActivity(type, intent).setup());
        idle();
        return screens.get(screens.size() - 1).get();
    }

    /**
     * Fails unless the most recently started intent targets expected, then launches that same
     * intent so the new screen receives its extras; getNextStartedActivity removes the intent it
     * returns, so each one is consumed once.
     */
    private Activity next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /**
     * extras are key, value pairs, so an odd count throws on the missing value. With any extras
     * the records screen is expected, otherwise the form, which matches how tests call it:
     * visitor_record with community and room ids, visitor_generate with none.
     */
    private Activity route(String name, String... extras) {
        InterceptRequest request = new InterceptRequest(home, name);
        for (int i = 0; i < extras.length; i += 2) {
            request.putExtra(extras[i], extras[i + 1]);
        }
        WebNavigator.navigate(request);
        idle();
        return next(extras.length > 0 ? VisitorRecordActivity.class : VisitorInfoActivity.class);
    }

    private static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; buttons and switches
     * match too since they extend TextView. Only ViewGroups are descended into, and null means no
     * match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches only the list's attached children, so a row scrolled off screen is not found and
     * null comes back; the tall screen configured for this class keeps every form row laid out.
     */
    private static View row(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View row(Activity form, String title) {
        return row(form, R.id.rv_visitor_info, title);
    }

    /**
     * Reads the value column of the titled form row; a missing row throws NullPointerException
     * rather than failing an assertion.
     */
    private static String value(Activity form, String title) {
        return ((TextView) row(form, title).findViewById(R.id.tv_visitor_item_value)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Returns the newest dialog, so a row that opens none would yield an older dialog or null.
     */
    private static AlertDialog tap(Activity form, String title) {
        click(row(form, title));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(AlertDialog dialog) {
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * The dialog's custom content must hold its EditText as first child; the text is set and the
     * positive button pressed in one step.
     */
    private static void type(AlertDialog dialog, String text) {
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
        confirm(dialog);
    }

    /**
     * Minutes are fixed at 30, matching at(); the dialog is returned so a caller can check whether
     * it stayed open after a rejected time.
     */
    private static AlertDialog pickTime(Activity form, String title, Calendar time) {
        AlertDialog dialog = tap(form, title);
        ((DatePicker) dialog.findViewById(R.id.dp_visitor_date)).updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = dialog.findViewById(R.id.tp_visitor_time);
        timePicker.setHour(time.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(30);
        confirm(dialog);
        return dialog;
    }

    /**
     * Now shifted by days, set to hour:30. For example, at(1, 18) is tomorrow 18:30 and at(-1, 10)
     * is yesterday 10:30; leftover seconds do not matter since format prints only minutes.
     */
    private static Calendar at(int days, int hour) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 30);
        return time;
    }

    private static String format(Calendar time) {
        return DateFormatUtils.format(time.getTimeInMillis(), "yyyy-MM-dd HH:mm");
    }

    /**
     * Fills the required fields: a name, the second gender choice (shown as Ms.), a mobile number
     * the form accepts, and an end time of tomorrow 18:30.
     */
    private static void fill(Activity form) {
        type(tap(form, "Visitor name"), "Zhou Yu");
        shadowOf(tap(form, "Gender")).clickOnItem(1);
        idle();
        type(tap(form, "Mobile number"), "13912345678");
        pickTime(form, "End time", at(1, 18));
    }

    private static Switch hasCar(Activity form) {
        return row(form, "Coming by car").findViewById(R.id.sw_visitor_item);
    }

    /**
     * Row order is checked by each title's child index in the list, and the start is expected at
     * the current hour with minutes zeroed. Setting currentHomeId to 2002 makes a second form show
     * that home's room and contact, so the form reads the current home on each open.
     */
    @Test
    public void routeOpensTheFormWithItsRowsAndTheStartAtTheTopOfTheHour() {
        Activity form = route("visitor_generate");

        RecyclerView list = form.findViewById(R.id.rv_visitor_info);
        String[] titles = {"Visitor name", "Gender", "Mobile number", "Coming by car", "Start time", "End time", "Face recognition access", "Generate visitor pass"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], i, list.indexOfChild(row(form, titles[i])));
        }
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.MINUTE, 0);
        // The pattern prints a literal 00 for minutes; a run that crosses the hour between opening
        // the form and this line would give a different hour.
        assertEquals(DateFormatUtils.format(hour.getTimeInMillis(), "yyyy-MM-dd HH:00"), value(form, "Start time"));
        assertNotNull(find(form, "Maple Garden, Building 3, Unit 2, Room 501"));
        assertNotNull(find(form, "Lin Wei,13800001001"));
        Cloud.getInstance().data().put("currentHomeId", 2002);
        Activity other = route("visitor_generate");
        assertNotNull(find(other, "Maple Garden, Building 7, Unit 1, Room 202"));
        assertNotNull(find(other, "Chen Hao,13800001005"));
    }

    /**
     * 2391234567 brings a toast, and the earlier number stays. A start of yesterday 10:30 keeps
     * the time dialog open with a toast, while tomorrow 09:30 is accepted and closes it. The
     * stored values and full alpha on the submit row are then checked.
     */
    @Test
    public void dialogsStoreAndShowTheirValuesAndRejectBadOnes() {
        Activity form = route("visitor_generate");
        fill(form);
        type(tap(form, "Mobile number"), "2391234567");
        assertEquals("Invalid mobile number", ShadowToast.getTextOfLatestToast());
        AlertDialog rejected = pickTime(form, "Start time", at(-1, 10));
        assertTrue(rejected.isShowing());
        assertEquals("The start time cannot be earlier than today", ShadowToast.getTextOfLatestToast());
        rejected.dismiss();
        AlertDialog startDialog = pickTime(form, "Start time", at(1, 9));

        assertEquals("Zhou Yu", value(form, "Visitor name"));
        assertEquals("Ms.", value(form, "Gender"));
        assertEquals("13912345678", value(form, "Mobile number"));
        assertEquals(format(at(1, 9)), value(form, "Start time"));
        assertEquals(format(at(1, 18)), value(form, "End time"));
        assertFalse(startDialog.isShowing());
        // The test expects alpha 1.0 on the submit row once every field holds an accepted value.
        assertEquals(1.0f, row(form, "Generate visitor pass").getAlpha(), 0);
    }

    /**
     * Switching on shows a plate row and the plate keyboard, and back hides the keyboard without
     * finishing the form. Plate AB123 makes submit show a dialog and start nothing. Switching off
     * removes the plate row, and switching on again shows the keyboard.
     */
    @Test
    public void hasCarSwitchAddsThePlateRowWithItsKeyboardAndABadPlateShowsItsDialog() {
        Activity form = route("visitor_generate");
        fill(form);
        click(hasCar(form));
        // The keyboard is taken once, as the first child of its container; the later visibility
        // checks expect that same view to be reused across toggles.
        View keyboard = ((ViewGroup) form.findViewById(R.id.ll_car_number_keyboard_container)).getChildAt(0);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        form.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(View.GONE, keyboard.getVisibility());
        assertFalse(form.isFinishing());
        ((EditText) row(form, "Plate number").findViewById(R.id.et_visitor_item)).setText("AB123");
        click(row(form, "Generate visitor pass"));

        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please enter a valid plate number"));
        assertNull(shadowOf(app).getNextStartedActivity());
        click(hasCar(form));
        assertNull(row(form, "Plate number"));
        click(hasCar(form));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
    }

    /**
     * Plate keys are clicked without draining the looper in between; only the submit click drains
     * it. The new visitor is the last entry in visitors, and its visitorId reaches the QR screen
     * as visitor_id. That screen shows a QR bitmap, the invitation text, the plate and the start
     * time.
     */
    @Test
    public void submitCreatesThePassAndOpensItWithItsQrCode() {
        Activity form = route("visitor_generate");
        fill(form);
        click(hasCar(form));
        ViewGroup keyboard = form.findViewById(R.id.ll_car_number_keyboard_container);
        for (String key : new String[]{"京", "A", "8", "8", "8", "8", "8", "Done"}) {
            find(keyboard, key).performClick();
        }
        click(row(form, "Generate visitor pass"));

        JSONArray visitors = Cloud.getInstance().data().getJSONArray("visitors");
        JSONObject created = visitors.getJSONObject(visitors.size() - 1);
        assertEquals("Zhou Yu", created.getString("name"));
        // Three fields are joined so one assertion reports them all; the expected sex of 2 goes
        // with choosing item 1, Ms., in fill.
        assertEquals("2/1/京A88888", created.getString("sex") + "/" + created.getString("faceImage") + "/" + created.getString("carNum"));
        Activity pass = next(VisitorQRInfoActivity.class);
        assertEquals(created.getString("visitorId"), pass.getIntent().getStringExtra("visitor_id"));
        assertTrue(((ImageView) pass.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        assertNotNull(find(pass, "Ms. Zhou Yu is invited to Maple Garden. Show this QR code at the gate."));
        assertNotNull(find(pass, "京A88888"));
        assertNotNull(find(pass, value(form, "Start time")));
        assertNotNull(find(pass, "Send to visitor"));
    }

    /**
     * Opens the pass of the named row in the records list and returns the QR screen it starts.
     */
    private Activity openPass(Activity records, String name) {
        click(row(records, R.id.rv_visitor_record, name));
        return next(VisitorQRInfoActivity.class);
    }

    /**
     * The send button starts a chooser whose wrapped EXTRA_INTENT carries the share text, checked
     * here at its start and its end.
     */
    @Test
    public void sendSharesAValidPass() {
        Activity pass = openPass(route("visitor_record", "key_community_id", "p-100", "key_room_id", "r-3-2-501"), "Zhang Min");
        pass.findViewById(R.id.tv_send).performClick();

        Intent chooser = shadowOf(app).getNextStartedActivity();
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Visitor pass for Zhang Min at Maple Garden, Building 3, Unit 2, Room 501"));
        assertTrue(text, text.endsWith("Pass code: visitor:v-1:p-100:4102444800000"));
    }

    /**
     * The form's right toolbar text opens the records, and Wang Lei's pass offers Invite again.
     * That starts VisitorInfoActivity, whose intent is handed to the form already open at index 1,
     * so the form must fill itself from a new intent. In the second half, records come from a
     * route with no form open, and a new form is launched and checked.
     */
    @Test
    public void expiredPassReinvitesIntoTheFormUnderneathOrANewOne() {
        Activity form = route("visitor_generate");
        click(form.findViewById(R.id.tv_right_color));
        click(find(openPass(next(VisitorRecordActivity.class), "Wang Lei"), "Invite again"));
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(VisitorInfoActivity.class.getName(), again.getComponent().getClassName());
        screens.get(1).newIntent(again);
        idle();
        assertInvited(form);

        click(find(openPass(route("visitor_record", "key_community_id", "p-100", "key_room_id", "r-3-2-501"), "Wang Lei"), "Invite again"));
        assertInvited(next(VisitorInfoActivity.class));
    }

    /**
     * A re-invited form carries over name and gender and leaves face recognition switched off.
     */
    private static void assertInvited(Activity form) {
        assertEquals("Wang Lei", value(form, "Visitor name"));
        assertEquals("Mr.", value(form, "Gender"));
        assertFalse(((Switch) row(form, "Face recognition access").findViewById(R.id.sw_visitor_item)).isChecked());
    }

    /**
     * Eleven visitors are added through the create call to fill more than one page. The first load
     * shows 10 rows, and scrolling to row 9 loads the next page for 13 in all. Chen Jie is not
     * listed, and the visited tab holds one record whose row shows the gate and method.
     */
    @Test
    public void recordsListTheRoomsVisitorsByStatusAndPage() throws Exception {
        JSONArray visitors = Cloud.getInstance().data().getJSONArray("visitors");
        for (int i = 0; i < 11; i++) {
            ApiParams create = new ApiParams("tuya.industry.estate.visitor.info.create", "2.0");
            // Each copy takes every field of the first stored visitor and overrides only name.
            create.getPostData().putAll(visitors.getJSONObject(0));
            create.putPostData("name", "Guest " + i);
            Cloud.getInstance().call(create);
        }
        Activity records = route("visitor_record", "key_community_id", "p-100", "key_room_id", "r-3-2-501");
        RecyclerView list = records.findViewById(R.id.rv_visitor_record);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        idle();
        assertEquals(13, list.getAdapter().getItemCount());
        assertNull(row(records, R.id.rv_visitor_record, "Chen Jie"));

        click(records.findViewById(R.id.tv_visitor_tab_visited));
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(row(records, R.id.rv_visitor_record, "North gate · QR code"));
    }

    /**
     * First an unapproved home (auditStatus 0), then an approved guest-house home, each make a
     * freshly routed form show the bind dialog, and confirming it finishes the form.
     */
    @Test
    public void unboundOrUnapprovedRoomShowsTheBindDialogWhoseConfirmLeaves() throws Exception {
        JSONObject home = Cloud.getInstance().find("homes", "homeId", 2001);
        home.put("auditStatus", 0);
        assertBindDialogLeaves(route("visitor_generate"));
        home.put("auditStatus", 1);
        home.put("guestHouse", true);
        assertBindDialogLeaves(route("visitor_generate"));
    }

    private static void assertBindDialogLeaves(Activity form) {
        // The dialog is already showing because route drains the looper after launching the form.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "Please bind a room first"));
        confirm(dialog);
        assertTrue(form.isFinishing());
    }
}
