/*
 * Holds the tab bar settings from a lazily created singleton: title string resources per tab key,
 * selected and unselected text colors, navigation bar colors and per-tab icons. Callers store
 * values with the setters and read them back later when building tabs. Unset colors stay 0 and
 * unmapped titles become empty strings. getNavBar and getTabItemUi ask an optional style service
 * for custom UI and fall back to built-in classes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.tuya.smart.api.tab.bar.AbsTabStyleService;
import com.tuya.smart.api.tab.bar.INavBar;
import com.tuya.smart.api.tab.bar.ITabItemUi;

import java.util.Map;

public class TabConfig {
    /**
     * volatile lets the double-checked lock in getInstance hand a fully constructed object to
     * other threads.
     */
    private static volatile TabConfig instance;
    private Map<String, Pair<Integer, Integer>> customIcons;
    private boolean customEnabled = false;
    private Map<String, Integer> customTitles;
    private String configFileName = "tab_config.json";
    /**
     * Set only by getTabItemUi from the style service and kept between calls, so a style fetched
     * once still applies if a later call finds no service.
     */
    private String style;
    private int unselectedColor;
    private int selectedColor;
    private int navBarColor;
    private int navBarBgColor;

    private TabConfig() {
    }

    public static TabConfig getInstance() {
        if (instance == null) {
            synchronized (TabConfig.class) {
                if (instance == null) {
                    instance = new TabConfig();
                }
            }
        }
        return instance;
    }

    public String getConfigFileName() {
        return configFileName;
    }

    public void setTitles(Map<String, Integer> titles) {
        this.customTitles = titles;
    }

    public void setColors(int unselectedColor, int selectedColor) {
        this.unselectedColor = unselectedColor;
        this.selectedColor = selectedColor;
    }

    public ColorStateList getTextColorStateList(Context context) {
        // The first row matches any view that is not selected and the second matches a selected
        // one. A color int of 0 is fully transparent, so with the default values both states stay
        // transparent until setColors is called.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };

        int[] colors = new int[]{
                unselectedColor,
                selectedColor
        };

        return new ColorStateList(states, colors);
    }

    public String getTitle(Context context, String tabKey) {
        // The map holds string resource IDs that are resolved through the given context; a missing
        // key logs a warning and returns an empty title.
        if (this.customTitles != null && this.customTitles.get(tabKey) != null) {
            return context.getString(this.customTitles.get(tabKey));
        }
        Logger.w("TabConfig", "no default title found: " + tabKey);
        return "";
    }

    public void setNavBarColors(int textColor, int bgColor) {
        this.navBarColor = textColor;
        this.navBarBgColor = bgColor;
    }

    public int getNavBarColor() {
        return navBarColor;
    }

    public int getNavBarBgColor() {
        return navBarBgColor;
    }

    public Drawable getTabDrawable(Context context, String tabKey) {
        int normal;
        int selected;
        if (this.customIcons != null) {
            Pair<Integer, Integer> pair = customIcons.get(tabKey);
            if (pair != null && pair.first != null && pair.second != null) {
                // As in the community config, the pair's second value is the normal image and its
                // first value is the selected one.
                return StateDrawableFactory.createSelector(context, pair.second, pair.first);
            }
        }
        switch (tabKey) {
            case "home":
                normal = getResId(context, "drawable", "tabconfig_ty_nav_home_normal");
                selected = getResId(context, "drawable", "tabconfig_ty_nav_home_selected");
                break;
            case "scene":
                normal = getResId(context, "drawable", "tabconfig_ty_nav_scene_normal");
                selected = getResId(context, "drawable", "tabconfig_ty_nav_scene_selected");
                break;
            case "mall":
                normal = getResId(context, "drawable", "tabconfig_ty_nav_mall_normal");
                selected = getResId(context, "drawable", "tabconfig_ty_nav_mall_selected");
                break;
            case "profile":
                normal = getResId(context, "drawable", "tabconfig_ty_nav_profile_normal");
                selected = getResId(context, "drawable", "tabconfig_ty_nav_profile_selected");
                break;
            default:
                normal = 0;
                selected = 0;
                break;
        }

        // An unknown key, or a name that getIdentifier cannot resolve to a nonzero ID, gives null
        // instead of a drawable.
        if (normal == 0 || selected == 0) {
            Logger.i("TabConfig", "no cuntom drawable found: " + tabKey);
            return null;
        }
        return StateDrawableFactory.createSelector(context, normal, selected);
    }

    public boolean isCustomEnabled() {
        return customEnabled;
    }

    public INavBar getNavBar() {
        // A missing service and a null bar from the service both lead to a DefaultNavBar, so the
        // result is never null.
        AbsTabStyleService styleService = (AbsTabStyleService) AppContext.findService(AbsTabStyleService.class.getName());
        INavBar customUi = null;
        if (styleService != null) {
            customUi = styleService.b();
        }
        if (customUi == null) {
            customUi = new DefaultNavBar();
        }
        return customUi;
    }

    public ITabItemUi getTabItemUi(Context context) {
        AbsTabStyleService styleService = (AbsTabStyleService) AppContext.findService(AbsTabStyleService.class.getName());
        // A concrete item UI from the service wins. Otherwise the service's style string decides:
        // "icon_style" picks the icon layout, and any other value, including null, picks the text
        // one.
        if (styleService != null) {
            ITabItemUi itemUi = styleService.a(context);
            if (itemUi != null) {
                Logger.i("TabConfig", "get custom tabItemUi: " + itemUi);
                return itemUi;
            }
            style = styleService.a();
            Logger.i("TabConfig", "get custom style: " + style);
        }
        if ("icon_style".equals(style)) {
            return new IconTabItemUi(context);
        }
        return new TextTabItemUi(context);
    }

    private int getResId(Context context, String defType, String drawable) {
        try {
            return context.getResources().getIdentifier(drawable, defType, context.getPackageName());
        } catch (Exception e) {
            Logger.e("TuyaTabConfig", "getResId error", e);
        }
        return 0;
    }

}
