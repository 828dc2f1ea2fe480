/*
 * Turns finger-up touches on links in a TextView into a tip bubble. The Builder collects colours,
 * corner radius, vertical offset and outside-touch behaviour; the constructor builds the bubble's
 * view and PopupWindow once, then installs its own touch listener on the text view. onTouch maps
 * the touch point to a character offset and looks for a ClickableSpan there. If it finds one, it
 * shows the span's text in the bubble and reports it. release closes the bubble and detaches the
 * touch listener, so the object does nothing afterwards.
 */
package popup;

import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small bubble over a link of a chat answer: a tap on a link of the TextView shows the link's
 * text in the bubble above it and tells the listener (label, url). Scrolling the list hides it.
 */
public class LinkTipPopup {

    public interface OnLinkClickListener {
        void onLinkClick(CharSequence label, String url);
    }

    private final TextView textView;
    private final PopupWindow window;
    private final TextView tipView;
    private final int yOffset;
    private OnLinkClickListener listener;

    private LinkTipPopup(Builder b) {
        textView = b.textView;
        yOffset = b.yOffset;
        tipView = new TextView(textView.getContext());
        // 8dp is converted to pixels, and vertical padding is half of it; at density 3 this gives
        // 24px horizontally and 12px vertically.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, textView.getResources().getDisplayMetrics());
        tipView.setPadding(pad, pad / 2, pad, pad / 2);
        tipView.setTextColor(b.textColor);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(b.backgroundColor);
        bg.setCornerRadius(b.cornerRadius);
        tipView.setBackground(bg);
        // This constructor makes a non-focusable window, so the text view keeps receiving touches
        // while the bubble shows.
        window = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(b.dismissOnTouch);
        // This replaces any touch listener set on the text view earlier.
        textView.setOnTouchListener(this::onTouch);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    private boolean onTouch(View v, MotionEvent event) {
        // Only finger-up counts, and only Spanned text can carry link spans; everything else
        // passes through untouched.
        if (event.getAction() != MotionEvent.ACTION_UP || !(textView.getText() instanceof Spanned)) {
            return false;
        }
        Layout layout = textView.getLayout();
        // getLayout returns null before the first layout pass, so there is nothing to hit-test.
        if (layout == null) {
            return false;
        }
        // Converts view coordinates to text coordinates by removing padding and adding scroll; a
        // touch at x=100 with 20px left padding and no scroll gives 80.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        Spanned text = (Spanned) textView.getText();
        // A zero-length range at the offset returns the spans covering that character; if several
        // overlap, the first one wins.
        ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        CharSequence label = text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0]));
        // A URLSpan supplies its own url; any other clickable span reports its visible text as the
        // url.
        String url = spans[0] instanceof URLSpan ? ((URLSpan) spans[0]).getURL() : label.toString();
        tipView.setText(label);
        // showAsDropDown does nothing on a window that is already showing, so an open bubble is
        // closed first to reopen at the new link.
        hide();
        // The y offset lifts the bubble from the anchor's bottom edge to the touched line, then
        // yOffset higher. With height 200, touch y 50 and yOffset 30 it is -180, putting the
        // bubble's top 20px below the view's top.
        window.showAsDropDown(textView, x, y - textView.getHeight() - yOffset, Gravity.TOP | Gravity.START);
        if (listener != null) {
            listener.onLinkClick(label, url);
        }
        // Returns false so the TextView still handles the touch itself, e.g. link movement or
        // selection.
        return false;
    }

    public void hide() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /** The list starts scrolling: the bubble goes. */
    public void onScrollBusy() {
        hide();
    }

    public void onScrolled() {
        hide();
    }

    /**
     * Idle does nothing; a bubble closed by scrolling is not shown again.
     */
    public void onScrollIdle() {
    }

    /** The list is gone: the bubble closes and stops listening. */
    public void release() {
        hide();
        listener = null;
        textView.setOnTouchListener(null);
    }

    public static class Builder {
        private final TextView textView;
        /**
         * Defaults are translucent black with white text; radius and yOffset start at 0, and
         * outside touches don't dismiss.
         */
        private int backgroundColor = 0xCC000000;
        private int textColor = 0xFFFFFFFF;
        private float cornerRadius;
        private int yOffset;
        private boolean dismissOnTouch;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        public Builder setYOffset(int offset) {
            yOffset = offset;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismiss) {
            dismissOnTouch = dismiss;
            return this;
        }

        public Builder setAnchor(View anchor) {
            return this;
        }

        public LinkTipPopup build() {
            return new LinkTipPopup(this);
        }
    }
}
