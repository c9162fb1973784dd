/*
 * Keeps only the item view; it binds no data and adds no fields.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MonitorViewHolder extends RecyclerView.ViewHolder {
    public MonitorViewHolder(View itemView) {
        super(itemView);

    }
}
