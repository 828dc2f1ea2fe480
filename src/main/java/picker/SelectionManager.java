package picker;

import com.fenverex.dls.ui.my.view.album.PhotoBean;

import java.util.ArrayList;

/**
 * The photos picked in one album session, in the order they were picked, shared by the album grid
 * and the preview page. A photo's number is its place in this order, counted from 1.
 */
public class SelectionManager {

    public static ArrayList<PhotoBean> selectedPhotos = new ArrayList<>();

    /** How many photos may be picked; the album screen sets it from its caller's extra. */
    public static int maxCount = 9;

    /** Adds the photo and returns its number, or -1 when maxCount photos are picked already. */
    public static int select(PhotoBean photo) {
        if (selectedPhotos.size() >= maxCount) {
            return -1;
        }
        selectedPhotos.add(photo);
        return selectedPhotos.size();
    }

    public static void deselect(PhotoBean photo) {
        selectedPhotos.remove(photo);
    }

    /** As select, and marks the photo selected when it was taken. */
    public static int addSelection(PhotoBean photo) {
        int number = select(photo);
        if (number != -1) {
            photo.selected = true;
        }
        return number;
    }

    /** As deselect, and marks the photo not selected. */
    public static void removeSelection(PhotoBean photo) {
        deselect(photo);
        photo.selected = false;
    }

    /** The photo's number as text ("1" for the first picked), or "" when it is not picked. */
    public static String getDisplayIndex(PhotoBean photo) {
        int index = selectedPhotos.indexOf(photo);
        return index == -1 ? "" : String.valueOf(index + 1);
    }

    public static String getSelectionLabel(PhotoBean photo) {
        return getDisplayIndex(photo);
    }

    public static int getSelectedCount() {
        return selectedPhotos.size();
    }

    public static void clear() {
        selectedPhotos.clear();
    }
}
