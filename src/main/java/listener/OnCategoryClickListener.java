package listener;

/** A tap on a category: its position, its key (or id) and its name. */
public interface OnCategoryClickListener {

    void onCategoryClick(int position, String key, String name);

    default void onClick(int position, String key, String name) {
        onCategoryClick(position, key, name);
    }
}
