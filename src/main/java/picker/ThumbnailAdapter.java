/*
 * Shows picked photos as Glide-loaded thumbnails. The highlighted field holds a single position,
 * and every bind sets the selected state so only that row's thumbnail is drawn selected, using the
 * layout's state drawables. highlight moves the mark and redraws the strip.
 */
package picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenverex.dls.R;
import com.fenverex.dls.ui.my.view.album.PhotoBean;

import java.util.ArrayList;

import listener.OnItemClickListener;

/**
 * The preview page's strip of picked photos. One thumbnail at a time is highlighted (drawn
 * selected); a tap hands its position to the listener.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbViewHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<PhotoBean> photos;
    private final OnItemClickListener listener;
    /**
     * -1 means no thumbnail is highlighted; any other position outside the list also highlights
     * nothing.
     */
    private int highlighted = -1;

    public ThumbnailAdapter(Context context, ArrayList<PhotoBean> photos, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
        this.listener = listener;
    }

    public void highlight(int position) {
        highlighted = position;
        // The whole list is rebound because both the old and the new highlighted rows must redraw;
        // moving from 2 to 4 changes both of them.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThumbViewHolder(inflater.inflate(R.layout.item_album_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
        Glide.with(holder.thumbView.getContext()).load(photos.get(position).uri).into(holder.thumbView);
        // The state is set on every bind, false included, so a recycled view doesn't keep a
        // highlight from its earlier row.
        holder.thumbView.setSelected(position == highlighted);
        // The position is read at tap time and may be NO_POSITION (-1) while the row is being
        // removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class ThumbViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbView;

        ThumbViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_thumb);
        }
    }
}
