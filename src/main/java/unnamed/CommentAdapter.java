/*
 * Shows a post's comments in a RecyclerView, each row holding a name, the content and a time. The
 * adapter keeps its own list: setData replaces all of it, and removeItem takes out one row.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a post.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * A private copy, so later changes to the list given to setData do not reach the adapter.
     */
    private final List<TuyaCommunityCommentBean> comments = new ArrayList<>();

    public CommentAdapter(Context context, CommentPresenter presenter) {
        this.context = context;
    }

    public void setData(List<TuyaCommunityCommentBean> list) {
        comments.clear();
        // The list must not be null; pass an empty list when there are no comments.
        comments.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // position must lie between 0 and size − 1. The list and the view are updated together so
        // row positions stay in step.
        comments.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder with no cached views, so the text views are looked up again on every
        // bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.interaction_item_comment, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The time is shown in the device's default time zone, to the minute, on a 24-hour clock
        // (HH).
        TuyaCommunityCommentBean comment = comments.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_comment_name)).setText(comment.userName);
        ((TextView) holder.itemView.findViewById(R.id.tv_comment_content)).setText(comment.content);
        ((TextView) holder.itemView.findViewById(R.id.tv_comment_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", comment.gmtCreate));
    }
}
