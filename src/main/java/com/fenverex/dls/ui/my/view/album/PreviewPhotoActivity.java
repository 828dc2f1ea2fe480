/*
 * Full-screen pager over either one album folder or the current selection, with a thumbnail strip
 * of the selected photos below it. Opened through start with request code 13, it reads the folder
 * from AlbumManager and the selection from the static SelectionManager, and toggling selection
 * updates SelectionManager directly, so the calling picker only needs to redraw when this screen
 * returns. Paging and thumbnail taps both go through setCurrentIndex, which updates the counter
 * and check mark. Tapping a photo fades the control bars out, or shows them again.
 */
package com.fenverex.dls.ui.my.view.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.fenverex.dls.base.BaseOriActivity;

import app.ui.binding.DualListBinding;

import java.util.ArrayList;

import listener.OnItemClickListener;
import picker.SelectionManager;
import picker.ThumbnailAdapter;

public class PreviewPhotoActivity extends BaseOriActivity implements PhotoPreviewAdapter.PhotoTapListener {

    /**
     * Passed to setResult by finishWithResult; nothing in this class changes it, so back reports
     * RESULT_CANCELED.
     */
    private int resultCode = RESULT_CANCELED;
    private int currentIndex = 0; // 当前预览图片索引

    private DualListBinding binding; // 绑定布局

    /**
     * photoList drives the pager and selectedList the thumbnail strip; both are filled once in
     * loadPhotos.
     */
    private ArrayList<PhotoBean> photoList,//first
            selectedList; //second
    private PhotoPreviewAdapter photoAdapter; //photoList的
    private ThumbnailAdapter thumbnailAdapter; //selectedList的


    private boolean controlsVisible = true; // 控制栏的显隐变量

    /**
     * Set in loadPhotos; when false, the thumbnail strip is hidden and paging skips thumbnail
     * highlighting.
     */
    private boolean hasSelectedPhotos = false;

    private final Handler handler = new Handler(); // 用于显示控制栏
    /**
     * Posted by showControls, and removed by hideControls so a pending show cannot undo a hide.
     */
    private final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {

            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    };


    // 启动预览页
    public static void start(Activity activity, int albumIndex, int position) {
        Intent intent = new Intent(activity, PreviewPhotoActivity.class);
        intent.putExtra("KEYOFPREVIEWALBUMITEMINDEX", albumIndex);
        intent.putExtra("KEYOFPREVIEWPHOTOINDEX", position);
        activity.startActivityForResult(intent, 13);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DualListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

        loadPhotos();
    }


    @Override
    public void onBackPressed() {
        finishWithResult();
    }



