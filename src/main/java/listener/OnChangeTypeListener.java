package listener;

/** The choice made in a small chooser dialog (its index, or -1). */
public interface OnChangeTypeListener {

    void onChangeType(int type);
}
