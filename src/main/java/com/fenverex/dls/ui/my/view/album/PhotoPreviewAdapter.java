/*
 * Binds a list of PhotoBean items to zoomable PhotoView pages, loading each image by its content
 * URI through Glide with a cross-fade. A tap on a page is passed to the PhotoTapListener with the
 * page's position, which the preview screen uses to show or hide its controls. The adapter keeps
 * the caller's list, so the caller changes it and calls notifyDataSetChanged.
 */
package com.fenverex.dls.ui.my.view.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenverex.dls.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import log.Logger;

public class PhotoPreviewAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;

    private ArrayList<PhotoBean> photos;

    private PhotoTapListener listener;


    public PhotoPreviewAdapter(Context context, ArrayList<PhotoBean> data, PhotoTapListener tapListener) {
        inflater = LayoutInflater.from(context);

        this.context = context;
        // The caller's list is kept as given, so changes made through the caller's reference show
        // here after a notify call.
        photos = data;
        listener = tapListener;
    }

    public interface PhotoTapListener {
        void onPhotoTap(int position);
    }



    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_view_photo, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(convertView);
        return holder;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return photos == null
                ? 0
                : photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PhotoViewHolder myHolder = (PhotoViewHolder) holder;
        bindPhoto(myHolder, position);
    }


    private void bindPhoto(PhotoViewHolder holder, final int position) {

        // Loading by URI rather than file path lets Glide open the image through the content
        // resolver.
        PhotoBean bean = photos.get(position);
        Glide.with(holder.photoView.getContext())
                .load(bean.uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.photoView);

        // 点击图片通知监听者
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("onClick");
                // The position captured at bind time is reported; a rebind sets a fresh listener
                // with the new position.
                listener.onPhotoTap(position);
            }
        });
    }


    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        private final PhotoView photoView;


        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoView);

        }
    }
}
