/*
 * Shows the splash screen while a background task creates the database and an interstitial ad
 * loads, then moves on to the main screen. initializeViews starts the ad request and the task.
 * onResume schedules sendUpdatesToUI, which polls every second on the main-thread handler. The
 * poll shows the ad once it is loaded, and adClosed then opens the main activity. Otherwise it
 * keeps waiting while the database task runs, or while online with fewer than three ad failures
 * and under 10000 ms elapsed; if neither holds, it opens the main activity directly. onPause
 * cancels the poll, and onResume restarts it from the elapsed time.
 */
package bradabex.learnswedish.inurduenglish;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;

import bradabex.learnswedish.inurduenglish.Listner.InterAdListener;
import bradabex.learnswedish.inurduenglish.helper.AdmobAds;
import bradabex.learnswedish.inurduenglish.helper.DbManager;

public class SplashActivitySwedish extends BaseActivitySwedish implements InterAdListener {
    private int mAlarmId;
    /**
     * This is the first delay and also the elapsed time. Retries add 1000 each and stop at 10000,
     * so there are at most 8 retries after the 2000 ms start, more while the database task runs.
     */
    private long mTimePassed = 2000;
    /**
     * Counts interstitial load failures; AdFailed re-requests the ad while this is below 3, and
     * the poll stops waiting for the ad once it reaches 3.
     */
    private int mAdFailCount = 0;
    /**
     * Set by adLoaded; the poll shows the ad only after this becomes true.
     */
    private boolean mAdInitialize = false;
    private boolean activityClosed = false;
    /**
     * Set on the main thread by onPostExecute; until then the poll keeps waiting, whatever the
     * network state or elapsed time.
     */
    private boolean mDbOptComplete = false;
    @Override
    protected int getLayoutResource() {
        Window window = getWindow();
        // From API 21, clearing the translucent flag and enabling system bar backgrounds lets
        // setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(
                    ContextCompat.getColor(this, R.color.colorPrimary));
        }
        return R.layout.activity_splash;
    }

    @Override
    protected void initializeData(Bundle savedInstanceState) {
        mContext = SplashActivitySwedish.this;

    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        mAdmobAds = new AdmobAds(this);
        mAdmobAds.initializeInterstitialAd(this, getString(R.string.admob_interstitial_id));
        mAdmobAds.setInterstitialAdListener(this);
        mAdmobAds.callInterstitialAds(true);
        startAsyncTask();

    }

    @Override
    public void adLoaded() {
        mAdInitialize = true;
    }

    @Override
    public void AdFailed() {
        mAdFailCount++;
        // Failures 1 and 2 each trigger a new request, and the third does not, so at most two
        // retries follow the first request.
        if (mAdFailCount < 3) {
            mAdmobAds.callInterstitialAds(true);
        }
    }

    @Override
    public void adClosed() {
        startMainActivity();
    }

    private void startMainActivity() {
        startActivity(MainActivitySwedish.class);
        finish();
    }

    @Override
    protected void onResume() {
        activityClosed = false;
        // Removing before posting leaves only one pending poll. The delay is the elapsed total:
        // 2000 on the first resume, or 5000 if the screen was paused after three retries.
        handler.removeCallbacks(sendUpdatesToUI);
        handler.postDelayed(sendUpdatesToUI, mTimePassed);
        super.onResume();
    }

    @Override
    protected void onPause() {
        activityClosed = true;
        handler.removeCallbacks(sendUpdatesToUI);
        super.onPause();
    }

    private final Handler handler = new Handler();
    // Polls every second until the ad is ready, giving up after 3 failures or 10 seconds once the
    // database task has finished
    private Runnable sendUpdatesToUI = new Runnable() {
        public void run() {
            if (mAdInitialize && mTimePassed >= 2000) {
                mAdmobAds.showInterstitialAds(true);
            } else if (!mDbOptComplete || (Constants.isNetworkConnected(mContext)
                    && mAdFailCount < 3
                    && mTimePassed < 10000)) {
                // Each wait adds 1000 to the elapsed time, which the 10000 limit in the condition
                // above is measured against.
                mTimePassed += 1000;
                handler.postDelayed(this, 1000);
            } else {
                // Reached once the database task is done and the device is offline, the ad failed
                // three times, or 10000 ms have passed.
                startMainActivity();
            }
        }
    };

    public void startAsyncTask() {
        // doInBackground ignores the empty-string argument.
        new AsyncTaskHandler().execute("");
    }

    private class AsyncTaskHandler extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // Any failure is only printed, and onPostExecute still marks the database step as
                // done, so the poll moves on even after a failed creation.
                try {
                    DbManager.getInstance(SplashActivitySwedish.this)
                            .createDataBase();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            mDbOptComplete = true;
        }
    }

    @Override
    public void onBackPressed() {

    }
}
