package com.tuya.community.house.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;


import com.tuya.community.family.management.view.view.activity.HouseListActivity;
import com.tuya.smart.android.network.cloud.Cloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainTabActivity;
import unnamed.R;

/**
 * House certification, started by the home tab's prompt to a guest.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyCertificationTest {

    @Test
    public void theGuestPromptCertifiesAHouseThatThenShowsAsPending() {
        Cloud.getInstance().data().getJSONArray("homes").getJSONObject(0).put("guestHouse", true);
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.toolbar_top_view).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<HouseCertificationActivity> certification = Robolectric.buildActivity(HouseCertificationActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) certification.get().findViewById(R.id.et_name)).setText("Lin Wei");
        certification.get().findViewById(R.id.tv_right_color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Application submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(certification.get().isFinishing());

        ActivityController<HouseListActivity> houses = Robolectric.buildActivity(HouseListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4 houses", ((android.widget.TextView) houses.get().findViewById(R.id.tv_house_count)).getText().toString());
        assertEquals("Cloud: the new application", "Pending", Cloud.getInstance().data().getJSONArray("houses").getJSONObject(3)
                .getJSONArray("members").getJSONObject(1).get("audit"));
        houses.close();
        certification.close();
        main.close();
    }
}
