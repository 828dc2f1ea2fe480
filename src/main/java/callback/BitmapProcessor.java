package callback;

/**
 * The actions of a demo list row (DemoListAdapter): an action name ("delete", "item", "review")
 * with the row's position and two string arguments.
 */
public interface BitmapProcessor {
    void onAction(int position, String function, String first, String second);
}
