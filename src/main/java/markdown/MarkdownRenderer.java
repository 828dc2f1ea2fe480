package markdown;

import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import textselect.TextSpanListener;

/**
 * Text selection on a TextView that already holds its (linked) text: the text becomes selectable
 * with the chosen highlight colour, and the selection's action menu gets one more entry, "查法条",
 * that hands the selected text to the listeners (tag "1" for the action listener).
 */
public class MarkdownRenderer {

    /** The selected text and the url (or tag) that goes with it. */
    public interface OnLinkClickListener {
        void onLinkClick(CharSequence text, String url);
    }

    private static final int ITEM_QUOTE = 0x7f4d0001;

    private final TextView textView;
    private OnLinkClickListener linkClickListener;
    private TextSpanListener actionListener;

    private MarkdownRenderer(Builder builder) {
        this.textView = builder.textView;
        textView.setTextIsSelectable(true);
        textView.setHighlightColor(builder.selectedColor);
        textView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.add(Menu.NONE, ITEM_QUOTE, Menu.NONE, "查法条");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() != ITEM_QUOTE) {
                    return false;
                }
                report(selectedText());
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    /** The text selected now, "" without a selection. */
    public CharSequence selectedText() {
        int start = Math.max(0, Math.min(textView.getSelectionStart(), textView.getSelectionEnd()));
        int end = Math.max(textView.getSelectionStart(), textView.getSelectionEnd());
        return end > start ? textView.getText().subSequence(start, end) : "";
    }

    /** Hands a selected text to the listeners, as the "查法条" action does. */
    public void report(CharSequence selected) {
        if (selected.length() == 0) {
            return;
        }
        if (linkClickListener != null) {
            linkClickListener.onLinkClick(selected, "");
        }
        if (actionListener != null) {
            actionListener.onSpanClick(selected, "1");
        }
    }

    public MarkdownRenderer setOnLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
        return this;
    }

    public MarkdownRenderer setOnTextClickListener(OnLinkClickListener listener) {
        return setOnLinkClickListener(listener);
    }

    public MarkdownRenderer setOnActionListener(TextSpanListener listener) {
        this.actionListener = listener;
        return this;
    }

    /** Ends the current selection, closing its action menu. */
    public void dismiss() {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Selection.removeSelection((Spannable) text);
        }
    }

    public static class Builder {
        private final TextView textView;
        private int selectedColor = Color.parseColor("#334876FF");

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int color) {
            this.selectedColor = color;
            return this;
        }

        /** Size of the selection handles; the platform's handles are used. */
        public Builder setHandleSize(int size) {
            return this;
        }

        public Builder setHandleColor(int color) {
            return this;
        }

        /** Whether the renderer makes its own links; the caller's spans stay as they are. */
        public Builder setLinkable(boolean linkable) {
            return this;
        }

        public Builder setUnderline(boolean underline) {
            return this;
        }

        /** Colour, size and link colour of the text are the ones the caller gave the view. */
        public Builder setTextColor(int color) {
            return this;
        }

        public Builder setTextSize(float size) {
            return this;
        }

        public Builder setLinkColor(int color) {
            return this;
        }

        /** Offset of a popup above the text; the platform places the action menu itself. */
        public Builder setTopOffset(int offset) {
            return this;
        }

        /** Whether the text can be selected; it always can. */
        public Builder setSelectable(boolean selectable) {
            return this;
        }

        /** Whether a selection starts by itself; selections start on the user's long press. */
        public Builder setAutoSelect(boolean autoSelect) {
            return this;
        }

        public MarkdownRenderer build() {
            return new MarkdownRenderer(this);
        }
    }
}
