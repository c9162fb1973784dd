package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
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
 * A grid of pictures: with the add tile it picks pictures from the gallery (after asking for the
 * storage permission), with delete badges it lets them be taken out.
 */
public class PicSelector extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int MAX_PICS = 9;
    static final int REQUEST_PICK = 0x71;
    static final int REQUEST_PERMISSION = 0x72;
    private final Activity activity;
    private final PicSelectorConfig config;
    private final List<String> pics = new ArrayList<>();

    /** Turns a picked picture into what the grid keeps for it. */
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
        return config.showAdd && pics.size() < MAX_PICS ? pics.size() + 1 : pics.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(activity).inflate(R.layout.interaction_item_pic, parent, false);
        SimpleDraweeView pic = item.findViewById(R.id.iv_pic);
        pic.getLayoutParams().width = config.picSize;
        pic.getLayoutParams().height = config.picSize;
        pic.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(config.cornerRadius));
        ImageView delete = item.findViewById(R.id.iv_pic_delete);
        delete.getLayoutParams().width = config.deleteIconSize;
        delete.getLayoutParams().height = config.deleteIconSize;
        delete.setImageResource(config.deleteIconRes);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SimpleDraweeView pic = holder.itemView.findViewById(R.id.iv_pic);
        View delete = holder.itemView.findViewById(R.id.iv_pic_delete);
        boolean add = position == pics.size();
        delete.setVisibility(config.showDelete && !add ? View.VISIBLE : View.GONE);
        if (add) {
            pic.setActualImageResource(config.addPicRes);
        } else {
            pic.setImageURI(pics.get(position));
        }
        pic.setOnClickListener(add ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        } : null);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pics.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }

    private void pick() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            pics.add(config.picHandler.handle(data.getData()));
            notifyDataSetChanged();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pick();
        }
    }
}
