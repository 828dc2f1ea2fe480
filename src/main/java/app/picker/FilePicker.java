package app.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import app.pathselector.PathSelectorBuilder;
import app.pathselector.dialog.FilePickerDialog;
import app.pathselector.listener.FilePickerItemListener;
import com.fenverex.dls.pathselector.utils.MConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds and shows the file picker (FilePickerDialog) over an activity. */
public final class FilePicker implements PathSelectorBuilder {
    private Context context;
    private boolean showHidden;
    private FilePickerItemListener listener;
    private final List<String> includes = new ArrayList<>();
    private final List<String> excludes = new ArrayList<>();

    private FilePicker(Activity activity) {
        this.context = activity;
    }

    /** The picker reports through its listener; the request code is not used. */
    public static PathSelectorBuilder create(Activity activity, int requestCode) {
        return new FilePicker(activity);
    }

    @Override
    public PathSelectorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public PathSelectorBuilder setShowHidden(Boolean showHidden) {
        this.showHidden = showHidden;
        return this;
    }

    @Override
    public PathSelectorBuilder setListener(FilePickerItemListener listener) {
        this.listener = listener;
        return this;
    }

    /** The dialog always lists files, after the folders, each by name. */
    @Override
    public PathSelectorBuilder setShowFile(Boolean showFile) {
        return this;
    }

    @Override
    public PathSelectorBuilder setSortRule(MConstants.SortRules sortRule) {
        return this;
    }

    @Override
    public PathSelectorBuilder setIncludeSuffixes(String... suffixes) {
        includes.addAll(Arrays.asList(suffixes));
        return this;
    }

    @Override
    public PathSelectorBuilder setExcludeSuffixes(String... suffixes) {
        excludes.addAll(Arrays.asList(suffixes));
        return this;
    }

    /** A tapped file goes to the listener, one at a time; the list starts at its top. */
    @Override
    public PathSelectorBuilder setMaxCount(int count) {
        return this;
    }

    @Override
    public PathSelectorBuilder setStartIndex(int startIndex) {
        return this;
    }

    /** Back to the picker's defaults for what the builder keeps between uses (no listener yet). */
    @Override
    public PathSelectorBuilder reset() {
        listener = null;
        return this;
    }

    /** Shows the picker at the device's shared storage (the app's own files where that is absent). */
    @Override
    public FilePickerDialog build() {
        File root = Environment.getExternalStorageDirectory();
        if (root == null || !root.isDirectory()) {
            root = context.getFilesDir();
        }
        FilePickerDialog dialog = new FilePickerDialog(context, root, showHidden, includes, excludes, listener);
        dialog.show();
        return dialog;
    }
}
