/*
 * Hides the title bar, then forwards the ALARM_ID extra (0 when absent) to SplashActivitySwedish
 * if LifecycleHandler.isAppRunningNotif returns true.
 */
package bradabex.learnswedish.inurduenglish.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import bradabex.learnswedish.inurduenglish.Constants;

import bradabex.learnswedish.inurduenglish.SplashActivitySwedish;

public class AlarmNotification extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int    id = getIntent().getIntExtra(Constants.ALARM_ID, 0);
        if (LifecycleHandler.isAppRunningNotif(this)) {
            Intent intent = new Intent(this, SplashActivitySwedish.class);
            intent.putExtra(Constants.ALARM_ID, id);
            startActivity(intent);
        }
        // Reached on both branches, so this activity closes right after deciding and does not stay
        // on the back stack.
        finish();
    }
}
