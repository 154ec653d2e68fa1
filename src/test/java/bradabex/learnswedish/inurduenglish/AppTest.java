/*
 * Base for the Robolectric tests. Before each test it takes the test application, resets static
 * state through reflection and makes AsyncTask work run on the calling thread. It then offers
 * helpers to copy the phrase database, open a fully set-up screen and read the next intent a
 * screen started.
 */
package bradabex.learnswedish.inurduenglish;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

import bradabex.learnswedish.inurduenglish.helper.DbManager;
import bradabex.learnswedish.inurduenglish.helper.LifecycleHandler;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test is a new install: the static state that a process would start without is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void newInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        setStatic(DbManager.class, "manager", null);
        setStatic(LifecycleHandler.class, "openScreens", 0);
        // With tasks run inline, database loads finish before the next statement runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** What the splash does on first start. */
    protected void copyDatabase() throws Exception {
        DbManager.getInstance(app).createDataBase();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        // Returns null when nothing was started, and removes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // Fields are looked up by name, so renaming manager or openScreens makes every test fail
        // here with NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
