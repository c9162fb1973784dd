/*
 * Shows a list of user scenes as rows with a title, an icon, an optional error tip and an on/off
 * switch. Clicks are forwarded to a SceneItemListener. The scenes list is shared state between the
 * adapter and its callers. setScenes replaces the whole list. The two setEffective methods change
 * one row's effective flag in place: one redraws the rows and the other leaves them as they are.
 * Each row's look is worked out again on every bind from the scene's checkResult and effective
 * fields.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.smartexperience.api.bean.UserSceneBean;
import com.tuya.smart.uispecs.component.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SceneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty ArrayList and is then replaced by reference in setScenes. The adapter and
     * the caller therefore share one list object, and a null list shows zero rows through
     * getItemCount.
     */
    List<UserSceneBean> scenes;
    SceneItemListener listener;
    private Context context;
    private LayoutInflater inflater;

    public SceneListAdapter(Context context, SceneItemListener listener) {
        this.context = context;
        this.scenes = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in the new list and redraws every row. There is no diffing, so even a one-item change
     * rebinds all visible rows.
     */
    public void setScenes(List<UserSceneBean> scenes) {
        this.scenes = scenes;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SceneViewHolder(inflater.inflate(R.layout.community_experience_item_work, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UserSceneBean scene = scenes.get(position);
        // The cast is valid because onCreateViewHolder only ever creates SceneViewHolder, whatever
        // the viewType.
        SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;
        sceneViewHolder.bind(scene, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                listener.onSceneClick(scene.sceneUserId, scene.sceneType);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // scene.effective is read when the click happens, not when the row was bound.
                // After setEffectiveSilently the listener therefore gets the updated flag, while
                // position is the one captured at bind time.
                listener.onSwitchClick(scene.sceneUserId, scene.effective, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (scenes != null) ? scenes.size() : 0;
    }

    /**
     * Mutates the bean already in the list, then redraws all rows so the switch shows the new
     * state. Example: setEffectiveAndRefresh(false, 2) turns scene 2's switch off on the next
     * bind.
     */
    public void setEffectiveAndRefresh(boolean effective, int position) {
        UserSceneBean bean = scenes.get(position);
        bean.effective = effective;
        scenes.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Same model change with no notify call. Visible rows keep their current drawing until the
     * next setScenes or setEffectiveAndRefresh, and the next switch click reports the new value.
     */
    public void setEffectiveSilently(boolean effective, int position) {
        UserSceneBean bean = scenes.get(position);
        bean.effective = effective;
        scenes.set(position, bean);
    }

    class SceneViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView iconView;
        private TextView titleText;
        private TextView errorTipText;
        private SwitchButton switchButton;

        /**
         * Scratch state recomputed at the start of every bind, so a recycled holder never carries
         * over the previous scene's enabled flag or tip.
         */
        private boolean enabled;
        private String tipText;

        public SceneViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_tag);
            titleText = itemView.findViewById(R.id.tv_title);
            errorTipText = itemView.findViewById(R.id.tv_error_tip);
            switchButton = itemView.findViewById(R.id.sb_open);
        }

        public void bind(UserSceneBean scene, View.OnClickListener onItemClick,
                         View.OnClickListener onOpenClick) {
            titleText.setText(scene.name);
            // A non-empty display icon is loaded through a Fresco controller with animated images
            // auto-playing. Otherwise an image source is still set, so the icon view is updated on
            // every bind even when the scene has no icon.
            if (!TextUtils.isEmpty(scene.getDisplayIcon())) {
                Uri uri = Uri.parse(scene.getDisplayIcon());
                AbstractDraweeController drawController = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                iconView.setController(drawController);
            } else {
                iconView.setImageURI(Uri.parse(""));
            }
            switch (scene.checkResult) {
                case 2:

                    // 车辆不存在
                    enabled = false;
                    tipText = context.getResources().getString(R.string.community_smart_scene_car_not_exsit);
                    break;
                case 1:
                    // 门锁不存在
                    enabled = false;
                    tipText = context.getResources().getString(R.string.community_smart_scene_door_not_exsit);
                    break;
                case 4:
                    // 车辆修改了
                    enabled = false;
                    tipText = context.getResources().getString(R.string.community_smart_scene_car_change);
                    break;
                case 3:
                    // 门锁修改了
                    enabled = false;
                    tipText = context.getResources().getString(R.string.community_smart_scene_door_change);
                    break;
                // Any checkResult other than 1 to 4, including 0, leaves the row enabled with an
                // empty tip.
                default:
                    enabled = true;
                    tipText = "";
                    break;

            }
            // The tip view is shown only when a tip was chosen, so enabled rows take no space for
            // it.
            errorTipText.setVisibility(TextUtils.isEmpty(tipText) ? View.GONE : View.VISIBLE);
            errorTipText.setText(tipText);
            switchButton.setBackDrawable(context.getResources().getDrawable(enabled ? R.drawable.community_smart_scene_switch_button_back_color
                    : R.drawable.community_smart_scene_switch_useless));
            titleText.setTextColor(context.getResources().getColor(enabled ? R.color.black_22242C : R.color.black_6622242C));
            // The switch still reflects scene.effective when the row is disabled. A disabled scene
            // can show as on but greyed out and not clickable.
            switchButton.setChecked(scene.effective);
            switchButton.setEnabled(enabled);
            ClickUtils.setClickListener(itemView, onItemClick);
            ClickUtils.setClickListener(switchButton, onOpenClick);
        }
    }

}
