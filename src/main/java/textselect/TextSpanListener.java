package textselect;

/** An action on the text selected in a TextView: the selected text and the action's tag. */
public interface TextSpanListener {
    void onSpanClick(CharSequence text, String json);
}
