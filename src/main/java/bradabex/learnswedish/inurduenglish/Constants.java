/*
 * Static helpers shared by the activities: opening the Play Store, checking connectivity,
 * clipboard reads and writes, centred toasts, hiding the keyboard, package lookup, and the daily
 * reminder alarm. The class also holds mutable static state, notably catNAme, which the category
 * screen writes and the detail screen reads. setAlarmEveryDay and cancelAlarm build the same
 * broadcast PendingIntent, with request code Alarm_Id and target AlarmReceiver, so the cancel
 * finds the alarm that was scheduled.
 */
package bradabex.learnswedish.inurduenglish;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Calendar;

import bradabex.learnswedish.inurduenglish.helper.AlarmReceiver;

public class Constants {

    public static String shareSubject = "Speak Turkish";
    public static String notifDialogTitle = "Daily Notification";
    public static final String CHANNEL_ID = "Speak-Swedish_channel";
    public static final String CHANNEL_NAME = "Speak Swedish Alarm";
    public static final String CHANNEL_DESCRIPTION = "Speak Swedish Alarm";
    public static int Alarm_Id = 1010;
    public static final String ALARM_ID = "alarm_id";
    public static final String ALARM_ACTION = "Speak_Swedish_alarm";
    public static int Notif_Id = 1212;
    public static String NotifMessage = "Learn and Speak Swedish !";
    public static String NotifTitle = "Speak Swedish";
    /**
     * Starts as an empty string; CatActivitySwedish.onClick writes it and
     * LanguageDetailsActivitySwedish reads it for its toolbar title and its DbManager query.
     */
    public static String catNAme = "";


    /**
     * Tries the market: URI first; if no activity can handle it, ActivityNotFoundException
     * switches to the web store link instead.
     */
    public static void openStore(Context ctx, String packageNAme) {
        String stringUrl = "market://details?id=" + packageNAme;
        String packageNaLink = "http://play.google.com/store/apps/details?id=" + packageNAme;
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl)));
        } catch (ActivityNotFoundException anfe) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageNaLink)));
        }
    }

    /**
     * Returns false when the connectivity service is missing or there is no active network; true
     * only if the active network reports connected.
     */
    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showToast(Context ctx, String msg) {
        Toast toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Returns "" for a null context. Any exception while reading the clip, such as a null primary
     * clip or an item without text, is caught, printed and shown as an error toast, and "" is
     * still returned.
     */
    public static String getClipboardText(Context ctx) {
        String clipTxt = "";
        if (ctx == null) {
            return "";
        }
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            if (clipboard != null) {
                ClipData clip = clipboard.getPrimaryClip();
                ClipData.Item item = clip.getItemAt(0);

                clipTxt = item.getText().toString();
            } else {
                showToast(ctx, "Error. Please try again!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Constants.showToast(ctx, "Error. Please try again!");
        }
        return clipTxt;
    }

    /**
     * Does nothing for a null context; otherwise it sets a plain-text clip with the given label
     * and toasts "Copied", or shows an error toast if the clipboard service is missing.
     */
    public static void copyText(Context ctx, String label, String text) {
        if (ctx == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Constants.showToast(ctx, "Copied");
        } else {
            Constants.showToast(ctx, "Error. Please try again!");
        }
    }

    public static void hideSoftKeyboard(Context ctx, EditText edText) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
    }

    /**
     * The argument is passed as a package name to getPackageInfo; NameNotFoundException is taken
     * to mean the package is not installed.
     */
    public static boolean appInstalledOrNot(Context ctx, String uri) {
        PackageManager pm = ctx.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Builds 11:30:00.000 AM today in the device's default time zone; Calendar.HOUR is the 12-hour
     * field, so AM_PM pins it to morning. If that moment has already passed, one day is added: at
     * 14:00 it returns 11:30 tomorrow, and at 09:00 it returns 11:30 today.
     */
    public static Calendar setAlarmTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 11);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        }
        return calendar;
    }

    public static void setAlarmEveryDay(Context mContext) {
        Calendar mCalendar = setAlarmTime();
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        // FLAG_UPDATE_CURRENT with the same request code and intent means that calling this again
        // replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, Alarm_Id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time, waking the device if needed, and repeats every
        // INTERVAL_DAY after the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);   //Call at 11:30 am every day
    }

    public static void cancelAlarm(Context ctx) {
        Intent intent = new Intent(ctx, AlarmReceiver.class);
        // Must match setAlarmEveryDay's intent and request code for AlarmManager.cancel to find
        // the alarm; pendingIntent.cancel then invalidates the PendingIntent itself.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, Alarm_Id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }
}
