package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;
import com.tuya.community.android.neighbor.bean.TuyaCommunityNeighborPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Post cards: author, time, type, text, pictures, likes and comments. In the list a card also
 * shows its first comments and opens the post's details.
 */
public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final InteractionListPresenter presenter;
    private final boolean isDetail;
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
        ((TextView) item.findViewById(R.id.tv_post_name)).setText(post.getUserName());
        ((TextView) item.findViewById(R.id.tv_post_type)).setText(PostType.labelOf(post.getType()));
        ((TextView) item.findViewById(R.id.tv_post_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", post.getGmtCreate()));
        ((TextView) item.findViewById(R.id.tv_post_content)).setText(post.getContent());
        ((PicSelector) item.getTag()).setPics(post.getPics() == null ? new ArrayList<String>() : post.getPics());
        TextView like = item.findViewById(R.id.tv_post_like);
        like.setText(context.getString(post.isLiked() ? R.string.ty_community_neighbor_liked : R.string.ty_community_neighbor_like, post.getLikeCount()));
        like.setSelected(post.isLiked());
        ((TextView) item.findViewById(R.id.tv_post_comment)).setText(context.getString(R.string.ty_community_neighbor_comment, post.getCommentCount()));
        StringBuilder preview = new StringBuilder();
        List<TuyaCommunityCommentBean> first = isDetail || post.getComments() == null ? new ArrayList<TuyaCommunityCommentBean>() : post.getComments();
        for (int i = 0; i < Math.min(2, first.size()); i++) {
            preview.append(i > 0 ? "\n" : "").append(first.get(i).getUserName()).append(": ").append(first.get(i).getContent());
        }
        TextView comments = item.findViewById(R.id.tv_post_comments);
        comments.setText(preview);
        comments.setVisibility(preview.length() > 0 ? View.VISIBLE : View.GONE);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.like(holder.getAdapterPosition());
            }
        });
        if (!isDetail) {
            item.setOnClickListener(details(holder, false));
            comments.setOnClickListener(details(holder, false));
            item.findViewById(R.id.tv_post_comment).setOnClickListener(details(holder, true));
        }
    }

    private View.OnClickListener details(final RecyclerView.ViewHolder holder, final boolean openKeyboard) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openDetails(holder.getAdapterPosition(), openKeyboard);
            }
        };
    }
}
