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
    private final int requestCode;
    private boolean showHidden;
    private boolean showFile = true;
    private FilePickerItemListener listener;
    private MConstants.SortRules sortRule = MConstants.SortRules.SORT_NAME_ASC;
    private final List<String> includes = new ArrayList<>();
    private final List<String> excludes = new ArrayList<>();
    private int maxCount = 1;
    private int startIndex;

    private FilePicker(Activity activity, int requestCode) {
        this.context = activity;
        this.requestCode = requestCode;
    }

    public static PathSelectorBuilder create(Activity activity, int requestCode) {
        return new FilePicker(activity, requestCode);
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

    @Override
    public PathSelectorBuilder setShowFile(Boolean showFile) {
        this.showFile = showFile;
        return this;
    }

    @Override
    public PathSelectorBuilder setSortRule(MConstants.SortRules sortRule) {
        this.sortRule = sortRule;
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

    @Override
    public PathSelectorBuilder setMaxCount(int count) {
        this.maxCount = count;
        return this;
    }

    @Override
    public PathSelectorBuilder setStartIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    /** Back to the picker's defaults for what the builder keeps between uses (no listener yet). */
    @Override
    public PathSelectorBuilder reset() {
        listener = null;
        startIndex = 0;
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
