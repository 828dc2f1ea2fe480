/*
 * Shows a JSON list of files as swipeable pages with a "current/total" counter. start packs the
 * JSON and the start index into the intent, and onCreate binds the views before loadIntentData
 * parses the list. Files with an empty URL are resolved one at a time. fetchUrl sends a request
 * for pendingFiles[pendingIndex], and its callback writes the returned URL back into images and
 * calls continueFetch, which sends the next request or, after the last one, builds the pager.
 * Requests never overlap, because each is sent only from the previous one's callback.
 */
package com.fenverex.dls.ui.evmenex.view;

import preview.FileItem;

import util.StatusBarUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.network.GptApi;
import app.api2.DiscussRequests;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.AiFileData;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ApiClientFactory;
import network.ServiceLocator;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagePreviewActivity extends BaseOriActivity{

    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.image_preview_text_view)
    TextView textView;
    @BindView(R.id.image_preview_close_view)
    ImageView closeView;
    /**
     * Page to open first; reset to 0 when it falls outside images.
     */
    public int startIndex = 0;
    /**
     * Position in pendingFiles of the request now in flight.
     */
    public int pendingIndex = 0;
    @BindView(R.id.page_view)
    ViewPager2 pageView;
    public PageAdapter pageAdapter;
    public GptApi fileService;
    /**
     * Entry k is the position in images of pendingFiles entry k, so a fetched URL can be written
     * back to the right image.
     */
    public List nullUrlIndices = new ArrayList<Integer>();
    public List images;
    public List pendingFiles = new ArrayList<AiFileData>();
    /**
     * One FileItem per image, in images order; the adapter casts each one to Fragment.
     */
    public List pageItems= new ArrayList();

    /**
     * Static accessors that the anonymous callbacks below use to read the activity's state.
     */
    public static List getImages(ImagePreviewActivity activity) {
        return activity.images;
    }

    public static int getPendingIndex(ImagePreviewActivity activity) {
        return activity.pendingIndex;
    }

    public static List getNullUrlIndices(ImagePreviewActivity activity) {
        return activity.nullUrlIndices;
    }

    public static void resumeFetch(ImagePreviewActivity activity) {
        activity.continueFetch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_image_preview);
        ButterKnife.bind(this);
        // The status bar is made transparent before setupViews sizes barView to the status bar
        // height, so the top bar sits below it.
        makeStatusBarTransparent();
        setupViews();
        loadIntentData();
    }

    /**
     * Empty body; registering it still makes the top bar clickable, so taps there stop at it.
     */
    private static void onTopClick(View view) {

    }

    private void setupViews() {
        // The base URL is set before the Retrofit client is fetched and the GptApi service is
        // created from it.
        ServiceLocator.setBaseUrl("https://www.fenverex.com/");
        fileService = ApiClientFactory.getRetrofit().create(GptApi.class);
        barView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        topView.setOnClickListener(ImagePreviewActivity::onTopClick);
        closeView.setOnClickListener(this::onCloseClick);
        pageView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Integer addition happens before concatenation, so position 2 of 5 images shows
                // "3/5".
                String txt = position + 1 + "/" + getImages(ImagePreviewActivity.this).size();
                textView.setText(txt);
            }
        });
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * list must be the JSON array of AiFileData that loadIntentData parses; index is the page to
     * open first.
     */
    public static void start(Activity activity, String list, int index) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("IMAGE_LIST", list);
        intent.putExtra("IMAGE_INDEX", index);
        activity.startActivity(intent);
    }

    /**
     * Serves one page per entry of items; the page count is the list size.
     */
    public class PageAdapter extends FragmentStateAdapter {

        public List items;

        public PageAdapter(FragmentActivity activity, List items) {
            super(activity);
            this.items = items;
        }

        @Override
        public Fragment createFragment(int position) {
            // Each item must be a Fragment or the cast throws; the adapter keeps a reference to
            // items rather than a copy.
            return (Fragment) items.get(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private void loadIntentData() {
        startIndex = getIntent().getIntExtra("IMAGE_INDEX", 0);
        String listString = getIntent().getStringExtra("IMAGE_LIST");
        // A missing or empty list leaves the pager without an adapter and the counter unchanged.
        if (!TextUtils.isEmpty(listString)) {
            try {
                loadingDialog.show();
                images = new Gson().fromJson(listString, new TypeToken<List<AiFileData>>(){}.getType());
                for (int i = 0; i < images.size(); i++) {
                    // Every file without a URL is queued for fetching; for example, empty URLs at
                    // positions 1 and 3 give two pendingFiles and nullUrlIndices [1, 3].
                    if (TextUtils.isEmpty(((AiFileData)images.get(i)).getUrl())) {
                        pendingFiles.add((AiFileData) images.get(i));
                        nullUrlIndices.add(i); // 将空URL的索引保存起来
                    }
                }
                if (!pendingFiles.isEmpty()) {
                    pendingIndex = 0;
                    fetchUrl();
                } else {
                    for (AiFileData file : (List<AiFileData>) images) {
                        pageItems.add(new FileItem(file));
                    }
                    pageAdapter = new PageAdapter(this, pageItems);
                    pageView.setAdapter(pageAdapter);
                    // An out-of-range start index falls back to the first page; for example, 7
                    // with 5 images becomes 0.
                    if (startIndex > images.size() - 1 || startIndex < 0) {
                        startIndex = 0;
                    }
                    String txt = (startIndex + 1) + "/" + images.size();
                    textView.setText(txt);
                    pageView.setCurrentItem(startIndex);
                    loadingDialog.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void continueFetch() {
        // Advances while a later pending file remains. With 3 pending files it fetches 0, 1 and 2;
        // after the callback for 2, the check 2 < 2 fails and the pages are built.
        if (pendingIndex < pendingFiles.size() - 1) {
            pendingIndex++;
            fetchUrl();
        } else {
            // 完成所有请求后再处理数据
            for (AiFileData file : (List<AiFileData>) images) {
                pageItems.add(new FileItem(file));
            }
            pageAdapter = new PageAdapter(this, pageItems);
            pageView.setAdapter(pageAdapter);
            if (startIndex > images.size() - 1 || startIndex < 0) {
                startIndex = 0;
            }
            String txt = (startIndex + 1) + "/" + images.size();
            textView.setText(txt);
            pageView.setCurrentItem(startIndex);
            loadingDialog.dismiss();
        }
    }

    public final void fetchUrl() {
        Map<String, Object> params = new HashMap<>();
        // The request carries the pending file's id and name as a JSON body.
        params.put("fileId", ((AiFileData)pendingFiles.get(pendingIndex)).getFileId());
        params.put("fileName", ((AiFileData)pendingFiles.get(pendingIndex)).getName());
        RequestBody body = DiscussRequests.toJsonBody(params);
        fileService.fileSecretDownload(body).enqueue(new Callback<BaseStringVo>(){

            @Override
            public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                // Only a successful reply with a non-empty body string updates the URL.
                // pendingIndex still names the file this request was for, because it changes only
                // in continueFetch.
                if (response.isSuccessful()  && response.body() != null && !TextUtils.isEmpty(response.body().getBody())) {
                    ((AiFileData) getImages(ImagePreviewActivity.this).get((Integer) getNullUrlIndices(ImagePreviewActivity.this).get(getPendingIndex(ImagePreviewActivity.this)))).setUrl(response.body().getBody());
                }
                continueFetch();
            }

            @Override
            public void onFailure(Call<BaseStringVo> call, Throwable t) {
                // A failed request leaves that URL empty but still moves on, so one failure stops
                // neither the remaining fetches nor the building of the pager.
                continueFetch();
            }
        });
    }

}
