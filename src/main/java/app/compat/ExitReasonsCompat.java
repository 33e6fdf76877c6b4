package app.compat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

public final class ExitReasonsCompat {
    private ExitReasonsCompat() {
    }

    // Every exit the system still records for the package, newest first (API 30+).
    public static List<ApplicationExitInfo> getHistoricalExitReasons(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
