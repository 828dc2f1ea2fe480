package app.permission;

import java.util.List;

/** The answer to a PermissionBuilder request: the permissions concerned and whether all of them (granted) or
 * the denial is final (denied). */
public interface PermissionListener {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
