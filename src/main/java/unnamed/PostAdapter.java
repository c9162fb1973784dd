/*
 * Binds neighbour post beans to cards, in a list mode or a detail mode fixed at construction. Each
 * card gets its own PicSelector when its holder is created, kept in the item view's tag, and each
 * bind replaces that selector's pictures. In list mode the card, the comment preview and the
 * comment count all call the presenter's openDetails with the holder's current position, and the
 * count also asks for the keyboard. The adapter keeps the caller's list itself rather than a copy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Post cards: author, time, type, text, pictures and comments. In the list a card also
 * shows its first two comments and opens the post's details.
 */
public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final InteractionListPresenter presenter;
    private final boolean isDetail;
    /**
     * setData and updateData replace this reference rather than copying the list they are given.
     */
    private List<TuyaCommunityNeighborPostBean> posts = new ArrayList<>();

    public PostAdapter(Context context, InteractionListPresenter presenter, boolean isDetail) {
        this.context = context;
        this.presenter = presenter;
        this.isDetail = isDetail;
    }

    public void setData(List<TuyaCommunityNeighborPostBean> list) {
        posts = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the whole list but redraws only the item at the index passed as activityId; other
     * items keep their old views until they are rebound.
     */
    public void updateData(int activityId, List<TuyaCommunityNeighborPostBean> list) {
        posts = list;
        notifyItemChanged(activityId);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.interaction_item_post, parent, false);
        // No add or delete settings are given, so the grid only shows pictures: 3 columns of 96 dp
        // tiles with 6 dp gaps and 3 dp corners. The context must be an Activity for this cast.
        item.setTag(new PicSelector((RecyclerView) item.findViewById(R.id.rv_post_pics), (Activity) context, new PicSelectorConfig.Builder()
                .setSpanCount(3)
                .setPicSize(DensityUtils.dip2px(context, 96))
                .setItemSpacing(DensityUtils.dip2px(context, 6))
                .setCornerRadius(DensityUtils.dip2px(context, 3))
                .build()));
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TuyaCommunityNeighborPostBean post = posts.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_post_name)).setText(post.userName);
        ((TextView) item.findViewById(R.id.tv_post_type)).setText(PostType.labelOf(post.type));
        ((TextView) item.findViewById(R.id.tv_post_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", post.gmtCreate));
        ((TextView) item.findViewById(R.id.tv_post_content)).setText(post.content);
        ((PicSelector) item.getTag()).setPics(post.pics);
        TextView comment = item.findViewById(R.id.tv_post_comment);
        // The count comes from post.commentCount, not from the size of the comments list.
        comment.setText(context.getString(R.string.ty_community_neighbor_comment, post.commentCount));
        StringBuilder preview = new StringBuilder();
        // In detail mode the loop never runs, so the preview stays empty and is hidden. Otherwise
        // it takes at most two comments: a post with five comments shows "a: x" and "b: y" on two
        // lines.
        for (int i = 0; !isDetail && i < Math.min(2, post.comments.size()); i++) {
            preview.append(i > 0 ? "\n" : "").append(post.comments.get(i).userName).append(": ").append(post.comments.get(i).content);
        }
        TextView comments = item.findViewById(R.id.tv_post_comments);
        comments.setText(preview);
        comments.setVisibility(preview.length() > 0 ? View.VISIBLE : View.GONE);
        if (!isDetail) {
            item.setOnClickListener(details(holder, false));
            comments.setOnClickListener(details(holder, false));
            comment.setOnClickListener(details(holder, true));
        }
    }

    private View.OnClickListener details(final RecyclerView.ViewHolder holder, final boolean openKeyboard) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, so it follows any moves made since the bind.
                presenter.openDetails(holder.getAdapterPosition(), openKeyboard);
            }
        };
    }
}
