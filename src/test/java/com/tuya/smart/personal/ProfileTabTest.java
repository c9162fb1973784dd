/*
 * Opens the main tab activity on its profile tab and checks the estate menu list below the profile
 * name. The list is given a fixed layout so its rows exist as children. The face-access row must
 * start the screen that matches whether a face is stored for u-1001 in the cloud.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.face.service.activity.NotOpenFaceServiceActivity;
import com.tuya.smart.face.service.activity.OpenedFaceServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MainTabActivity;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {
    private ActivityController<MainTabActivity> controller;
    private RecyclerView menu;

    @Before
    public void open() {
        // EXTRA_TAB chooses which tab the activity shows first.
        Intent intent = new Intent().putExtra(MainTabActivity.EXTRA_TAB, "ty_comm_profile");
        controller = Robolectric.buildActivity(MainTabActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        menu = controller.get().findViewById(R.id.rv_estate_menu);
        // The list creates row views only when it is laid out with a size, so it is measured and
        // laid out at 720 x 1280 pixels before getChildAt is used.
        menu.measure(0, 0);
        menu.layout(0, 0, 720, 1280);
    }

    @After
    public void close() {
        controller.close();
    }

    /**
     * Reads a text from a row that is laid out; row 0 is real-name verification and row 1 is face
     * access.
     */
    private String text(int row, int id) {
        return ((TextView) menu.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheEstateMenuWithTheRealNameStatus() {
        assertEquals("Lin Wei", ((TextView) controller.get().findViewById(R.id.tv_profile_name)).getText().toString());
        assertEquals("Real-name verification", text(0, R.id.menu_list_title));
        assertEquals("Under review", text(0, R.id.menu_list_sub_title));
        assertEquals("Face access", text(1, R.id.menu_list_title));
    }

    @Test
    public void faceRowOpensTheScreenOfTheFaceState() {
        // Before the face is stored, the row starts the not-opened screen. Once faces holds
        // u-1001, the same row starts the opened screen, so the state is read at click time.
        menu.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotOpenFaceServiceActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        Cloud.getInstance().data().getJSONObject("faces").put("u-1001", "face/1");
        menu.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OpenedFaceServiceActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
