/*
 * Binds a list of album folders to RecyclerView rows. onCreateViewHolder inflates a row, and its
 * holder looks up the cover, name and count views once. onBindViewHolder fills those views from
 * the folder at the given position and sets the tap handler. The adapter keeps the caller's list
 * reference, not a copy, so edits to that list appear only after the caller notifies the adapter.
 */
package picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenverex.dls.R;

import java.util.ArrayList;

/**
 * The album's folder list: each row shows the folder's cover, name and photo count; a tap hands
 * the row's position to the callback.
 */
public class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.FolderViewHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<AlbumFolder> folders;
    private final AlbumCallback callback;

    public AlbumFolderAdapter(Context context, ArrayList<AlbumFolder> folders, AlbumCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.folders = folders;
        this.callback = callback;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, because RecyclerView
        // attaches the row itself.
        return new FolderViewHolder(inflater.inflate(R.layout.item_album_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        AlbumFolder folder = folders.get(position);
        // Glide loads the cover asynchronously into this view; when a recycled holder is rebound,
        // the new request replaces the old one for the same view.
        Glide.with(holder.coverView.getContext()).load(folder.coverUri).into(holder.coverView);
        holder.nameText.setText(folder.name);
        // The count is the size of the folder's photo list, wrapped in String.valueOf because
        // setText(int) would treat the number as a resource id.
        holder.countText.setText(String.valueOf(folder.photos.size()));
        // The position is read when the tap happens, since a bound position goes stale after
        // moves; during a removal it can be NO_POSITION (-1), which is passed on unchanged.
        holder.itemView.setOnClickListener(v -> callback.onFolderSelected(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        final ImageView coverView;
        final TextView nameText;
        final TextView countText;

        FolderViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_folder_cover);
            nameText = itemView.findViewById(R.id.tv_folder_name);
            countText = itemView.findViewById(R.id.tv_folder_count);
        }
    }
}
