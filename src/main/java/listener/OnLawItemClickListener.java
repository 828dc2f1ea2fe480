package listener;

/**
 * A tap in the grouped law results: the law's position inside its group, the action (0 open,
 * 1 mark irrelevant, 2 share, 3 collect, 4 more of the group), a text and the group's index.
 */
public interface OnLawItemClickListener {
    void onItemClick(int position, int type, String value, int groupIndex);
}
