package com.fenverex.dls.p10;

import static com.fenverex.dls.p10.P10.row;
import static com.fenverex.dls.p10.P10.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.my.view.album.AlbumActivity;
import com.fenverex.dls.ui.my.view.album.PhotoBean;
import com.fenverex.dls.ui.my.view.album.PreviewPhotoActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import picker.SelectionManager;

/** J70: the card editor's photo album lists the device's images, previews one and returns the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        P10.signIn();
        SelectionManager.clear();
        Robolectric.buildContentProvider(MediaRows.class).create("media");
        image("a.jpg", "/sdcard/DCIM/Camera/a.jpg", "Camera", "image/jpeg", 3000);
        image("b.jpg", "/sdcard/DCIM/Camera/b.jpg", "Camera", "image/jpeg", 2000);
        image("s.png", "/sdcard/Pictures/Screenshots/s.png", "Screenshots", "image/png", 1000);
        image("m.gif", "/sdcard/Download/m.gif", "Download", "image/gif", 4000);
    }

    @Test
    public void gridListsImagesPreviewShowsOneAndDoneReturnsIt() {
        AlbumActivity album = openAlbum(5);
        RecyclerView grid = album.findViewById(R.id.list_view4);
        until("the images listed", () -> grid.getAdapter().getItemCount() == 3);
        assertEquals("图片", ((TextView) album.findViewById(R.id.tv_album_title)).getText().toString());

        row(grid, 1).findViewById(R.id.overlay_layout).performClick();
        assertEquals("完成(1/5)", ((TextView) album.findViewById(R.id.phone_text)).getText().toString());

        row(grid, 1).performClick();
        Intent next = shadowOf(album).getNextStartedActivityForResult().intent;
        PreviewPhotoActivity preview = Robolectric.buildActivity(PreviewPhotoActivity.class, next).setup().get();
        RecyclerView pager = preview.findViewById(R.id.list_view4);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.first_text_view_p7)).getText().toString());
        assertEquals("1", ((TextView) preview.findViewById(R.id.tv_select_index)).getText().toString());

        preview.findViewById(R.id.phone_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(album).receiveResult(next, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        ArrayList<PhotoBean> chosen = shadowOf(album).getResultIntent().getParcelableArrayListExtra("KEYALLBUMPHOTOSRESULT");
        assertEquals(1, chosen.size());
        assertEquals("/sdcard/DCIM/Camera/b.jpg", chosen.get(0).path);
    }

    @Test
    public void foldersSplitTheImagesAndTheCapAndEmptyPreviewAreRefused() {
        AlbumActivity album = openAlbum(1);
        RecyclerView grid = album.findViewById(R.id.list_view4);
        until("the images listed", () -> grid.getAdapter().getItemCount() == 3);

        album.findViewById(R.id.tv_preview).performClick();
        assertEquals("请先选择图片", P10.toast());
        assertNull(shadowOf(album).getNextStartedActivityForResult());

        row(grid, 0).findViewById(R.id.overlay_layout).performClick();
        row(grid, 2).findViewById(R.id.overlay_layout).performClick();
        assertEquals("已选择最多图片数", P10.toast());
        assertEquals(1, SelectionManager.selectedPhotos.size());

        album.findViewById(R.id.ll_folder_switch).performClick();
        RecyclerView folders = album.findViewById(R.id.rv_folder_list);
        assertEquals(3, folders.getAdapter().getItemCount());
        row(folders, 2).performClick();
        assertEquals("Screenshots", ((TextView) album.findViewById(R.id.tv_album_title)).getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    private static AlbumActivity openAlbum(int max) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AlbumActivity.class);
        intent.putExtra("KEYALBUMPHOTONUMMAX", max);
        return Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
    }

    private static void image(String name, String path, String bucket, String mime, long taken) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.DATA, path);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        row.put(MediaStore.Images.Media.MIME_TYPE, mime);
        row.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, taken / 1000);
        ApplicationProvider.getApplicationContext().getContentResolver()
                .insert(MediaStore.Images.Media.getContentUri("external"), row);
    }

    /** The device's media store: one table of image rows, queried as MediaStore answers. */
    public static class MediaRows extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                    + " bucket_display_name TEXT, _data TEXT, mime_type TEXT, datetaken INTEGER, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
