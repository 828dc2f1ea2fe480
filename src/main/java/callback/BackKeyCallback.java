package callback;

/** The confirm button of a back-key dialog. */
public interface BackKeyCallback {
    void onConfirm();
}
