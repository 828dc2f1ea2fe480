package listener;

/** A choice in a list of options: its index and its name. */
public interface OnItemSelectedListener {
    void onItemSelected(int index, String name);
}
