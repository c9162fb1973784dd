/*
 * Builds a scene's default name from the condition text and an action's name.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;

public class SceneConditionHelper {

    /**
     * The condition and the first action, cut to the 30 characters a name may have.
     */
    public static String buildSceneName(Context context, String condition, SmartExperienceSceneBean action) {
        String name = condition + " " + action.name;
        // A 25-character condition plus a space and "Lights" makes 32 characters, which are cut to
        // the first 30.
        return name.length() > 30 ? name.substring(0, 30) : name;
    }
}
