package unnamed;

import com.tuya.smart.api.tab.bar.INavBar;

/**
 * The nav bar used when no tab style service gives one: the plain bar of MainTabActivity.
 */
public class DefaultNavBar implements INavBar {
}
