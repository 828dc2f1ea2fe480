package callback;

/**
 * The answer of a file upload (FileUploadUtil, FileUploadUtils): started, done (with the server's
 * answer, if any) or failed with a message. Callers override what they need; a failure reported
 * as onFailure reaches an onError override, an answer with a result reaches onSuccess().
 */
public interface UploadCallback {

    default void onStart() {
    }

    default void onSuccess() {
    }

    default void onSuccess(String result) {
        onSuccess();
    }

    default void onError(String message) {
    }

    default void onFailure(String message) {
        onError(message);
    }
}
