package bradabex.learnswedish.inurduenglish.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * Counts the app's screens that are started and not yet stopped.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int openScreens;

    /**
     * True while one of the app's screens is open.
     */
    public static boolean isAppRunning() {
        return openScreens > 0;
    }

    /**
     * True when the app's process is in the foreground, as it is when a tap on the reminder
     * brings it up.
     */
    public static boolean isAppRunningNotif(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        openScreens++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        openScreens--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
