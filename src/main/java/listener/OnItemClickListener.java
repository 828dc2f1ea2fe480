package listener;

/** A tap on the row at a position. */
public interface OnItemClickListener {

    void onItemClick(int position);
}
