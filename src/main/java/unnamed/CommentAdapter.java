package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.neighbor.bean.TuyaCommunityCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a post; the user's own can be deleted.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final CommentPresenter presenter;
    private final List<TuyaCommunityCommentBean> comments = new ArrayList<>();

    public CommentAdapter(Context context, CommentPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void setData(List<TuyaCommunityCommentBean> list) {
        comments.clear();
        comments.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        comments.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.interaction_item_comment, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TuyaCommunityCommentBean comment = comments.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_comment_name)).setText(comment.getUserName());
        ((TextView) item.findViewById(R.id.tv_comment_content)).setText(comment.getContent());
        ((TextView) item.findViewById(R.id.tv_comment_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", comment.getGmtCreate()));
        View delete = item.findViewById(R.id.tv_comment_delete);
        delete.setVisibility(comment.getShowDelete() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteComment(holder.getAdapterPosition());
            }
        });
    }
}
