/*
 * Shows a photo picker: a four-column grid of one album folder's photos, a popup list of folders
 * to switch between, and buttons to preview, finish or leave. Album data comes from AlbumManager's
 * background scan and is applied on the UI thread once loaded, with the grid starting on the first
 * folder. Selection state lives in the static SelectionManager, which PreviewPhotoActivity shares,
 * so this screen only refreshes its grid and count label when a preview returns under request code
 * 13. Finishing packs the selected photos into the result intent, and SelectionManager is cleared
 * when the screen finishes or is destroyed.
 */
package com.fenverex.dls.ui.my.view.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenverex.dls.base.BaseOriActivity;

import java.util.ArrayList;

import app.ui.binding.CaseListBinding;
import log.Logger;
import picker.AlbumCallback;
import picker.AlbumData;
import picker.AlbumFolder;
import picker.AlbumFolderAdapter;
import picker.SelectionManager;

public class AlbumActivity extends BaseOriActivity implements AlbumCallback, PhotoAdapter.PhotoSelectListener {


    private CaseListBinding binding; // 绑定布局

    /**
     * Set only by the load callback, so it stays null until the scan ends; onAlbumItemSelect
     * checks for that.
     */
    private AlbumData albumData;

    private ArrayList<PhotoBean> photoList, selectedList;
    private PhotoAdapter photoAdapter;

    private GridLayoutManager gridManager;


    private ArrayList<AlbumFolder> folderList;
    private AlbumFolderAdapter folderAdapter;


