/*
 * Exercises the face-recognition flow between the not-opened and opened screens: accepting the
 * rules, picking a photo, the check on that photo, submitting it, retrying, and stopping the
 * service. Uploads go through upload, which answers the pending picker request with a PNG written
 * to the cache and then returns the screen that was started next. Outcomes are read from the
 * cloud's faces and memberFaces objects, from texts on the screens, and from the events this test
 * receives once it registers on the SDK event bus. The user id u-1001 is both the stored rules
 * acceptance and the key under which a face is stored.
 */
package com.tuya.smart.face.service.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.R;

/**
 * Native graphics mode makes Bitmap really encode and decode pixels, so the size check sees the
 * dimensions written by upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceServiceTest {
    /**
     * Only filled in tests that register this instance on the event bus.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Called by the SDK event bus for each FaceDetectionSuccessModel posted while this test is
     * registered.
     */
    public void onEvent(FaceDetectionSuccessModel event) {
        events.add(event);
    }

    /**
     * Runs after every test, including those that never registered.
     */
    @After
    public void unregister() {
        TuyaSdk.getEventBus().unregister(this);
    }

    /**
     * Returns the live cloud object, so puts made here are seen by the screens and removals made
     * by the screens are seen here.
     */
    private static JSONObject faces(String name) {
        return Cloud.getInstance().data().getJSONObject(name);
    }

    /**
     * Idles after setup so work posted during creation has run before the activity is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Storing u-1001 as the accepted-rules value before opening makes the screen skip the rules
     * dialog.
     */
    private static NotOpenFaceServiceActivity openAccepted(Intent intent) {
        PreferencesUtil.set("user_accept_rules", "u-1001");
        return open(NotOpenFaceServiceActivity.class, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a PNG of this size (0: not a picture) and lets the check run. */
    private static Intent upload(Activity activity, int button, int size) throws Exception {
        // The click starts a picker for a result; the request it started is answered below.
        activity.findViewById(button).performClick();
        File photo = new File(activity.getCacheDir(), "chosen.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Size 0 writes plain text bytes, which cannot be decoded as an image.
            if (size == 0) {
                out.write("not a picture".getBytes());
            } else {
                // A square PNG, so size 240 gives 240 x 240 pixels.
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Delivers the chosen file as a successful result to the exact request the click started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The check is given 50ms of looper time, not just an idle, so delayed steps also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Returns the activity started by the check, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * With no stored acceptance, opening shows the rules dialog. Agreeing stores the uid and must
     * not start the picker.
     */
    @Test
    public void rulesGateOpensTheDialogAndAcceptingStoresTheUid() {
        NotOpenFaceServiceActivity activity = open(NotOpenFaceServiceActivity.class, new Intent());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Agree", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u-1001", PreferencesUtil.getString("user_accept_rules"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void rulesLinkShowsTheRulesToReadOnceAccepted() {
        TextView rules = openAccepted(new Intent()).findViewById(R.id.tv_face_rules);
        Spanned text = (Spanned) rules.getText();
        // The rules text holds a clickable span; its first span opens a read-only dialog whose
        // only button is OK.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(rules);
        assertEquals("OK", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    /**
     * A 240 x 240 photo passes, posts one success event, stores the face under u-1001 and finishes
     * the not-opened screen. The opened screen then shows the success title.
     */
    @Test
    public void goodPhotoOpensTheFaceAndShowsTheOpenedScreen() throws Exception {
        TuyaSdk.getEventBus().register(this);
        NotOpenFaceServiceActivity activity = openAccepted(new Intent());
        Intent next = upload(activity, R.id.tv_upload_btn, 240);
        assertEquals(1, events.size());
        assertTrue(activity.isFinishing());
        assertTrue(faces("faces").containsKey("u-1001"));
        Activity opened = open(OpenedFaceServiceActivity.class, next);
        assertEquals("Face recognition is on", text(opened, R.id.tv_face_upload_title));
    }

    /**
     * Fails the check with a photo of the given size, opens the screen that was started next, and
     * asserts the failure title and reason text.
     */
    private Activity failedScreen(int size, String reason) throws Exception {
        Intent next = upload(openAccepted(new Intent()), R.id.tv_upload_btn, size);
        Activity opened = open(OpenedFaceServiceActivity.class, next);
        assertEquals("Photo check failed", text(opened, R.id.tv_face_upload_title));
        assertEquals("Your photo did not pass the check: " + reason, text(opened, R.id.tv_face_upload_tip));
        return opened;
    }

    @Test
    public void badPhotosShowTheFailedStateWithTheReason() throws Exception {
        // Size 0 cannot be read; size 100 is below the 200 x 200 minimum. Neither failure stores a
        // face.
        failedScreen(0, "the photo could not be read");
        failedScreen(100, "the photo is too small (at least 200 x 200 pixels)");
        assertTrue(faces("faces").isEmpty());
    }

    @Test
    public void retryUploadsAgain() throws Exception {
        Activity opened = failedScreen(0, "the photo could not be read");
        upload(opened, R.id.tv_retry_upload_btn, 240);
        assertEquals("Face recognition is on", text(opened, R.id.tv_face_upload_title));
        assertTrue(faces("faces").containsKey("u-1001"));
    }

    @Test
    public void aFailedSubmitShowsTheScreenAgain() throws Exception {
        // A face already stored under u-1001 lets the opened screen open in its success state.
        faces("faces").put("u-1001", "face/1");
        Activity opened = open(OpenedFaceServiceActivity.class, new Intent());
        Activity notOpen = openAccepted(new Intent());
        // With currentHomeId set to 9, the submit fails on both screens. Each screen must show its
        // normal content again, with its title and back button.
        Cloud.getInstance().data().put("currentHomeId", 9);
        for (Activity screen : new Activity[]{opened, notOpen}) {
            upload(screen, screen == opened ? R.id.tv_retry_upload_btn : R.id.tv_upload_btn, 240);
            assertEquals("Face recognition", screen.getTitle().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_content).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_left_first).getVisibility());
        }
    }

    @Test
    public void stopAsksAndReturnsToTheNotOpenScreen() {
        // Confirming the stop dialog removes the stored face, starts the not-opened screen and
        // finishes this one.
        faces("faces").put("u-1001", "face/1");
        OpenedFaceServiceActivity opened = open(OpenedFaceServiceActivity.class, new Intent());
        opened.findViewById(R.id.tv_stop_use).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(faces("faces").containsKey("u-1001"));
        assertEquals(NotOpenFaceServiceActivity.class.getName(),
                shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
        assertTrue(opened.isFinishing());
    }

    @Test
    public void memberPhotoOpensTheMembersFace() throws Exception {
        // For a member, the face is stored in memberFaces under the room user id ru-7, not in
        // faces under the uid, and both screens show member texts.
        Intent intent = new Intent().putExtra("is_member", true).putExtra("roomuser_id", "ru-7");
        NotOpenFaceServiceActivity activity = openAccepted(intent);
        assertEquals(activity.getString(R.string.ty_community_face_service_success_tips_member),
                text(activity, R.id.tv_face_upload_tip));
        Intent next = upload(activity, R.id.tv_upload_btn, 240);
        assertEquals("[ru-7]", faces("memberFaces").keySet().toString());
        assertEquals("This member can now open community doors with their face.",
                text(open(OpenedFaceServiceActivity.class, next), R.id.tv_face_upload_tip));
    }
}
