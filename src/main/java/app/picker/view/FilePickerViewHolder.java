package app.picker.view;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the file picker; close() closes the picker it belongs to. */
public class FilePickerViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    private final Dialog dialog;

    public FilePickerViewHolder(TextView nameView, Dialog dialog) {
        super(nameView);
        this.nameView = nameView;
        this.dialog = dialog;
    }

    public void close() {
        dialog.dismiss();
    }
}
