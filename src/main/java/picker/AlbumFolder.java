package picker;

import android.net.Uri;

import com.fenverex.dls.ui.my.view.album.PhotoBean;

import java.util.ArrayList;

/**
 * One folder of the album: its name, where it lies, its cover (the first photo added, the newest
 * one since the scan runs newest first) and its photos in scan order.
 */
public class AlbumFolder {

    public String name;

    public String path;

    public String coverPath;

    public Uri coverUri;

    public ArrayList<PhotoBean> photos = new ArrayList<>();

    public AlbumFolder(String name, String path, String coverPath, Uri coverUri) {
        this.name = name;
        this.path = path;
        this.coverPath = coverPath;
        this.coverUri = coverUri;
    }

    public void addPhoto(PhotoBean photo) {
        photos.add(photo);
    }
}
