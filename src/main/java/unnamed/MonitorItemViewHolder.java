/*
 * Holds and binds one monitor row in a RecyclerView list. The constructor finds the title, icon,
 * offline label, status circle and root views once and gives the root a shadow. bind then shows
 * the item's name, an online or offline look and its thumbnail, and setClickListener routes taps.
 * Resources come from the global AppContext rather than from the item view's context.
 */
package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;

public class MonitorItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView circleView;
    private TextView offlineView;
    private SimpleDraweeView iconView;
    private TextView titleView;
    private View rootView;

    public MonitorItemViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.tv_title);
        this.iconView = itemView.findViewById(R.id.icon_iv);
        this.rootView = itemView.findViewById(R.id.fl_root);
        this.offlineView = itemView.findViewById(R.id.offline_tv);
        this.circleView = itemView.findViewById(R.id.iv_circle);
        // The shadow uses a white fill, the dp_9 and dp_3 dimensions and a partly transparent
        // black color, and it is applied once per holder, not on each bind.
        ShadowUtils.setShadow(rootView, ContextCompat.getColor(AppContext.getContext(), R.color.white), AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_9), Color.parseColor("#44000000"),
                AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_9), 0, AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_3));

    }

    public void bind(ItemBean itemBean) {
        titleView.setText(itemBean.getmName());
        // A device status of 0 shows the gray circle, a muted title and the offline label. Any
        // other value shows the green circle and the theme title color, and hides the label. Both
        // branches set all three views because holders are reused for different items.
        if (itemBean.getmDeviceStatus() == 0) {
            titleView.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_848588));
            offlineView.setVisibility(View.VISIBLE);
            circleView.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.community_recycle_item_circle_gray));
        } else {
            titleView.setTextColor(AppContext.getContext().getResources().getColor(R.color.ty_theme_color_b1_n1));
            offlineView.setVisibility(View.GONE);
            circleView.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.community_recycle_item_circle_green));
        }
        // Only a non-empty thumbnail URL starts an image load; an empty one clears the previous
        // item's image. Auto-play lets animated images run.
        if (!TextUtils.isEmpty(itemBean.getMonitorThumbnailsUrl())) {
            Uri uri = Uri.parse(itemBean.getMonitorThumbnailsUrl());
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            iconView.setController(draweeController);
        } else {
            iconView.setController(null);
        }
    }


    /**
     * The same listener is set on the root view and passed to ClickUtils for the whole item view.
     */
    public void setClickListener(View.OnClickListener onClickListener) {
        rootView.setOnClickListener(onClickListener);
        ClickUtils.setOnClick(itemView, onClickListener);
    }
}
