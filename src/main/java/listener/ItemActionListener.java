package listener;

/** An action on a row: its position, an action code and a text that goes with the action. */
public interface ItemActionListener {

    void onItemAction(int position, int action, String data);

    default void onAction(int position, int action, String data) {
        onItemAction(position, action, data);
    }
}
