package callback;

/** An action from a session menu row: its position, the action code and the session's name. */
public interface MenuActionListener {

    void onAction(int position, int action, String name);
}
