package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identifiers for the request header's device info. Each returns "" when the device does
 * not give the identifier to the app.
 */
public final class DeviceIds {

    private DeviceIds() {
    }

    /**
     * The advertising id (OAID). No OAID provider is bundled with the app, so there is none to
     * read.
     */
    public static String getOaid(Context context) {
        return "";
    }

    /** The telephony device id; needs READ_PHONE_STATE and is refused to apps on Android 10+. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }
}
