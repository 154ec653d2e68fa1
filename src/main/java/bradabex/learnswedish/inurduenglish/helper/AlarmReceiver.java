/*
 * Broadcast receiver that posts a reminder notification, but only when
 * LifecycleHandler.isAppRunning() returns false. On Android O and later it first registers the
 * notification channel, then builds a notification whose tap launches AlarmNotification through a
 * PendingIntent. The Context handed to onReceive is kept in a field because showNotification reads
 * it instead of taking a parameter, so onReceive must store it before calling showNotification.
 */
package bradabex.learnswedish.inurduenglish.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import bradabex.learnswedish.inurduenglish.Constants;
import bradabex.learnswedish.inurduenglish.R;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Assigned at the start of each onReceive; showNotification depends on it already being set.
     */
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (!LifecycleHandler.isAppRunning() ) {
            // NotificationChannel only exists from API 26; on older versions NotificationCompat
            // ignores the channel id passed to the builder.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(context);
            }
            showNotification();
        }
    }

    private void showNotification() {
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, AlarmNotification.class);
        // Starting an activity from a notification needs NEW_TASK, because there is no calling
        // activity task to join.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and
        // refreshes its extras on each alarm, while FLAG_ONE_SHOT lets it fire only once.
        PendingIntent intent = PendingIntent.getActivity(context, Constants.Notif_Id,notificationIntent, PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context, Constants.CHANNEL_ID)
                .setContentTitle(Constants.NotifTitle)
                .setContentText(Constants.NotifMessage)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(sound)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under the constant Notif_Id replaces any earlier reminder from this receiver
        // rather than stacking a new one.
        if(manager != null)
            manager.notify(Constants.Notif_Id, notification);
    }

    private void createChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Calling createNotificationChannel again with an existing id does not duplicate the
        // channel, so running this on every alarm does no harm.
        NotificationChannel androidChannel = new NotificationChannel(Constants.CHANNEL_ID,
                Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        androidChannel.setDescription(Constants.CHANNEL_DESCRIPTION);
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if(notificationManager != null)
            notificationManager.createNotificationChannel(androidChannel);
    }


}
