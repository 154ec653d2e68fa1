package bradabex.learnswedish.inurduenglish;

import android.app.Application;

import bradabex.learnswedish.inurduenglish.helper.LifecycleHandler;

/**
 * Registers LifecycleHandler, so the alarm knows whether a screen of the app is open.
 */
public class ApplicationSwedish extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new LifecycleHandler());
    }
}
