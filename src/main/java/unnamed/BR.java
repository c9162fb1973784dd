/*
 * Integer ids of data-binding variables. _all is 0, and each variable name, in each spelling, has
 * its own id.
 */
package unnamed;

public class BR {
    public static final int _all = 0;
    public static final int UrgentHelpMainViewModel = 1;
    public static final int HelpSettingViewModel = 2;
    public static final int urgentHelpMainViewModel = 3;
    public static final int helpSettingViewModel = 4;
    public static final int viewModel = 5;
    public static final int user = 6;
    public static final int bean = 7;
}
