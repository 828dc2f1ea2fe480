package app.pathselector.listener;

import android.view.View;

import app.picker.view.FilePickerViewHolder;
import com.fenverex.dls.pathselector.entity.FileBean;

/** A file was tapped in the picker; holder.close() closes the picker. */
public interface FilePickerItemListener {
    boolean onItemClick(View view, FileBean fileBean, String msg, FilePickerViewHolder holder);
}
