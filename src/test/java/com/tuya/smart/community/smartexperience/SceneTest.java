/*
 * Exercises the scene list on the main screen's scene tab and the add and edit scene screens with
 * their pickers. It checks that changes reach the cloud data only when the cloud answers or the
 * user saves. Every activity is started through start or openTab, which record their controllers
 * so close can shut them all; controllers.get(0) is the main screen whenever openTab ran first.
 * The tall h1000dp qualifier gives the lists room to lay out the rows that row and getChildAt
 * index. idle advances the main looper by 50 ms so delayed posts, such as cloud replies, run.
 */
package com.tuya.smart.community.smartexperience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.community.smartexperience.activity.OneClickExcuteActivity;
import com.tuya.smart.community.smartexperience.activity.SceneConnectActivity;
import com.tuya.smart.community.smartexperience.activity.SmartSelectCarActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainTabActivity;
import unnamed.R;
import unnamed.ScreenTexts;

/**
 * The scene tab and the scene screens, filled by the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SceneTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void close() {
        // Closing every recorded controller also destroys the pickers and edit screens started
        // during the test.
        controllers.forEach(ActivityController::close);
    }

    @Test
    public void tabListsTheUsersScenesWithTheReasonsTheyCannotRun() {
        View page = openTab();

        List<String> texts = ScreenTexts.all(page);
        // Scenes whose door lock or vehicle is gone or changed show that reason as text, and a
        // scene owned by another user is left out of the list.
        assertTrue(texts.containsAll(List.of("Welcome home", "Morning air", "The door lock no longer exists",
                "The door lock has been changed", "The vehicle no longer exists", "The vehicle has been changed")));
        assertFalse(texts.contains("A neighbour's scene"));
        // Row 0's switch can be used while row 1's is disabled.
        assertTrue(row(page, 0).findViewById(R.id.sb_open).isEnabled());
        assertFalse(row(page, 1).findViewById(R.id.sb_open).isEnabled());
    }

    @Test
    public void switchIsRecordedOnlyAfterTheCloudAnswers() throws Exception {
        View page = openTab();
        View toggle = row(page, 0).findViewById(R.id.sb_open);

        // Straight after the click the stored value is still unchanged; only idling lets the cloud
        // reply and the value be recorded.
        toggle.performClick();
        assertFalse(scene("s-1").getBooleanValue("effective"));
        idle();
        toggle.performClick();
        idle();
        assertTrue(scene("s-1").getBooleanValue("effective"));

        // With the scene removed, the next switch request fails: the switch is set back and the
        // cloud's error message is toasted.
        Cloud.getInstance().data().getJSONArray("scenes").remove(scene("s-1"));
        toggle.performClick();
        idle();
        assertTrue("turned back", ((Checkable) row(page, 0).findViewById(R.id.sb_open)).isChecked());
        assertEquals("scenes sceneUserId=s-1 not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowOpensItsEditScreenWithNameConditionsActionsAndPeriodWhoseRowsOpenThePickers() {
        // Row 3 is a vehicle scene, so its edit screen is the EditCar variant.
        row(openTab(), 3).performClick();
        Activity screen = start(next());

        assertTrue(screen instanceof SceneConnectActivity.EditCar);
        // A period whose end is earlier than its start is shown with (next day) after the end
        // time.
        assertTrue(ScreenTexts.all(screen.getWindow().getDecorView()).containsAll(List.of("Edit automation", "Garage on arrival",
                "When a vehicle enters", "ZA 12345", "Open the garage door", "Every day", "10:00 PM-6:00 AM(next day)")));
        assertEquals(SmartSelectCarActivity.class.getName(), pickerOfFirstRow(screen, R.id.condition_list));
        assertEquals(OneClickExcuteActivity.class.getName(), pickerOfFirstRow(screen, R.id.action_list));
    }

    /** Long-presses and taps the list's first row; the screen then started. */
    private static String pickerOfFirstRow(Activity screen, int list) {
        View first = ((ViewGroup) screen.findViewById(list)).getChildAt(0);
        first.performLongClick();
        first.performClick();
        // getNextStartedActivityForResult proves the picker was opened for a result, so its choice
        // comes back to this screen.
        return shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName();
    }

    @Test
    public void renameRefusesABlankNameAndCutsALongOne() {
        Activity screen = start(editDoor());
        screen.findViewById(R.id.rl_scene_name).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = input.findViewById(R.id.et_content);

        // A blank name keeps the input dialog open and shows another dialog, now the latest, whose
        // title is the error.
        field.setText("  ");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(input.isShowing());
        assertEquals("The name cannot be empty", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The 30-character limit works while typing: setting the 35-character text already toasts,
        // and the name kept is its first 30 characters, ending in f.
        field.setText("Evening lights for the whole family");
        assertEquals("The name can have at most 30 characters", ShadowToast.getTextOfLatestToast());
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(input.isShowing());
        assertEquals("Evening lights for the whole f", ((TextView) screen.findViewById(R.id.tv_scene_name)).getText().toString());
    }

    @Test
    public void choosingCarsActionsAndPeriodReturnsToTheScreenAndEnablesSave() {
        // A new car scene gets only the project and scenesType 2, whereas editDoor uses scenesType
        // 1 and a sceneUserId.
        Activity screen = start(new Intent(RuntimeEnvironment.getApplication(), SceneConnectActivity.AddCar.class)
                .putExtra("project_id", "p-100").putExtra("scenesType", 2));
        View save = screen.findViewById(R.id.tv_bottom_save);
        assertFalse(save.isEnabled());

        // Save stays disabled with only an action; it is enabled only after a car condition and a
        // period have been picked as well.
        pick(screen, R.id.add_action, 2);
        assertFalse("no car yet", save.isEnabled());
        // pick returns the picker's row count, so the car picker lists two vehicles.
        assertEquals(2, pick(screen, R.id.add_condition, 1));
        // One picker session can take several row taps before Done; here rows 0 and 7 of the
        // period picker.
        pick(screen, R.id.effective_period, 0, 7);

        assertTrue(ScreenTexts.all(screen.getWindow().getDecorView()).containsAll(List.of("ZA 67890", "Open the garage door",
                "When a vehicle enters Open the", "Monday Tuesday Wednesday Thursday Friday Saturday", "12:00 AM-11:59 PM")));
        assertTrue(save.isEnabled());
    }

    @Test
    public void savingANewSceneShowsItInTheList() throws Exception {
        View page = openTab();
        page.findViewById(R.id.tv_add_door).performClick();
        Activity screen = start(next());
        // An action alone is enough for a door scene to save; the save waits for the cloud reply,
        // hence the idle before the screen is checked.
        pick(screen, R.id.add_action, 1);

        screen.findViewById(R.id.tv_bottom_save).performClick();
        idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Pausing and resuming the main screen makes the tab reload, which is how the new scene
        // appears.
        controllers.get(0).pause().resume();
        idle();
        assertTrue(ScreenTexts.all(page).contains("When the door is unlocked Open"));
    }

    @Test
    public void deletingASceneRemovesItFromTheList() {
        View page = openTab();
        row(page, 0).performClick();
        Activity screen = start(next());

        screen.findViewById(R.id.tv_delete).performClick();
        // Delete first asks for confirmation; only the positive button removes the scene.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(screen.isFinishing());
        controllers.get(0).pause().resume();
        idle();
        assertFalse(ScreenTexts.all(page).contains("Welcome home"));
    }

    @Test
    public void backLeavesWithoutSaving() throws Exception {
        Activity screen = start(editDoor());
        pick(screen, R.id.add_action, 4);

        // Back drops the picked action: the result is RESULT_CANCELED and the cloud scene keeps
        // its two actions.
        screen.onBackPressed();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(2, scene("s-1").getJSONArray("actions").size());
    }

    private View openTab() {
        // EXTRA_TAB opens the main screen directly on the scene tab, whose fragment tag is the
        // same string.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class,
                new Intent().putExtra(MainTabActivity.EXTRA_TAB, "ty_comm_scene")).setup();
        controllers.add(controller);
        idle();
        return controller.get().getSupportFragmentManager().findFragmentByTag("ty_comm_scene").getView();
    }

    private static View row(View page, int position) {
        return ((ViewGroup) page.findViewById(R.id.rv_scene)).getChildAt(position);
    }

    private static Intent editDoor() {
        return new Intent(RuntimeEnvironment.getApplication(), SceneConnectActivity.EditDoor.class)
                .putExtra("project_id", "p-100").putExtra("scenesType", 1).putExtra("sceneUserId", "s-1");
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            // Builds the activity named by the intent's component with that intent, so its extras
            // reach onCreate; an unknown class fails the test.
            ActivityController<?> controller = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            controllers.add(controller);
            idle();
            return (Activity) controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a picker from the screen, taps the rows and Done, and hands its result back; the picker's row count. */
    private int pick(Activity screen, int button, int... rows) {
        screen.findViewById(button).performClick();
        // peek leaves the for-result intent queued, so it can be taken again below and handed to
        // receiveResult.
        Activity picker = start(shadowOf(screen).peekNextStartedActivityForResult().intent);
        ListView list = picker.findViewById(R.id.lv_picker);
        for (int row : rows) {
            // No view is passed; only the position and id reach the picker's item-click listener.
            list.performItemClick(null, row, row);
        }
        // Done sets the picker's result, which is then delivered to the screen by hand through
        // receiveResult with the original request intent.
        picker.findViewById(R.id.tv_right_color).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return list.getCount();
    }

    private static JSONObject scene(String id) throws Cloud.CloudException {
        // Returns the object held in the cloud data, so it shows what requests recorded, and
        // remove in the switch test takes out this same instance.
        return Cloud.getInstance().find("scenes", "sceneUserId", id);
    }

    private static void idle() {
        // 50 ms of looper time rather than a bare idle, so short delayed posts also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
