package listener;

/** A tap on a row, with the text (id, url, name or kind of tap) that goes with it. */
public interface ItemClickListener {

    void onItemClick(int position, String value);

    default void onClick(int position, String value) {
        onItemClick(position, value);
    }
}
