package app.util2;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import log.Logger;

/**
 * Records an uncaught exception before the app goes down: the stack trace goes to the log and to
 * a file under the app's files/crash folder, then the exception is handed to the handler that was
 * in place before (the system's, which ends the process).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Logger.error("CrashHandler", "uncaught exception in " + thread.getName(), e);
        try {
            File dir = new File(context.getFilesDir(), "crash");
            if (dir.isDirectory() || dir.mkdirs()) {
                File file = new File(dir, "crash-" + System.currentTimeMillis() + ".txt");
                try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
                    out.println("version " + AppInfoUtils.getVersionName() + ", Android " + Build.VERSION.RELEASE
                            + ", " + Build.MANUFACTURER + " " + Build.MODEL + ", thread " + thread.getName());
                    e.printStackTrace(out);
                }
            }
        } catch (Exception ignored) {
            // the report is best effort; the exception still goes on below
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
