/*
 * Supplies selectable tab icons for a community tab bar from a lazily created singleton.
 * getTabDrawable first checks the customIcons map. It then falls back to drawables looked up by
 * resource name for six known tab keys, and wraps the normal and selected images in a state list
 * through StateDrawableFactory. A missing resource or an unknown key yields null instead of a
 * drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import java.util.Map;

public class CommunityTabConfig {
    /**
     * volatile so the double-checked lock in getInstance hands a fully built object to other
     * threads.
     */
    private static volatile CommunityTabConfig instance;
    private Map<String, Pair<Integer, Integer>> customIcons;
    private boolean loaded = false;
    private String configFileName = "tab_config.json";

    private CommunityTabConfig() {
    }

    /**
     * The unlocked first check skips synchronization once the instance exists; the second check
     * inside the lock stops two racing threads from each creating one.
     */
    public static CommunityTabConfig getInstance() {
        if (instance == null) {
            synchronized (CommunityTabConfig.class) {
                if (instance == null) {
                    instance = new CommunityTabConfig();
                }
            }
        }
        return instance;
    }

    public Drawable getTabDrawable(Context context, String tabKey) {
        int normal;
        int selected;

        if (this.customIcons != null) {
            Pair<Integer, Integer> pair = customIcons.get(tabKey);
            if (pair != null && pair.first != null && pair.second != null) {
                // The pair's second value is passed as the normal image and its first as the
                // selected image.
                return StateDrawableFactory.createSelector(context, pair.second, pair.first);
            }
        }

        // tabKey must not be null here, since a switch on a null String throws
        // NullPointerException; the "scene" key maps to house images.
        switch (tabKey) {
            case "home":
                normal = getResId(context, "drawable", "ty_tabbar_community_normal");
                selected = getResId(context, "drawable", "ty_tabbar_community_select");
                break;
            case "scene":
                normal = getResId(context, "drawable", "ty_tabbar_house_normal");
                selected = getResId(context, "drawable", "ty_tabbar_house_select");
                break;
            case "mall":
                normal = getResId(context, "drawable", "tabconfig_ty_nav_mall_normal");
                selected = getResId(context, "drawable", "tabconfig_ty_nav_mall_selected");
                break;
            case "service":
                normal = getResId(context, "drawable", "ty_tabbar_service_normal");
                selected = getResId(context, "drawable", "ty_tabbar_service_select");
                break;
            case "neighbor":
                normal = getResId(context, "drawable", "ty_tabbar_neighbor_normal");
                selected = getResId(context, "drawable", "ty_tabbar_neighbor_select");
                break;
            case "personal":
                normal = getResId(context, "drawable", "ty_tabbar_me_normal");
                selected = getResId(context, "drawable", "ty_tabbar_me_select");
                break;
            default:
                normal = 0;
                selected = 0;
                break;
        }

        // getIdentifier returns 0 for a name it cannot find, so one missing image, such as an
        // absent select drawable, makes the whole tab return null.
        if (normal == 0 || selected == 0) {
            Logger.i("CommunityTabConfig", "no cuntom drawable found: " + tabKey);
            return null;
        }

        return StateDrawableFactory.createSelector(context, normal, selected);
    }


    private int getResId(Context context, String defType, String drawable) {
        try {
            return context.getResources().getIdentifier(drawable, defType, context.getPackageName());
        } catch (Exception e) {
            Logger.e("CommunityTabConfig", "getResId error", e);
        }
        return 0;
    }

}
