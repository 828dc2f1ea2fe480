package picker;

import android.net.Uri;

import java.util.ArrayList;

/**
 * The folders one album scan found, in the order they were first met. Folders are keyed by name.
 */
public class AlbumData {

    public ArrayList<AlbumFolder> folders = new ArrayList<>();

    public AlbumFolder getFolder(int index) {
        return folders.get(index);
    }

    /**
     * Makes sure a folder of this name exists; the first call for a name creates it, with the
     * photo it is called for as its cover. Later calls for the same name change nothing.
     */
    public void addToFolder(String name, String folderPath, String photoPath, Uri photoUri) {
        if (getFolderByName(name) == null) {
            folders.add(new AlbumFolder(name, folderPath, photoPath, photoUri));
        }
    }

    /** The folder of this name, or null when none was added. */
    public AlbumFolder getFolderByName(String name) {
        for (AlbumFolder folder : folders) {
            if (folder.name != null && folder.name.equals(name)) {
                return folder;
            }
        }
        return null;
    }

    /** Drops every folder before a new scan. */
    public void reset() {
        folders.clear();
    }

    /** Every scan keeps an "all photos" folder, which holds each photo found. */
    public boolean hasAllAlbum() {
        return true;
    }
}
