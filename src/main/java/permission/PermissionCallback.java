package permission;

/**
 * The answer to a runtime-permission request made through app.util2.PermissionRequester.
 * Implementations override either onGranted/onDenied or onPermissionGranted/onPermissionDenied;
 * the requester calls onGranted/onDenied, which pass on to the other pair unless overridden.
 */
public interface PermissionCallback {

    default void onGranted() {
        onPermissionGranted();
    }

    default void onDenied() {
        onPermissionDenied();
    }

    default void onPermissionGranted() {
    }

    default void onPermissionDenied() {
    }
}
