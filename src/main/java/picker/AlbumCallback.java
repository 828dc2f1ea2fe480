package picker;

/** The album screen's answer to a tap on a folder in the folder list. */
public interface AlbumCallback {
    void onFolderSelected(int position);
}
