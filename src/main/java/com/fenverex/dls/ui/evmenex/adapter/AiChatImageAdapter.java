/*
 * Shows chat file images in a RecyclerView and gets each image's URL either from the item itself
 * or by asking the server for a download URL by file id. onBindViewHolder chooses the case: items
 * with a URL load straight into the ImageView, and items without one go through loadImage.
 * loadImage posts the fileId and name through GptApi and tracks the call in pendingCalls until its
 * callback ends. The ImageView's keyed tag holds the fileId being waited for, and its plain tag
 * holds the URL shown. Resolved URLs are reported through ImageLoadListener, and clicks on visible
 * items pass their position to CityClickListener.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import app.api2.DiscussRequests;
import app.network.GptApi;
import app.util2.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.AiFileData;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.ui.evmenex.view.AiNewModelActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.MyRoundLayout;

import listener.CityClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AiChatImageAdapter extends RecyclerView.Adapter {


    private LayoutInflater inflater;

    private List<AiFileData> fileList;
    private GptApi apiService;
    private Context context;

    private CityClickListener clickListener;

    public interface ImageLoadListener {
        void onImageLoaded(AiFileData fileData, String url);
    }
    private final ImageLoadListener imageLoadListener;


    public AiChatImageAdapter(Context context, GptApi apiService, List<AiFileData> list, CityClickListener clickListener, ImageLoadListener imageLoadListener) {
        inflater = LayoutInflater.from(context);
        this.fileList = list;
        this.apiService = apiService;
        this.context = context;
        this.clickListener = clickListener;
        this.imageLoadListener = imageLoadListener;
        // Stable ids let RecyclerView match holders to items across data changes; getItemId
        // supplies them.
        setHasStableIds(true);

    }

    public static class ViewHolderImage extends RecyclerView.ViewHolder {

        /**
         * This field hides RecyclerView.ViewHolder's own itemView, so through a ViewHolderImage
         * reference itemView means the item_icon layout, not the row root.
         */
        @BindView(R.id.item_icon)
        MyRoundLayout itemView;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.rl_more)
        RelativeLayout moreView;
        @BindView(R.id.tv_more)
        TextView textView;

        public ViewHolderImage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions fall back to the position itself.
        if (position < 0 || position >= fileList.size()) return position; // 兜底
        String id = fileList.get(position).getFileId();           // 稳定
        // An item with a file id uses the id's hash, so it keeps the same item id when it moves;
        // items without a file id use their position.
        if (!TextUtils.isEmpty(id)) return id.hashCode();
        return position;                                         // 次优兜底
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        final int position = pos;
        final AiFileData data = fileList.get(position);



        // The more flag turns the row into an overflow tile, for example a total of 5 shows "+5"
        // over the image.
        if (data.isMoreFlag()){
            String total = "+" + data.getTotal();
            ViewHolderImage viewHolder = (ViewHolderImage) holder;
            viewHolder.textView.setText(total);
            viewHolder.moreView.setVisibility(View.VISIBLE);
        } else {
            ViewHolderImage viewHolder = (ViewHolderImage) holder;
            viewHolder.moreView.setVisibility(View.GONE);
        }

        // Hidden items show the placeholder, lose their URL tag so the next visible bind reloads
        // them, and stay INVISIBLE so they keep their space.
        if (data.isVisible()) {

            if (!TextUtils.isEmpty(data.getUrl())) {

                ((ViewHolderImage) holder).imageView.setTag(R.id.image_view, null);
                // Clearing the keyed tag first stops a pending download callback from drawing into
                // this view, and the plain tag holds the last URL shown, so an unchanged URL is
                // not loaded again.
                String tag = (String) ((ViewHolderImage) holder).imageView.getTag();

                if (!data.getUrl().equals(tag)) {

                    ImageLoader.loadRounded(data.getUrl(), ((ViewHolderImage) holder).imageView);

                    ((ViewHolderImage) holder).imageView.setTag(data.getUrl());
                }
                ((ViewHolderImage) holder).imageView.setVisibility(View.VISIBLE);

            } else {

                String fileId = data.getFileId();

                // Ids already resolved are not fetched again, and an unfinished earlier call for
                // the same id is cancelled before a new one starts.
                if (!loadedIds.containsKey(fileId)) {

                    Call<BaseStringVo> preCall = pendingCalls.get(fileId);
                    if (preCall != null) {
                        preCall.cancel();
                    }

                    loadImage(((ViewHolderImage) holder).imageView, data, fileId);

                }

                ((ViewHolderImage) holder).imageView.setVisibility(View.VISIBLE);
            }
        } else {
            ((ViewHolderImage) holder).imageView.setImageResource(R.drawable.no_picture);
            ((ViewHolderImage) holder).imageView.setTag(null);

            ((ViewHolderImage) holder).imageView.setVisibility(View.INVISIBLE);
        }

        ((ViewHolderImage) holder).itemView.setOnClickListener(v -> onItemClick(data, position,v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_case_detail_image, viewGroup, false);
        return new ViewHolderImage(view);
    }


    private void onItemClick(AiFileData fileData, int position, View view) {

        if (clickListener != null) {

            // Clicks on hidden items are ignored, and without a listener nothing happens.
            if (!fileData.isVisible()) return;

            clickListener.onClick(position);
        }
    }

    /**
     * pendingCalls maps a fileId to its in-flight request, and loadedIds records ids whose URL was
     * resolved and shown for as long as the adapter lives.
     */
    private final Map<String, Call<BaseStringVo>> pendingCalls = new HashMap<>();
    private final Map<String, Boolean> loadedIds = new HashMap<>();

    private void loadImage(ImageView imageView, AiFileData fileData, String fileId) {
        Map<String, Object> secretDownloadInfo = new HashMap<>();
        secretDownloadInfo.put("fileId", fileId);
        secretDownloadInfo.put("fileName", fileData.getName());

        // The request body is JSON holding fileId and fileName.
        Call<BaseStringVo> call = apiService.fileSecretDownload(DiscussRequests.toJsonBody(secretDownloadInfo));
        pendingCalls.put(fileId, call);

        // Marks the view as waiting for this fileId so the callback can tell whether the view
        // still wants it.
        imageView.setTag(R.id.image_view, fileId);

        call.enqueue(new Callback<BaseStringVo>() {
            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                // 无论成功失败，这个请求都结束了
                pendingCalls.remove(fileId);

                // A non-2xx status, a missing body or an empty URL leaves the view unchanged and
                // the id unmarked, so a later bind requests it again.
                if (!response.isSuccessful() || response.body() == null || TextUtils.isEmpty(response.body().getBody())) {
                    return;
                }

                // 仅当此 ImageView 仍期望此 fileId 时才更新 UI（防复用错位）
                String tag = (String) imageView.getTag(R.id.image_view);
                if (!fileId.equals(tag)) {
                    return;
                }

                // The context must be an AiNewModelActivity, and nothing is drawn once it is
                // destroyed.
                if (((AiNewModelActivity) context).isDestroyed()) {
                    return;
                }

                // The id is marked loaded only after every check has passed.
                loadedIds.put(fileId,true);


                String url = response.body().getBody();
                if (imageLoadListener != null) {
                    imageLoadListener.onImageLoaded(fileData, url);
                }
                ImageLoader.loadRounded(url, imageView);
                // Setting the URL as the plain tag matches what the URL branch of onBindViewHolder
                // compares against.
                imageView.setTag(url); // 统一存 URL，方便复用判断
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
                // A failure, including a cancel, only ends tracking and does not retry.
                pendingCalls.remove(fileId);
            }
        });
    }


}
