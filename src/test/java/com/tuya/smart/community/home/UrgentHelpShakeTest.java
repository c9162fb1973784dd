/*
 * Checks that shaking the phone on the home tab opens urgent help, using a shadow accelerometer.
 * The sensor has to be added to the shadow SensorManager after the controller is built but before
 * setup(), because the tab registers its shake listener while the activity is set up. Shadow
 * sensor events go straight to every registered listener. The preference
 * "sp_urgent_help_shakeable" decides whether a shake does anything. The second test detaches and
 * re-attaches the home fragment to check that the listener count stays at one.
 */
package com.tuya.smart.community.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tuya.community.urgenthelp.view.UrgentHelpMainActivity;
import com.tuya.smart.community.home.fragment.CommunityHomeFragment;
import com.tuya.smart.android.base.utils.PreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.MainTabActivity;

/**
 * A shake on the home tab opens urgent help for the current room when the preference is on.
 */
@RunWith(RobolectricTestRunner.class)
public class UrgentHelpShakeTest {

    @Test
    public void shakeOpensUrgentHelpOnlyWhenThePreferenceIsOn() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class);
        // The SensorManager is taken from the built but not yet created activity, so the sensor
        // added next is already present when the tab looks for it.
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();

        // One reading of 30 m/s² along x only; the same event object is sent twice in this test.
        SensorEvent shake = SensorEventBuilder.newBuilder(accelerometer, new float[]{30, 0, 0}).build();
        shadowOf(sensors).sendSensorEventToListeners(shake);
        // With the preference still off, the shake starts no activity.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        PreferencesUtil.set("sp_urgent_help_shakeable", true);
        // Moves the main looper's clock forward two seconds and runs whatever falls due, so the
        // second shake is not within two seconds of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(sensors).sendSensorEventToListeners(shake);
        Intent help = shadowOf(controller.get()).getNextStartedActivity();
        // Class name and room extra are joined into one string so a single assertion checks both;
        // the room is the current room stored when the home loaded.
        assertEquals(UrgentHelpMainActivity.class.getName() + " r-3-2-501", help.getComponent().getClassName() + " " + help.getStringExtra("room_id"));
        controller.close();
    }

    @Test
    public void aRecreatedHomeViewLeavesOneShakeListener() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class);
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        controller.setup();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        for (Fragment home : fragments.getFragments()) {
            if (home instanceof CommunityHomeFragment) {
                // The detach destroys the fragment's view and the attach creates it again;
                // commitNow runs each step at once rather than posting it.
                fragments.beginTransaction().detach(home).commitNow();
                fragments.beginTransaction().attach(home).commitNow();
            }
        }
        // A listener registered for every new view but never unregistered would leave two here.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.close();
    }
}
