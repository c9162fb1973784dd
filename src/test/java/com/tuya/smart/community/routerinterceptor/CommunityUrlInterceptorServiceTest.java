/*
 * Checks the URL interceptor service that ServiceManager already holds at startup: adding and
 * removing interceptor callbacks, and the certification, bind-room and moved-out prompts. Before
 * each test a fake certification service is registered that only records the context it is given;
 * after each test that registration is replaced with null. Each dialog test reads the newest
 * AlertDialog from Robolectric right after the prompt is shown, then clicks its buttons.
 */
package com.tuya.smart.community.routerinterceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.InterceptRequest;
import unnamed.ServiceManager;
import unnamed.WebNavigator;

/**
 * The URL interceptor service as the start registers it: interceptor callbacks and the three prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityUrlInterceptorServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The service is looked up by its class name, and what is registered under it must be an
     * AbsCommunityUrlInterceptorService or the cast fails when the test instance is built.
     */
    private final AbsCommunityUrlInterceptorService service = (AbsCommunityUrlInterceptorService) ServiceManager
            .getInstance().getService(AbsCommunityUrlInterceptorService.class.getName());

    /**
     * A one-element array so the anonymous certification service can write to it; null means
     * certification was never started.
     */
    private final Context[] certifying = new Context[1];

    @Before
    public void registerCertification() {
        ServiceManager.getInstance().registerService(AbsHouseCertificationService.class.getName(),
                new AbsHouseCertificationService() {
                    @Override
                    public void startHouseCertification(Context context) {
                        certifying[0] = context;
                    }
                });
    }

    @After
    public void forgetCertification() {
        // Registering null replaces this test's fake, so no later test gets a service that writes
        // into an old instance's array.
        ServiceManager.getInstance().registerService(AbsHouseCertificationService.class.getName(), null);
    }

    @Test
    public void addedCallbackStopsNavigationUntilRemoved() {
        // Returns true only for the "home" target, which stops that navigation; every other target
        // is let through.
        ICommunityUrlInterceptorCallback guestGate = new ICommunityUrlInterceptorCallback() {
            @Override
            public boolean intercept(InterceptRequest request) {
                return "home".equals(request.getTarget());
            }
        };
        service.addCallback(guestGate);
        WebNavigator.navigate(new InterceptRequest(activity, "home"));
        // While the callback is registered, the navigation starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        service.removeCallback(guestGate);
        WebNavigator.navigate(new InterceptRequest(activity, "home"));
        // Once the callback is removed, the same request starts an activity.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void certificationDialogConfirmStartsTheRegisteredCertification() {
        service.showHouseCertificationDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        assertEquals("You are a guest in this house. Certify your house to use this feature.",
                shadowOf(dialog).getMessage().toString());
        assertEquals("Certify house", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Got it", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Confirming hands the very activity the dialog was shown for to the certification service
        // and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertSame(activity, certifying[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void certificationDialogCancelOnlyCloses() {
        service.showHouseCertificationDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertFalse(dialog.isShowing());
        // Cancelling only closes the dialog; certification is never started.
        assertNull(certifying[0]);
    }

    @Test
    public void bindRoomAndMovedOutPromptsHaveOneConfirmButton() {
        service.showBindRoomDialog(activity);
        assertOneButtonPrompt("Please bind a room first");

        service.showMovedOutDialog(activity);
        assertOneButtonPrompt("You have moved out of this house.");
    }

    /**
     * Checks the newest dialog, so it must run right after the prompt is shown: its message, a
     * "Confirm" button, no visible negative button, and that confirming closes it.
     */
    private static void assertOneButtonPrompt(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        assertEquals("Confirm", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }
}
