/*
 * Collects permission names, then request() checks them all at once. When every one is already
 * held, onGranted runs straight away with no prompt. Otherwise PermissionRequester launches the
 * request and its callback is mapped onto the listener. Each listener call receives the builder's
 * own list, duplicates included.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.util2.PermissionRequester;
import permission.PermissionCallback;

/** A runtime-permission request in builder form: {@code with(activity).permission(p).request(listener)}. */
public final class PermissionBuilder {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionBuilder with(FragmentActivity activity) {
        return new PermissionBuilder(activity);
    }

    public PermissionBuilder permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionListener listener) {
        String[] asked = permissions.toArray(new String[0]);
        // A single check covers the whole array, so one missing permission sends all of them to
        // the request.
        if (permission.PermissionBuilder.hasPermission(activity, asked)) {
            listener.onGranted(permissions, true);
            return;
        }
        PermissionRequester.launch(activity, asked, new PermissionCallback() {
            @Override
            public void onGranted() {
                listener.onGranted(permissions, true);
            }

            @Override
            public void onDenied() {
                // Always reports never as false, so this path gives no way to tell a final refusal
                // apart.
                listener.onDenied(permissions, false);
            }
        });
    }
}
