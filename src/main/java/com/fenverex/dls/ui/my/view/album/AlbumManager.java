/*
 * Scans the device's external image store on a worker thread and groups the results into AlbumData
 * folders: an "all" folder, a video folder for video MIME types, and one folder per bucket or
 * parent directory. A single shared instance holds the data, so the picker and preview screens
 * read the same folders by index after the scan's callback fires. Every scan resets the data
 * first, and scanMedia is synchronized so overlapping loads run one after another.
 */
package com.fenverex.dls.ui.my.view.album;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenverex.dls.MyApplication;
import com.fenverex.dls.R;

import java.io.File;
import java.util.ArrayList;

import picker.AlbumData;

// 相册管理类（单例）
public class AlbumManager {
    /**
     * Replaced in content by each scan through reset(), never reassigned, so callers holding this
     * reference see the new folders.
     */
    public AlbumData albumData = new AlbumData(); // 存储相册数据

    /**
     * Chooses which name getAllAlbumName returns; scanMedia sets it to 2 before scanning.
     */
    private int filterType; // 过滤类型：1-视频，2-图片

    public static AlbumManager instance; // 单例对象

    // 获取单例实例
    public static AlbumManager getInstance() {
        // Double-checked creation: the synchronized block runs only while no instance exists.
        if (instance == null) {
            synchronized (AlbumManager.class) {
                if (instance == null) {
                    instance = new AlbumManager();
                }
            }
        }
        return instance;
    }

    // 根据过滤类型获取相册名称
    public String getAllAlbumName(Context context) {
        String allAlbumName = context.getString(R.string.album_folder_all);
        if (filterType == 1) {
            allAlbumName = context.getString(R.string.camera_edit_menu_video);
        } else if (filterType == 2) {
            allAlbumName = context.getString(R.string.camera_edit_menu_picture);
        }
        return allAlbumName;
    }

    // 扫描相册
    public void loadAlbums(final LoadCallback callback) {

        // The application context is used so the background scan keeps no activity alive.
        final Context context = MyApplication.instance;

        new Thread(new Runnable() {
            @Override
            public void run() {
                scanMedia(context);
                // Runs on the worker thread after the scan finishes; callers must move to the UI
                // thread themselves.
                callback.onLoaded();
            }
        }).start();
    }

    // 根据索引获取相册中的照片列表
    public ArrayList getPhotos(int index) {
        // The index follows AlbumData's folder order, the same order the picker shows in its
        // folder list.
        return albumData.getFolder(index).photos;
    }

    // 从 文件路径 中提取 文件名称
    public String getFolderName(String folderPath) {
        String folderName = "";
        // For "/storage/DCIM/Camera" the split gives ["", "storage", "DCIM", "Camera"] and
        // "Camera" is returned; "/" splits to an empty array, so "" is returned.
        if (folderPath != null && folderPath.length() != 0) {
            String[] content = folderPath.split("/");
            if (content.length > 0) {
                return content[content.length - 1];
            }
        }
        return folderName;
    }


    // 扫描设备中的图片资源
    private synchronized void scanMedia(Context context) {

        // Resetting first stops a second scan from adding every photo twice.
        albumData.reset();
        filterType = 2;

        // 定义查询的URI
        Uri queryUri = MediaStore.Images.Media.getContentUri("external");

        String[] selectionArgs1 = new String[]{"image/jpeg",
                "image/png"};

        // Only JPEG and PNG rows match, newest first by date taken, so the video branch below
        // never runs for rows from this query.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " +
                MediaStore.Images.Media.MIME_TYPE + "=?";


        Cursor data = context.getContentResolver().query(queryUri, null, selection, selectionArgs1, "datetaken DESC ");


        while (data.moveToNext()) {
            int folderNameIndex = data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int columnDataId = data.getColumnIndex(MediaStore.Images.Media.DATA);


            int _idIndex = data.getColumnIndex(MediaStore.Images.Media._ID);
            String path = data.getString(columnDataId);
            long bucketId = data.getLong(_idIndex);

            // 获取名称，路径，ID 等
            int displayNameIndex = data.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            String displayName = data.getString(displayNameIndex);

            int dateModifiedIndex = data.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
            data.getLong(dateModifiedIndex);

            int mimeTypeIndex = data.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            String mimeType = data.getString(mimeTypeIndex);
            boolean video = mimeType.contains("video");

            data.getColumnIndex(MediaStore.MediaColumns.DURATION);

            // 生成媒体 URI
            Uri uri = video ? ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), bucketId)
                    : ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), bucketId);

            // 创建照片对象
            PhotoBean photoBean = new PhotoBean(displayName, path, uri, mimeType);

            // 加入 '全部' 相册
            String allPic = getAllAlbumName(context);
            String videoAlbum = context.getString(R.string.camera_edit_menu_video);

            if (albumData.hasAllAlbum()) {
                albumData.addToFolder(allPic, "", path, uri);
            }

            // Each photo is first added to the "all" folder, and only then to its own folder.
            albumData.getFolderByName(allPic).addPhoto(photoBean);


            // 加入 '视频' 相册
            if (video) {
                if (!videoAlbum.equals(allPic)) {
                    albumData.addToFolder(videoAlbum, "", path, uri);
                    albumData.getFolderByName(videoAlbum).addPhoto(photoBean);
                }
            }


            // 加入 其他相册
            String folderName;
            String folderPath;

            // When the bucket name column is found at an index above 0, that name serves as both
            // folder name and path; otherwise the parent directory's path and last segment are
            // used.
            if (folderNameIndex > 0) {
                folderName = data.getString(folderNameIndex);
                folderPath = folderName;
            } else {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile == null) {
                    // A photo without a parent directory stays in the "all" folder but joins no
                    // other folder.
                    continue;
                }

                folderPath = parentFile.getAbsolutePath();
                folderName = getFolderName(folderPath);
            }

            albumData.addToFolder(folderName, folderPath, path, uri);
            albumData.getFolderByName(folderName).addPhoto(photoBean);
        }

        // 游标使用完毕后关闭
        data.close();
    }





    // 相关接口
    public interface LoadCallback {
        void onLoaded();
    }
}
