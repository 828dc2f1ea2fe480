/*
 * Builds its view tree in code: a padded title showing the current folder's absolute path above a
 * RecyclerView whose adapter reads the shared entries list by position. open() is the only place
 * that changes folder. It sets current, rebuilds entries from the folder's children and notifies
 * the adapter. Row clicks call open() for folders or hand files to the listener, and
 * handleBackPress() climbs through open() until current equals root. The hidden-file flag and the
 * lowercased includes and excludes are fixed in the constructor and apply to every folder opened.
 */
package app.pathselector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pathselector.listener.FilePickerItemListener;
import app.picker.view.FilePickerViewHolder;
import com.fenverex.dls.pathselector.entity.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The file picker: a folder's entries (folders first, by name), starting at the root folder.
 * A folder opens; a file goes to the listener. Back goes up a folder, and closes at the root.
 */
public class FilePickerDialog extends Dialog {
    /**
     * The folder back navigation stops at; it must not be null, because the constructor opens it
     * at once.
     */
    private final File root;
    private final boolean showHidden;
    private final List<String> includes;
    private final List<String> excludes;
    private final FilePickerItemListener listener;
    private final TextView titleView;
    /**
     * Filled only by open(), folders first and then files; the adapter holds no copy of its own,
     * so every change must be followed by a notify.
     */
    private final List<FileBean> entries = new ArrayList<>();
    private final RecyclerView.Adapter<FilePickerViewHolder> adapter;
    /**
     * The folder on screen; handleBackPress() compares it with root to decide between climbing and
     * closing.
     */
    private File current;

    /**
     * includes: the file types listed (all when empty); excludes: file types not listed, used
     * when no includes are given.
     */
    public FilePickerDialog(Context context, File root, boolean showHidden, List<String> includes,
            List<String> excludes, FilePickerItemListener listener) {
        super(context);
        this.root = root;
        this.showHidden = showHidden;
        // Lowercased once here so listed() can compare with contains(); both lists must be
        // non-null.
        this.includes = lower(includes);
        this.excludes = lower(excludes);
        this.listener = listener;
        // Converts 12dp to pixels for the title and every row; at density 2.0 this is 24, and the
        // cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setPadding(padding, padding, padding, padding);
        content.addView(titleView);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<FilePickerViewHolder>() {
            @NonNull
            @Override
            public FilePickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(padding, padding, padding, padding);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Passing the dialog lets a listener close the picker through holder.close().
                return new FilePickerViewHolder(row, FilePickerDialog.this);
            }

            @Override
            public void onBindViewHolder(@NonNull FilePickerViewHolder holder, int position) {
                FileBean entry = entries.get(position);
                // Folders get a trailing slash so they can be told apart from files, which carry
                // no marker.
                holder.nameView.setText(entry.isDir() ? entry.getName() + "/" : entry.getName());
                // The listener is set on every bind, and the captured entry is the row's current
                // item, so recycled rows never act on an old entry.
                holder.nameView.setOnClickListener(v -> {
                    if (entry.isDir()) {
                        open(new File(entry.getPath()));
                    } else if (FilePickerDialog.this.listener != null) {
                        // The file's path is passed as the msg argument; the listener's boolean
                        // result is not used here.
                        FilePickerDialog.this.listener.onItemClick(v, entry, entry.getPath(), holder);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        };
        list.setAdapter(adapter);
        // A height of 0 with weight 1 makes the list take all the height the title leaves free.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        // Lists the root inside the constructor, so entries are already filled before show().
        open(root);
    }

    /** Back: up one folder while below the root, else closes. False when the picker is not shown. */
    public boolean handleBackPress() {
        if (!isShowing()) {
            return false;
        }
        // Climbs only while current differs from root and has a parent; at root, or at the top of
        // the file system, the dialog is dismissed instead.
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            open(current.getParentFile());
        } else {
            dismiss();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Replaces Dialog's default, which would close at once, with folder-by-folder navigation.
        handleBackPress();
    }

    private void open(File dir) {
        current = dir;
        titleView.setText(dir.getAbsolutePath());
        entries.clear();
        List<FileBean> folders = new ArrayList<>();
        List<FileBean> files = new ArrayList<>();
        // listFiles() returns null for an unreadable folder or one that is not a directory, and
        // the list then shows empty.
        File[] children = dir.listFiles();
        if (children != null) {
            // Case-insensitive order: "b.txt", "A.txt" and "C" become A.txt, b.txt, C, and
            // splitting into folders and files afterwards keeps this order inside each group.
            Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File f : children) {
                // A name starting with a dot counts as hidden, for folders as well as files.
                if (!showHidden && f.getName().startsWith(".")) {
                    continue;
                }
                if (f.isDirectory()) {
                    folders.add(new FileBean(f));
                } else if (listed(new FileBean(f).getFileExtension().toLowerCase(Locale.ROOT))) {
                    files.add(new FileBean(f));
                }
            }
        }
        entries.addAll(folders);
        entries.addAll(files);
        adapter.notifyDataSetChanged();
    }

    /**
     * A non-empty includes list wins and excludes is then ignored: with includes ["pdf"] and
     * excludes ["pdf"], pdf files are still listed. With both lists empty, every file is listed.
     */
    private boolean listed(String extension) {
        if (!includes.isEmpty()) {
            return includes.contains(extension);
        }
        return !excludes.contains(extension);
    }

    /**
     * Uses Locale.ROOT so the lowercasing does not change with the device language.
     */
    private static List<String> lower(List<String> items) {
        List<String> out = new ArrayList<>();
        for (String s : items) {
            out.add(s.toLowerCase(Locale.ROOT));
        }
        return out;
    }
}
