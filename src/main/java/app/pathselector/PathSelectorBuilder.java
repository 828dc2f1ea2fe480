/*
 * Declares a fluent builder for a file picker dialog, where each setter returns the builder so
 * calls can chain, and build then produces the FilePickerDialog.
 */
package app.pathselector;

import android.content.Context;

import com.fenverex.dls.pathselector.utils.MConstants;

import app.pathselector.listener.FilePickerItemListener;
import app.pathselector.dialog.FilePickerDialog;

public interface PathSelectorBuilder {

    public PathSelectorBuilder setContext(Context context);

    public PathSelectorBuilder setShowHidden(Boolean showHidden);

    public PathSelectorBuilder setListener(FilePickerItemListener listener);

    public PathSelectorBuilder setShowFile(Boolean showFile);

    public PathSelectorBuilder setSortRule(MConstants.SortRules sortRule);

    /**
     * The suffix setters take varargs, so any number of suffixes, including none, can be passed in
     * one call.
     */
    public PathSelectorBuilder setIncludeSuffixes(String... includes);

    public PathSelectorBuilder setExcludeSuffixes(String... excludes);

    public PathSelectorBuilder setMaxCount(int count);

    public PathSelectorBuilder setStartIndex(int startIndex);

    public PathSelectorBuilder reset();

    public FilePickerDialog build();
}
