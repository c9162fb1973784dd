/*
 * Callbacks for a tap on a scene row and for a tap on its on/off switch.
 */
package unnamed;

public interface SceneItemListener {
    void onSceneClick(String sceneUserId, int sceneType);

    void onSwitchClick(String sceneUserId, boolean effective, int position);
}
