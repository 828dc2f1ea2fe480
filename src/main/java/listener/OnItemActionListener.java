package listener;

/**
 * A tap or action on a row: its position and an action code chosen by the list. The forms with
 * a text (and a source type) pass on to the two-argument form unless overridden.
 */
public interface OnItemActionListener {

    void onItemAction(int position, int action);

    default void onItemAction(int position, int action, String data) {
        onItemAction(position, action);
    }

    default void onItemAction(int position, int action, String data, int sourceType) {
        onItemAction(position, action, data);
    }

    default void onAction(int position, int action) {
        onItemAction(position, action);
    }
}