    // 初始化视图组件
    private void initViews() {

        bindListeners();

        photoList = new ArrayList<>();
        selectedList = new ArrayList<>();

        // 预览器配置
        photoAdapter = new PhotoPreviewAdapter(this, photoList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.secondListView.setLayoutManager(layoutManager);
        binding.secondListView.setAdapter(photoAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.secondListView);
        // After each scroll state change, the snapped page's position is read; if it differs from
        // currentIndex, the counter and check mark update, and the matching thumbnail is
        // highlighted when that photo is in the selection.
        binding.secondListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView == null) {
                    return;
                }
                int index = layoutManager.getPosition(snapView);
                if (currentIndex == index) {
                    return;
                }
                setCurrentIndex(index);


                if (hasSelectedPhotos) {
                    PhotoBean bean = photoList.get(index);
                    // contains and indexOf match photos by path through PhotoBean.equals, even
                    // when they are different objects.
                    if (selectedList.contains(bean)) {
                        int secondIndex = selectedList.indexOf(bean);
                        thumbnailAdapter.highlight(secondIndex);
                    }
                }
            }
        });

        thumbnailAdapter = new ThumbnailAdapter(this, selectedList, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                thumbnailAdapter.highlight(position);

                PhotoBean bean = selectedList.get(position);
                int index = photoList.indexOf(bean);
                // The selected photo may not be in the folder being previewed, in which case the
                // pager stays where it is.
                if (index == -1) {
                    return;
                }
                binding.secondListView.scrollToPosition(index);

                setCurrentIndex(index);
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.listView.setLayoutManager(layoutManager1);
        binding.listView.setAdapter(thumbnailAdapter);
    }



    // 加载照片到列表
    private void loadPhotos() {

        // Missing extras default to folder 0, first photo.
        int albumIndex = getIntent().getIntExtra("KEYOFPREVIEWALBUMITEMINDEX", 0);
        int position = getIntent().getIntExtra("KEYOFPREVIEWPHOTOINDEX", 0);

        //二者都要加入
        if (albumIndex == -1) {
            photoList.addAll(SelectionManager.selectedPhotos);
            selectedList.addAll(SelectionManager.selectedPhotos);
        } else {
            photoList.addAll(AlbumManager.instance.getPhotos(albumIndex));
            selectedList.addAll(SelectionManager.selectedPhotos);
        }

        if (selectedList.size() > 0) {
            hasSelectedPhotos = true;
        } else {
            hasSelectedPhotos = false;
        }
        updateThumbnailVisibility();
        photoAdapter.notifyDataSetChanged();

        // currentIndex is set before scrolling, so the scroll listener returns early for this
        // position; for position 4 of 20 photos the counter reads "5/20".
        currentIndex = position;
        binding.secondListView.scrollToPosition(position);

        binding.subtitleText.setText((currentIndex + 1) + "/" + photoList.size());
        updateCheckState();
    }


    // 显示控制栏
    private void showControls() {
        controlsVisible = true;
        handler.post(showControlsRunnable);
    }

    // 隐藏控制栏（点击隐藏）
    private void hideControls() {
        // One 300 ms fade is shared by the top bar, bottom bar and thumbnail strip.
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If showControls ran during the fade, controlsVisible is true again and the bars
                // are not hidden.
                if (controlsVisible) {
                    return;
                }
                binding.topLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.listView.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeOut.setDuration(300);
        binding.topLayout.startAnimation(fadeOut);
        binding.bottomLayout.startAnimation(fadeOut);
        binding.listView.startAnimation(fadeOut);

        controlsVisible = false;
        handler.removeCallbacks(showControlsRunnable);
    }

    // 切换显隐
    private void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }


    // 图片点击
    @Override
    public void onPhotoTap(int position) {
        toggleControls();
    }




    /**
     * Reports done=false, so the picker redraws its grid instead of returning its result.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("KEYOFPREVIEWCLICKDONE", false);
        setResult(resultCode, intent);
        finish();
    }


    // 设置当前预览位置，更新UI
    private void setCurrentIndex(int index) {
        currentIndex = index;
        binding.subtitleText.setText((currentIndex + 1) + "/" + photoList.size());
        updateCheckState();
    }

    // 根据是否有已选图片显示缩略图列表
    private void updateThumbnailVisibility() {
        if (hasSelectedPhotos) {
            binding.listView.setVisibility(View.VISIBLE);
        } else {
            binding.listView.setVisibility(View.GONE);
        }
    }


    // 绑定事件监听器
    private void bindListeners() {
        binding.iconImage.setOnClickListener(view -> finishWithResult()); // 返回
        binding.middleLayout.setOnClickListener(view -> toggleSelect()); // 选择
        binding.iconImage.setOnClickListener(view -> finishWithResult()); // 返回
        // The done button returns RESULT_OK with done=true, which makes the picker return its
        // result at once.
        binding.titleText.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("KEYOFPREVIEWCLICKDONE", true);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    // 更新照片的选择状态
    private void updateCheckState() {

        // currentIndex must be a valid index into photoList; the check mark shows
        // SelectionManager's label for a selected photo.
        PhotoBean bean = photoList.get(currentIndex);
        if (bean.selected) {
            binding.footerText.setSelected(true);
            String selectionNum = SelectionManager.getSelectionLabel(photoList.get(currentIndex));
            binding.footerText.setText(selectionNum);
        } else {
            binding.footerText.setSelected(false);
            binding.footerText.setText(null);
        }


        binding.titleText.setVisibility(View.VISIBLE);
        // For example, 2 selected with a limit of 9 gives "完成2/9".
        binding.titleText.setText("完成" + SelectionManager.getSelectedCount() + "/" + SelectionManager.maxCount);
    }


    private void toggleSelect() {

        PhotoBean photoBean = photoList.get(currentIndex);
        if (!photoBean.selected) {

            // A return of -1 means the limit is reached and the photo is not added, so only a
            // toast is shown.
            int returnValue = SelectionManager.addSelection(photoBean);
            if (returnValue == -1) {
                Toast.makeText(this, "当前已选择最多图片数", Toast.LENGTH_SHORT).show();
            }
        } else {
            SelectionManager.removeSelection(photoBean);
        }
        updateCheckState();
    }
}
