/*
 * Drives the card editor's photo album under Robolectric against an in-memory media provider.
 * setUp signs in, empties the picker's static selection, registers MediaRows under the "media"
 * authority and inserts four images across three buckets, and the tests expect three of those rows
 * to be listed. Each test reaches the album through openAlbum, which walks the card screen into
 * the editor and takes the album intent from the editor's started-for-result queue. The tests then
 * tap grid items, return PreviewPhotoActivity's result to the album by hand with receiveResult,
 * and read the album's result intent or SelectionManager's static list.
 */
package com.fenverex.dls.cards;

import static com.fenverex.dls.testing.Settle.until;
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
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.my.view.album.AlbumActivity;
import com.fenverex.dls.ui.my.view.card.CardActivity;
import com.fenverex.dls.ui.my.view.card.EditCardActivity;
import com.fenverex.dls.ui.my.view.card.EditCardFragment;
import com.google.android.material.tabs.TabLayout;
import com.fenverex.dls.ui.my.view.album.PhotoBean;
import com.fenverex.dls.ui.my.view.album.PreviewPhotoActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowActivity;

import picker.SelectionManager;

/** The photo album the card editor opens lists the device's images, previews one and returns the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
        // SelectionManager keeps its selection in static state that outlives a test, so it is
        // emptied first; otherwise photos chosen in one test would count toward the nine-photo cap
        // in the next.
        SelectionManager.clear();
        // The provider must be registered before the inserts below, so that resolver calls on
        // MediaStore's external images URI reach MediaRows.
        Robolectric.buildContentProvider(MediaRows.class).create("media");
        // a.jpg, b.jpg and s.png differ in DATE_TAKEN (3000, 2000, 1000), so a date sort in either
        // direction puts b.jpg at position 1, the photo the first test expects back.
        image("a.jpg", "/sdcard/DCIM/Camera/a.jpg", "Camera", "image/jpeg", 3000);
        image("b.jpg", "/sdcard/DCIM/Camera/b.jpg", "Camera", "image/jpeg", 2000);
        image("s.png", "/sdcard/Pictures/Screenshots/s.png", "Screenshots", "image/png", 1000);
        image("m.gif", "/sdcard/Download/m.gif", "Download", "image/gif", 4000);
    }

    @Test
    public void gridListsImagesPreviewShowsOneAndDoneReturnsIt() {
        AlbumActivity album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.list_view4);
        // until polls because the album fills its grid after the screen opens; the count of 3
        // leaves one of the four inserted rows out.
        until("the images listed", () -> grid.getAdapter().getItemCount() == 3);
        // With no folder chosen, the title shows the all-images name.
        assertEquals("图片", ((TextView) album.findViewById(R.id.tv_album_title)).getText().toString());

        // A tap on the overlay selects the photo without opening the preview, and the done button
        // then counts the selection against the cap of nine.
        Screens.clickItem(grid, 1, R.id.overlay_layout);
        assertEquals("完成(1/9)", ((TextView) album.findViewById(R.id.phone_text)).getText().toString());

        // A tap on the item itself starts the preview for a result; Robolectric only queues that
        // intent, so the test takes it from the queue and builds the preview itself.
        Screens.clickItem(grid, 1);
        Intent next = shadowOf(album).getNextStartedActivityForResult().intent;
        PreviewPhotoActivity preview = Screens.open(PreviewPhotoActivity.class, next);
        RecyclerView pager = preview.findViewById(R.id.list_view4);
        // The pager holds every photo of the current folder and opens at the tapped one: position
        // 1 of 3 reads 2/3, and the badge shows it as the first photo chosen.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.first_text_view_list)).getText().toString());
        assertEquals("1", ((TextView) preview.findViewById(R.id.tv_select_index)).getText().toString());

        Screens.click(preview, R.id.phone_text);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The preview's RESULT_OK and intent reach the album only through this receiveResult call.
        shadowOf(album).receiveResult(next, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        // Once the preview confirms, the album finishes with RESULT_OK and the chosen photos under
        // the extra key as it is spelled there.
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        ArrayList<PhotoBean> chosen = shadowOf(album).getResultIntent().getParcelableArrayListExtra("KEYALLBUMPHOTOSRESULT");
        assertEquals(1, chosen.size());
        assertEquals("/sdcard/DCIM/Camera/b.jpg", chosen.get(0).path);
    }

    @Test
    public void foldersSplitTheImagesAndTheCapAndEmptyPreviewAreRefused() {
        // Seven more Camera rows (DATE_TAKEN 101 to 107) bring the listed images to ten, one more
        // than the cap.
        for (int i = 1; i <= 7; i++) {
            image("c" + i + ".jpg", "/sdcard/DCIM/Camera/c" + i + ".jpg", "Camera", "image/jpeg", 100 + i);
        }
        AlbumActivity album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.list_view4);
        until("the images listed", () -> grid.getAdapter().getItemCount() == 10);

        // Preview with nothing chosen only shows a toast, so no activity is queued.
        Screens.click(album, R.id.tv_preview);
        assertEquals("请先选择图片", Screens.toast());
        assertNull(shadowOf(album).getNextStartedActivityForResult());

        // the editor's grid takes nine pictures: a tenth is refused
        for (int i = 0; i < 10; i++) {
            // The first nine taps select nine photos, and the tenth shows the refusal toast and
            // leaves the static list at 9.
            Screens.clickItem(grid, i, R.id.overlay_layout);
        }
        assertEquals("已选择最多图片数", Screens.toast());
        assertEquals(9, SelectionManager.selectedPhotos.size());

        Screens.click(album, R.id.ll_folder_switch);
        RecyclerView folders = album.findViewById(R.id.rv_folder_list);
        // The folder list has three entries, and entry 2 is Screenshots, which narrows the grid to
        // its single image.
        assertEquals(3, folders.getAdapter().getItemCount());
        Screens.clickItem(folders, 2);
        assertEquals("Screenshots", ((TextView) album.findViewById(R.id.tv_album_title)).getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** A photo chosen under 图片, then Screenshots' photo previewed: tapping the chosen photo's thumbnail keeps the preview on its photo. */
    @Test
    public void anotherFoldersPreviewKeepsItsPhotoWhenTheChosenThumbnailIsTapped() {
        AlbumActivity album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.list_view4);
        until("the images listed", () -> grid.getAdapter().getItemCount() == 3);
        // The first photo of the all-images view is chosen before switching folders, so the
        // thumbnail strip in the later preview holds a photo from another folder.
        Screens.clickItem(grid, 0, R.id.overlay_layout);
        Screens.click(album, R.id.ll_folder_switch);
        Screens.clickItem(album.findViewById(R.id.rv_folder_list), 2);
        assertEquals("Screenshots", ((TextView) album.findViewById(R.id.tv_album_title)).getText().toString());

        Screens.clickItem(grid, 0);
        PreviewPhotoActivity preview = Screens.open(PreviewPhotoActivity.class, shadowOf(album).getNextStartedActivityForResult().intent);
        // Thumbnail 0 is that earlier photo; the counter still reading 1/1 shows the pager stayed
        // on Screenshots' only photo.
        Screens.clickItem(preview.findViewById(R.id.rv_preview_thumbs), 0);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.first_text_view_list)).getText().toString());
    }

    /** The album, as the personal card's editor opens it from the add cell of its picture grid (via the sheet's album choice). */
    private static AlbumActivity openAlbum() {
        CardActivity cards = CardEditorTest.cards();
        // Tab index 2 is the personal card, whose page is the editor's webEditFragment.
        Screens.click(((TabLayout) cards.findViewById(R.id.tablayout)).getTabAt(2).view);
        Screens.click(cards, R.id.first);
        EditCardActivity editor = Screens.follow(cards, EditCardActivity.class);
        EditCardFragment page = editor.webEditFragment;
        until("the personal card page", () -> page.getView() != null);
        RecyclerView pictures = page.requireView().findViewById(R.id.second_list_view);
        until("the add cell", () -> pictures.getAdapter().getItemCount() > 0);
        // The add cell is the grid's last item, so its index is the item count minus one.
        Screens.clickItem(pictures, pictures.getAdapter().getItemCount() - 1);
        Screens.click(Screens.dialogView(Screens.dialog(editor), R.id.le_tv));
        // the screens started before (for no result) share the queue with the album: all are taken
        Intent album = null;
        // The whole queue is read and the last AlbumActivity intent is kept; if none is queued,
        // album stays null and the getIntExtra call below throws NullPointerException.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(editor).getNextStartedActivityForResult()) != null; ) {
            album = AlbumActivity.class.getName().equals(r.intent.getComponent().getClassName()) ? r.intent : album;
        }
        // The editor asks for at most nine photos, the cap the folder test runs into.
        assertEquals(9, album.getIntExtra("KEYALBUMPHOTONUMMAX", 0));
        return Screens.open(AlbumActivity.class, album);
    }

    /**
     * Inserts one row through the content resolver, so it reaches MediaRows and needs the provider
     * from setUp. DATE_MODIFIED is in seconds while DATE_TAKEN is in milliseconds, so a taken
     * value of 3000 gives 3.
     */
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
        /**
         * In-memory database created in onCreate; its rows last as long as the provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names match the MediaStore constants that image() uses as ContentValues
            // keys, so each value lands in its own column.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                    + " bucket_display_name TEXT, _data TEXT, mime_type TEXT, datetaken INTEGER, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every URI reads the one table, and selection, arguments and sort order go straight
            // to SQLite, so the album's own filter and order apply.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given URI; db.insert gives -1 when the insert
            // fails, and that value is appended unchanged.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            // getType returns null, and delete and update report 0 rows without touching the
            // table.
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
