/*
 * Checks that the launcher activity sets up and that its layout contains the main tab bar.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    @Test
    public void launcherStartsWithItsTabBar() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.main_tab_bar));
    }
}
