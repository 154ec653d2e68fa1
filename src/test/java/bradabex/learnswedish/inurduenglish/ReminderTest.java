/*
 * Drives the daily reminder from end to end. The main screen's notification dialog schedules or
 * cancels a repeating AlarmManager alarm, AlarmReceiver posts a notification only while no screen
 * is open, and the notification's tap starts a screen that forwards to the splash. A third test
 * checks the exit dialog shown on back.
 */
package bradabex.learnswedish.inurduenglish;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

import bradabex.learnswedish.inurduenglish.helper.AlarmNotification;
import bradabex.learnswedish.inurduenglish.helper.AlarmReceiver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReminderTest extends AppTest {

    /**
     * Opens the dialog and asserts which option is pre-checked, which mirrors the stored alarm_on
     * flag: 0 for ON, 1 for OFF.
     */
    private AlertDialog notificationDialog(MainActivitySwedish main, int expectedChecked) {
        main.findViewById(R.id.notification_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(expectedChecked, dialog.getListView().getCheckedItemPosition());
        return dialog;
    }

    private static void choose(AlertDialog dialog, int option, int button) {
        shadowOf(dialog).clickOnItem(option);
        dialog.getButton(button).performClick();
        // Idling runs what the button posted, so the alarm change has landed before the caller
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void notificationOnSchedulesTheDailyAlarmAndOffCancelsIt() {
        MainActivitySwedish main = open(MainActivitySwedish.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // A fresh install has the flag unset, so the dialog opens on OFF; picking ON and
        // confirming schedules the alarm.
        choose(notificationDialog(main, 1), 0, DialogInterface.BUTTON_POSITIVE);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // One day is 86,400,000 ms, so the alarm repeats daily.
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
        LocalDateTime next = LocalDateTime.of(LocalDate.now(), LocalTime.of(11, 30));
        // The alarm is due at 11:30 local time: at 09:00 that is today's 11:30, and at 14:00 it is
        // tomorrow's.
        if (next.isBefore(LocalDateTime.now())) {
            next = next.plusDays(1);
        }
        assertEquals(next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.getTriggerAtMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Cancel keeps the stored choice.
        choose(notificationDialog(main, 0), 1, DialogInterface.BUTTON_NEGATIVE);
        // The single alarm is still scheduled, and the next dialog's check at 0 shows the flag
        // still reads ON.
        assertEquals(1, alarms.getScheduledAlarms().size());

        choose(notificationDialog(main, 0), 1, DialogInterface.BUTTON_POSITIVE);
        // Confirming OFF removes the alarm and stores OFF, so the last dialog opens checked at 1.
        assertEquals(0, alarms.getScheduledAlarms().size());
        notificationDialog(main, 1);
    }

    @Test
    public void theAlarmRemindsOnlyWhileTheAppIsClosedAndTheTapOpensTheSplash() throws Exception {
        Intent alarm = new Intent(app, AlarmReceiver.class);
        // This throws NameNotFoundException, failing the test, unless the receiver is declared in
        // the manifest.
        app.getPackageManager().getReceiverInfo(alarm.getComponent(), 0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        new AlarmReceiver().onReceive(app, alarm);
        assertEquals(1, notifications.getAllNotifications().size());
        Notification reminder = notifications.getAllNotifications().get(0);
        assertEquals("Speak-Swedish_channel", reminder.getChannelId());
        assertEquals("Speak Swedish", reminder.extras.getString(Notification.EXTRA_TITLE));

        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        // Only create runs, and the screen has already started the splash and begun finishing by
        // then.
        AlarmNotification trampoline = Robolectric.buildActivity(AlarmNotification.class, tap).create().get();
        assertEquals(SplashActivitySwedish.class.getName(), nextStarted(trampoline).getComponent().getClassName());
        assertTrue(trampoline.isFinishing());

        manager.cancelAll();
        // An open main screen counts as started, so the next alarm posts nothing.
        open(MainActivitySwedish.class);
        new AlarmReceiver().onReceive(app, alarm);
        assertEquals(0, notifications.getAllNotifications().size());
    }

    @Test
    public void backOnMainAsksToRateOrExit() {
        MainActivitySwedish main = open(MainActivitySwedish.class);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both key events are sent because back is handled on key up.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent store = nextStarted(main);
        // The positive button opens the app's store page with a view intent built from the
        // application id.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.bradabex.learnswedish.inurduenglish", store.getDataString());

        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The negative button ends the main screen.
        assertTrue(main.isFinishing());
    }
}
