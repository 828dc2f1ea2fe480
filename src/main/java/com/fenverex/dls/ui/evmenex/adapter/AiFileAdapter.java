/*
 * Shows a list of FileData attachments as rows of two kinds. Names ending in a jpg, jpeg or png
 * suffix, all-lower or all-upper case, get an image row; anything else gets a file row with a type
 * icon and the name. An image row loads a rounded picture from the file's URL, or first asks
 * GptApi.fileSecretDownload for a URL when none is set, and shows a failure image when status is
 * not 1 or the request fails. Both row kinds have a close view whose click passes the row position
 * to the CityClickListener.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import app.network.GptApi;
import app.api2.DiscussRequests;
import app.util2.ImageLoader;

import listener.CityClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.dto.vo.BaseStringVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view type from getItemViewType decides which holder onCreateViewHolder builds, and
 * onBindViewHolder casts the holder on the same suffix test, so the two tests must stay identical.
 */
public class AiFileAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Elements are cast to FileData on every bind and type lookup, and getItemCount reads the
     * list's size, so it must not be null.
     */
    public List files;
    public Context context;
    public GptApi api;
    /**
     * May be null; the close handlers then do nothing.
     */
    public CityClickListener listener;

    public AiFileAdapter(Context c, GptApi a, List list, CityClickListener clickListener) {
        this.inflater = LayoutInflater.from(c);
        this.files = list;
        this.api = a;
        this.context = c;
        this.listener = clickListener;
    }

    /**
     * Both close handlers forward only the position; the clicked view is not used.
     */
    private void onPhotoCloseClick(int position, View v) {
        if (listener != null)
            listener.onClick(position);
    }

    private void onFileCloseClick(int position, View v) {
        if (listener != null)
            listener.onClick(position);
    }

    /**
     * Swaps the list by reference and sends no change notification itself.
     */
    public void setFiles(List list) {
        this.files = list;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * The suffix test is case-sensitive and ignores the dot: "a.JPG" and "a.png" give 0, "a.Jpg"
     * and "a.pdf" give 1, and a name such as "xjpeg" also gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        String fname = ((FileData) files.get(position)).getFileName();
        if (fname.endsWith("jpg") || fname.endsWith("JPG") || fname.endsWith("jpeg") || fname.endsWith("JPEG") || fname.endsWith("png") || fname.endsWith("PNG"))
            return 0;
        else
            return 1;
    }

    /**
     * position is captured when the row is bound, and close clicks report that captured index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FileData file = (FileData) files.get(position);
        if (file.getFileName().endsWith("jpg") || file.getFileName().endsWith("JPG") || file.getFileName().endsWith("jpeg") || file.getFileName().endsWith("JPEG") || file.getFileName().endsWith("png") || file.getFileName().endsWith("PNG")) {
            ((ViewHolderPhoto) holder).photoView.setTag(R.id.aiPhotoView, file);
            // Status 1 with a URL loads it directly; status 1 without one fetches a URL first; any
            // other status shows the failure image.
            if (file.getStatus() == 1) {
                if (!TextUtils.isEmpty(file.getUrl())) {
                    ImageLoader.loadRounded(file.getUrl(), ((ViewHolderPhoto) holder).photoView);
                } else {
                    Map map = new HashMap<>();
                    map.put("fileId", file.getFileId());
                    map.put("fileName", file.getFileName());
                    // The request body is JSON built from fileId and fileName, and the returned
                    // body string is used as the image URL; it is not stored back on the file, so
                    // each bind of such a file sends a new request.
                    api.fileSecretDownload(DiscussRequests.toJsonBody(map)).enqueue(new Callback<BaseStringVo>() {
                        @Override
                        public void onFailure(Call<BaseStringVo> call, Throwable t) {
                            // If the holder was rebound to another file while the call ran, the
                            // result is dropped so it cannot overwrite the newer row.
                            if (((ViewHolderPhoto) holder).photoView.getTag(R.id.aiPhotoView) != file)
                                return;
                            ((ViewHolderPhoto) holder).photoView.setImageResource(R.mipmap.img_jiazaishibai);
                        }

                        @Override
                        public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                            if (((ViewHolderPhoto) holder).photoView.getTag(R.id.aiPhotoView) != file)
                                return;
                            // Loading needs an HTTP success, a non-null body and a non-empty body
                            // string; anything else shows the failure image.
                            if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().getBody())) {
                                ImageLoader.loadRounded(response.body().getBody(), ((ViewHolderPhoto) holder).photoView);
                            } else {
                                ((ViewHolderPhoto) holder).photoView.setImageResource(R.mipmap.img_jiazaishibai);
                            }
                        }
                    });
                }
            } else {
                ((ViewHolderPhoto) holder).photoView.setImageResource(R.mipmap.img_jiazaishibai);
            }
            ((ViewHolderPhoto) holder).closeView.setOnClickListener(v -> onPhotoCloseClick(position, v));
        } else {
            // For status 1, the icon is picked by lower-cased suffix. A suffix other than doc,
            // docx, pdf or txt gets the other icon.
            if (file.getStatus() == 1) {
                // Both doc and docx are tested because "docx" does not end with "doc";
                // lower-casing makes "REPORT.PDF" pick the pdf icon.
                if (file.getFileName().toLowerCase().endsWith("doc") || file.getFileName().toLowerCase().endsWith("docx")) {
                    ((ViewHolderFile) holder).typeView.setImageResource(R.mipmap.chat_icon_word);
                } else if (file.getFileName().toLowerCase().endsWith("pdf")) {
                    ((ViewHolderFile) holder).typeView.setImageResource(R.mipmap.chat_icon_pdf);
                } else if (file.getFileName().toLowerCase().endsWith("txt")) {
                    ((ViewHolderFile) holder).typeView.setImageResource(R.mipmap.chat_icon_txt);
                } else {
                    ((ViewHolderFile) holder).typeView.setImageResource(R.mipmap.chat_icon_other);
                }
                ((ViewHolderFile) holder).fileView.setBackgroundResource(R.drawable.bg_trans_solid_eeeeee_7);
            } else {
                ((ViewHolderFile) holder).typeView.setImageResource(R.mipmap.chat_icon_other);
                ((ViewHolderFile) holder).fileView.setBackgroundResource(R.drawable.bg_trans_stroke_eeeeee_7);
            }

            // The name is shown as it is, with an empty string for an empty name.
            if (!TextUtils.isEmpty(file.getFileName())) {
                ((ViewHolderFile) holder).nameView.setText(file.getFileName());
            } else {
                ((ViewHolderFile) holder).nameView.setText("");
            }
            ((ViewHolderFile) holder).closeView.setOnClickListener(v -> onFileCloseClick(position, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType returns only 0 or 1, so the null return at the end is not reached
        // through it.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_photo, viewGroup, false);
            return new ViewHolderPhoto(itemView);
        } else if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_file, viewGroup, false);
            return new ViewHolderFile(itemView);
        }
        return null;
    }

    /**
     * Its four view fields are filled by ButterKnife.bind through the matching generated binding
     * class; they are package-private so that class can assign them.
     */
    public static class ViewHolderFile extends RecyclerView.ViewHolder {
        @BindView(R.id.aiFileView)
        LinearLayout fileView;
        @BindView(R.id.aiTypeView)
        ImageView typeView;
        @BindView(R.id.aiNameView)
        TextView nameView;
        @BindView(R.id.aiCloseView)
        ImageView closeView;

        public ViewHolderFile(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the picture and close views for image rows, bound the same way as ViewHolderFile.
     */
    public static class ViewHolderPhoto extends RecyclerView.ViewHolder {
        @BindView(R.id.aiPhotoView)
        ImageView photoView;
        @BindView(R.id.aiCloseView)
        ImageView closeView;

        public ViewHolderPhoto(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