    /**
     * Index into the folder list, passed to the preview so it loads the same folder; 0 matches the
     * first folder the grid shows after loading.
     */
    private int currentFolderIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CaseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        bindListeners();
    }


    // 初始化组件
    private void initViews() {

        // The limit is stored statically, so both this screen's label and the preview's label read
        // the same value; it is 9 when the caller passes no limit.
        SelectionManager.maxCount = getIntent().getIntExtra("KEYALBUMPHOTONUMMAX", 9);
        selectedList = new ArrayList<>();


        photoList = new ArrayList<>();
        photoAdapter = new PhotoAdapter(this, photoList, this);
        gridManager = new GridLayoutManager(this, 4);
        binding.secondListView.setLayoutManager(gridManager);
        binding.secondListView.setAdapter(photoAdapter);


        folderList = new ArrayList<>();
        folderAdapter = new AlbumFolderAdapter(this, folderList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(folderAdapter);


        // loadAlbums calls back on its worker thread, so the views and lists are touched only
        // inside runOnUiThread.
        AlbumManager.getInstance().loadAlbums(new AlbumManager.LoadCallback() {
            @Override
            public void onLoaded() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        albumData = AlbumManager.getInstance().albumData;

                        // With no folders the grid stays empty and the title keeps its layout
                        // text.
                        if (albumData.folders != null && albumData.folders.size() > 0) {

                            photoList.addAll(albumData.folders.get(0).photos);
                            Logger.debug("dataList = " + photoList.size());
                            photoAdapter.notifyDataSetChanged();


                            for (int i = 0; i < albumData.folders.size() - 1; i++) {
                                Logger.debug("目录 " + albumData.getFolder(i).name + " size " + albumData.getFolder(i).photos.size());
                            }

                            // 更新标题（首个目录名称）
                            binding.titleText.setText(albumData.folders.get(0).name);
                        }
                    }
                });
            }
        });
    }


    private void returnResult() {
        Intent intent = new Intent();
        // addAll copies the references into this activity's own list, so the
        // SelectionManager.clear() after finish() does not empty the list already placed in the
        // intent.
        selectedList.addAll(SelectionManager.selectedPhotos);
        // PhotoBean is Parcelable, which lets the whole list travel in the result intent.
        intent.putParcelableArrayListExtra("KEYALLBUMPHOTOSRESULT", selectedList);
        setResult(RESULT_OK, intent);
        finish();
        SelectionManager.clear();

        Logger.debug("resultFast " + selectedList.size());
    }


    // 绑定事件监听器
    private void bindListeners() {

        // 返回按钮
        binding.avatarImage.setOnClickListener(this::onBackView);

        // 目录切换按钮
        binding.contentLayout.setOnClickListener(this::onAlbumItemSelect);

        // 预览按钮
        binding.countText.setOnClickListener(this::onPreviewView);

        // 完成按钮
        binding.subtitleText.setOnClickListener(this::onCompleteView);


        // 点击空白区域弹窗自动关闭
        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.footerLayout.setVisibility(View.GONE);
            }
        });
    }




    /**
     * For example, 3 selected with the default limit gives "完成(3/9)".
     */
    private void updateConfirmText() {
        binding.subtitleText.setText("完成(" + SelectionManager.selectedPhotos.size() + "/" + SelectionManager.maxCount + ")");
    }


    // 照片项点击（打开预览）
    @Override
    public void onItemClick(int position) {
        // The position is within the current folder; the preview loads that same folder's list
        // from AlbumManager, so the two indexes line up.
        PreviewPhotoActivity.start(this, currentFolderIndex, position);
    }


    @Override
    public void onItemSelected(int position) {
        updateConfirmText();
    }


    // 选择目录项
    @Override
    public void onFolderSelected(int position) {

        // The position indexes folderList, which onAlbumItemSelect fills from albumData.folders,
        // so a folder can only be picked after the popup has been opened and filled.
        AlbumFolder folder = folderList.get(position);

        binding.footerLayout.setVisibility(View.GONE);
        binding.titleText.setText(folder.name);

        photoList.clear();
        photoList.addAll(folder.photos);
        photoAdapter.notifyDataSetChanged();

        // 保存当前目录索引
        currentFolderIndex = position;
    }


    // 处理预览页返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Selections may change while the preview is open, so unless the user pressed done there,
        // the grid and count are redrawn on both OK and cancel; back in the preview always reports
        // cancel.
        if (resultCode == RESULT_OK) {
            if (requestCode == 13) {
                boolean doneClick = data.getBooleanExtra("KEYOFPREVIEWCLICKDONE", false);
                if (doneClick) {
                    returnResult(); // 预览页点击完成，返回结果
                } else {
                    photoAdapter.notifyDataSetChanged(); // 更新选中状态
                    updateConfirmText();
                }
            }
        } else {
            if (requestCode == 13) {
                photoAdapter.notifyDataSetChanged();
                updateConfirmText();
            }
        }
    }


    // 目录切换
    public void onAlbumItemSelect(View view) {
        // footerLayout holds the folder popup, and this handler toggles its visibility.
        if (binding.footerLayout.getVisibility() == View.VISIBLE) {
            binding.footerLayout.setVisibility(View.GONE);
            Logger.debug("onAlbumItemSelect GONE");
        } else {
            binding.footerLayout.setVisibility(View.VISIBLE);
            Logger.debug("onAlbumItemSelect VISIBLE");

            // The folder list is filled once, lazily, from albumData. It stays empty until the
            // album load callback has set albumData.
            if (folderList.size() == 0 && albumData != null) {
                folderList.addAll(albumData.folders);
                Logger.debug("onAlbumItemSelect size " + folderList.size());
                folderAdapter.notifyDataSetChanged();
            }
        }
    }

    // 返回
    public void onBackView(View view) {
        finish();
        SelectionManager.clear();
    }

    // 完成
    public void onCompleteView(View view) {
        returnResult();
    }

    // 预览
    public void onPreviewView(View view) {
        if (SelectionManager.selectedPhotos != null && SelectionManager.selectedPhotos.size() > 0) {
            // An album index of -1 tells the preview to page through only the selected photos.
            PreviewPhotoActivity.start(this, -1, 0);
        } else {
            showToast("请先选择图片");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also clears when the activity is torn down without going through returnResult or the
        // back button, so stale selections do not reach the next picker.
        SelectionManager.clear();
    }
}
