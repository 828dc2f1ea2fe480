// Stand-in for a SelectableTextHelper-style text-selection helper (a JitPack-style library that is
// not served and not identified for certain; named after com.jaeger.library.SelectableTextHelper,
// whose Builder the calls match; setSelectAll and setOnLinkClickListener are named here from what
// the callers pass). It makes a TextView's text selectable with the platform's selection (handles
// and copy menu), highlighted in the selected colour; with select-all the selection grows to the
// whole text. A tap on a URL span goes to the link listener instead of opening the URL.
package com.jaeger.library;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

public class SelectableTextHelper {

    public interface OnLinkClickListener {
        void onLinkClick(CharSequence text, String url);
    }

    private final TextView textView;
    private OnLinkClickListener linkClickListener;

    @SuppressLint("ClickableViewAccessibility")
    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        MovementMethod movement = textView.getMovementMethod();
        textView.setTextIsSelectable(true);
        if (movement instanceof LinkMovementMethod) textView.setMovementMethod(movement);
        textView.setHighlightColor(builder.selectedColor);
        if (builder.selectAll) {
            textView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    if (textView.getText() instanceof Spannable) {
                        Selection.setSelection((Spannable) textView.getText(), 0, textView.getText().length());
                    }
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        }
        textView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() != MotionEvent.ACTION_UP || linkClickListener == null) return false;
            URLSpan link = linkAt(event);
            if (link == null) return false;
            Spanned text = (Spanned) textView.getText();
            linkClickListener.onLinkClick(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)), link.getURL());
            return true;
        });
    }

    private URLSpan linkAt(MotionEvent event) {
        Layout layout = textView.getLayout();
        if (layout == null || !(textView.getText() instanceof Spanned)) return null;
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] links = ((Spanned) textView.getText()).getSpans(offset, offset, URLSpan.class);
        return links.length > 0 ? links[0] : null;
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    public static class Builder {
        private final TextView textView;
        private boolean selectAll;
        private int selectedColor = 0xFFAFE1F4;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        /** True: a selection always takes the whole text; false: it starts at the word pressed. */
        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        /** The platform's selection handles are used, in their own colour. */
        public Builder setCursorHandleColor(int color) {
            return this;
        }

        /** The platform's selection handles are used, at their own size. */
        public Builder setCursorHandleSizeInDp(float size) {
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
