/*
 * Renders one screen for a person to look at. It starts the launcher, optionally navigates to a
 * route, then follows every activity that was started until none is left, so the last one is the
 * top screen. It walks the top screen's view tree to print visible texts and draws the decor view
 * into a bitmap for the PNG.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the host's part. Opens the launcher, navigates to -Droute=NAME if given
 * (with -Dextras=key=value,key=value as string extras),
 * prints the texts of the top screen and saves target/screens/&lt;route or main&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        // An empty route skips navigation and names the file main.png.
        String route = System.getProperty("route", "");
        Activity top = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (!route.isEmpty()) {
            InterceptRequest request = new InterceptRequest(top, route);
            // Pairs without '=' are skipped, and each pair is split at its first '=', so a=b=c
            // gives key a and value b=c.
            for (String pair : System.getProperty("extras", "").split(",")) {
                if (pair.contains("=")) {
                    request.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            WebNavigator.navigate(request);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next;
        // Each built activity may itself start another one, so the loop drains the application's
        // queue of started intents until it is empty.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The size comes from the qualifiers: 360 x 640dp at xhdpi is 720 x 1280 pixels.
        View decor = top.getWindow().getDecorView();
        System.out.println("screen: " + top.getClass().getName());
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // basedir, when set, puts the screenshots under that directory; otherwise they go under
        // the working directory.
        File dir = new File(System.getProperty("basedir", "."), "target/screens");
        dir.mkdirs();
        File file = new File(dir, (route.isEmpty() ? "main" : route) + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Depth-first: a view that is not VISIBLE hides its whole subtree, and only TextViews with
     * non-empty text are printed, in layout order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
