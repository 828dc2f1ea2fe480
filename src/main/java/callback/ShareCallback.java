package callback;

/**
 * Told when the user picks a share target in a share sheet (onShare), or confirms a dialog that
 * shows one (onConfirm, which comes to onShare unless overridden).
 */
public interface ShareCallback {

    void onShare();

    default void onConfirm() {
        onShare();
    }
}
