package app.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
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
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onGranted(permissions, true);
            return;
        }
        PermissionRequester.RequestFragment fragment = new PermissionRequester.RequestFragment();
        fragment.setPermissions(permissions.toArray(new String[0]));
        fragment.setCallback(new PermissionCallback() {
            @Override
            public void onGranted() {
                listener.onGranted(permissions, true);
            }

            @Override
            public void onDenied() {
                listener.onDenied(permissions, false);
            }
        });
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionBuilder.class.getName()).commitAllowingStateLoss();
    }
}
