/*
 * Fetches the server's latest version with an asynchronous Retrofit call and compares it with the
 * installed versionName through isNewer. The listener receives the bean only when the server
 * version is strictly newer. If the activity is finishing when the answer arrives, nothing
 * happens. With showLatest set, an unsuccessful answer, a network failure or an up-to-date app
 * each gets a toast. Without it, those cases stay silent.
 */
package update;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.fenverex.dls.dto.bean.UpdateAppBean;
import com.fenverex.dls.dto.delv.VersionUpdateVO;

import app.api2.UserPointsApi;
import app.util2.ToastUtil;
import network.ServiceLocator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the latest app version (UserPointsApi.getVersion) and hands it to the
 * listener when it is newer than the installed one. When showLatest is set, an up-to-date app or
 * a failed check is told with a toast.
 */
public final class UpdateChecker {

    /**
     * This is called at most once per check, on Retrofit's callback thread, and only for a
     * strictly newer version.
     */
    public interface UpdateListener {
        void onUpdate(UpdateAppBean bean);
    }

    private UpdateChecker() {
    }

    public static void check(Activity activity, boolean showLatest, UpdateListener listener) {
        ServiceLocator.init();
        UserPointsApi api = ServiceLocator.getInstance().create(UserPointsApi.class);
        api.getVersion().enqueue(new Callback<VersionUpdateVO>() {
            @Override
            public void onResponse(@NonNull Call<VersionUpdateVO> call, @NonNull Response<VersionUpdateVO> response) {
                // A result that arrives after the activity began finishing is dropped, with
                // neither a toast nor a listener call.
                if (activity.isFinishing()) {
                    return;
                }
                VersionUpdateVO vo = response.body();
                // A null body or an unsuccessful answer shows the server's msg when there is a
                // body, and a fixed failure text when the body is null.
                if (vo == null || !vo.isSuccess()) {
                    if (showLatest) {
                        ToastUtil.INSTANCE.show(activity, vo != null ? vo.getMsg() : "检查更新失败");
                    }
                    return;
                }
                UpdateAppBean latest = vo.getBody();
                // A missing bean counts as up to date, the same as an equal or older version.
                if (latest != null && isNewer(latest.getVersion(), installedVersion(activity))) {
                    listener.onUpdate(latest);
                } else if (showLatest) {
                    ToastUtil.INSTANCE.show(activity, "已是最新版本");
                }
            }

            @Override
            public void onFailure(@NonNull Call<VersionUpdateVO> call, @NonNull Throwable t) {
                // A network failure is silent unless showLatest is set and the activity is still
                // alive.
                if (showLatest && !activity.isFinishing()) {
                    ToastUtil.INSTANCE.show(activity, "检查更新失败");
                }
            }
        });
    }

    /**
     * A missing versionName or a failed lookup gives "". isNewer then splits "" into one part
     * worth 0, so any latest version with a nonzero part counts as newer.
     */
    static String installedVersion(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Compares dotted version numbers part by part ("1.10.0" is newer than "1.9.2"). */
    static boolean isNewer(String latest, String installed) {
        // A null or empty latest is never newer, whatever is installed.
        if (latest == null || latest.isEmpty()) {
            return false;
        }
        String[] a = latest.split("\\.");
        String[] b = installed == null ? new String[0] : installed.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". For "1.10.0" against "1.9.2", the
        // first parts are 1 and 1, then 10 > 9 returns true.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        // Non-digits are removed, not split on: "3b" gives 3 and "2rc1" gives 21. Digits that
        // overflow int, or an empty part, give 0.
        String digits = part.replaceAll("[^0-9]", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
