/*
 * Checks the first launch: opening the splash copies the phrase database, and the splash then
 * opens the main screen after a wait that depends on the network and on ad callbacks. The main
 * screen's three buttons must start their screens. A last test checks that a second copy leaves
 * the existing database and its records in place.
 */
package bradabex.learnswedish.inurduenglish;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import bradabex.learnswedish.inurduenglish.helper.DbManager;
import bradabex.learnswedish.inurduenglish.model.CahesModel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashCopiesTheDatabaseThenMainOpensEachScreen() {
        SplashActivitySwedish splash = open(SplashActivitySwedish.class);
        // The copy is done by the time setup returns, since the categories can be read at once.
        assertEquals(23, DbManager.getInstance(app).getCatList().size());

        // Online, the splash waits for an ad for up to 10 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        // Nothing at 9 seconds and main at the 10th shows the wait is neither shorter nor longer.
        assertNull(nextStarted(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = nextStarted(splash);
        assertEquals(MainActivitySwedish.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivitySwedish mainScreen = Robolectric.buildActivity(MainActivitySwedish.class, main).setup().get();
        int[] buttons = {R.id.cat_btn, R.id.translator_btn, R.id.recent_btn};
        Class<?>[] screens = {CatActivitySwedish.class, TranslatorActivitySwdish.class, RecentActivitySwedish.class};
        for (int i = 0; i < buttons.length; i++) {
            mainScreen.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(mainScreen).getComponent().getClassName());
        }
    }

    @Test
    public void offlineTheSplashOpensMainAfterTwoSeconds() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how this test puts the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivitySwedish splash = open(SplashActivitySwedish.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivitySwedish.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void theSplashShowsALoadedAdAndGivesUpAfterThreeFailedLoads() {
        SplashActivitySwedish loaded = open(SplashActivitySwedish.class);
        // Calling adLoaded directly, as the ad SDK would after a load, makes main follow within 2
        // seconds.
        loaded.adLoaded();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivitySwedish.class.getName(), nextStarted(loaded).getComponent().getClassName());
        assertTrue(loaded.isFinishing());

        SplashActivitySwedish failing = open(SplashActivitySwedish.class);
        // Two failures keep the splash waiting past 3 seconds; the third makes it open main within
        // a second.
        failing.AdFailed();
        failing.AdFailed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted(failing));
        failing.AdFailed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivitySwedish.class.getName(), nextStarted(failing).getComponent().getClassName());
    }

    @Test
    public void laterStartsKeepTheCopiedDatabase() throws Exception {
        copyDatabase();
        // A recent record is written between the two copies, so an overwrite would drop it.
        new CahesModel("English", "Thank you", "Tack").saveRecentRecords(app);
        copyDatabase();
        // Still 1 record, so the second createDataBase leaves the existing file alone.
        assertEquals(1, DbManager.getInstance(app).getCachesList().size());
    }
}
