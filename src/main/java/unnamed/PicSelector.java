/*
 * Adapts a list of picture addresses to a grid, with an optional add tile after the last picture.
 * The constructor installs this adapter, a grid layout and spacing on the given RecyclerView.
 * Tapping the add tile checks the storage permission, then either starts the gallery pick at once
 * or asks for the permission. The host activity must forward its onRequestPermissionsResult and
 * onActivityResult calls here, because only then does a granted permission open the picker and a
 * picked uri, turned into an address by the config's PicHandler, get appended. Delete badges
 * remove their picture from the same list.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures. Its add tile picks one from the gallery (once storage may be read), its
 * delete badges take them out.
 */
public class PicSelector extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One request code serves both the permission request and the picker activity, so each
     * forwarded callback can recognise its own result.
     */
    private static final int REQUEST_PICK = 0x71;
    private static final String PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final Activity activity;
    private final PicSelectorConfig config;
    /**
     * Pictures in grid order; getSelectedPics hands out this live list, so changes made by the
     * caller show on the next notify.
     */
    private final List<String> pics = new ArrayList<>();

    /** Turns a picked picture into the address the grid keeps. */
    public interface PicHandler {
        String handle(Uri picked);
    }

    public PicSelector(RecyclerView recyclerView, Activity activity, PicSelectorConfig config) {
        this.activity = activity;
        this.config = config;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, config.spanCount));
        recyclerView.addItemDecoration(new SpaceItemDecoration(config.itemSpacing, 0, false));
        recyclerView.setAdapter(this);
    }

    public List<String> getSelectedPics() {
        return pics;
    }

    public void setPics(List<String> shown) {
        pics.clear();
        pics.addAll(shown);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // When shown, the add tile takes one extra position after the pictures: 3 pictures give 4
        // items, with the add tile at position 3.
        return pics.size() + (config.showAdd ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = activity.getLayoutInflater().inflate(R.layout.interaction_item_pic, parent, false);
        SimpleDraweeView pic = item.findViewById(R.id.iv_pic);
        // The picture and badge sizes come from the config in px and override the layout's own
        // values for every created holder.
        pic.getLayoutParams().width = pic.getLayoutParams().height = config.picSize;
        pic.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(config.cornerRadius));
        ImageView delete = item.findViewById(R.id.iv_pic_delete);
        delete.getLayoutParams().width = delete.getLayoutParams().height = config.deleteIconSize;
        delete.setImageResource(config.deleteIconRes);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SimpleDraweeView pic = holder.itemView.findViewById(R.id.iv_pic);
        View delete = holder.itemView.findViewById(R.id.iv_pic_delete);
        // Only position pics.size() can be the add tile; with showAdd false that position never
        // exists, so every item is a picture.
        final boolean add = position == pics.size();
        delete.setVisibility(config.showDelete && !add ? View.VISIBLE : View.GONE);
        if (add) {
            pic.setActualImageResource(config.addPicRes);
        } else {
            pic.setImageURI(pics.get(position));
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!add) {
                    // Reads the holder's position at click time, not the position captured at
                    // bind, because earlier removals shift the pictures.
                    pics.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                } else if (ActivityCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                    // When the permission is already granted, it feeds a granted result to the
                    // permission callback, so the picker is started from one place.
                    onRequestPermissionsResult(REQUEST_PICK, null, new int[]{PackageManager.PERMISSION_GRANTED});
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{PERMISSION}, REQUEST_PICK);
                }
            }
        };
        // A picture's image takes no taps, so only its badge removes it; on the add tile the badge
        // is hidden and the image starts the pick.
        pic.setOnClickListener(add ? click : null);
        delete.setOnClickListener(click);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            // Cancelled picks and other request codes leave the list as it is.
            pics.add(config.picHandler.handle(data.getData()));
            notifyDataSetChanged();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PICK && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Opens any app that handles ACTION_GET_CONTENT for images; its answer comes back
            // through onActivityResult under the same code. A denial or an empty result array does
            // nothing.
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        }
    }
}
