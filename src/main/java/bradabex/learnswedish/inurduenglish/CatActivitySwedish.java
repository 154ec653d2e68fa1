/*
 * Shows the category grid and sends each tap through an interstitial ad before opening the phrase
 * list. initializeViews loads the categories from DbManager and gives them, with the drawable
 * array, to CatAdapter in a two-column grid. It registers this activity as both the adapter's
 * click listener and the ad listener. A tap stores the chosen category name in the static
 * Constants.catNAme, sets mOpenActivity and asks for the interstitial; adClosed then starts
 * LanguageDetailsActivitySwedish, which reads that name. onResume, adClosed and AdFailed each
 * request a new interstitial whenever mInterstitialAd is null.
 */
package bradabex.learnswedish.inurduenglish;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import bradabex.learnswedish.inurduenglish.Listner.InterAdListener;
import bradabex.learnswedish.inurduenglish.Listner.ItemClickListner;
import bradabex.learnswedish.inurduenglish.adapter.CatAdapter;
import bradabex.learnswedish.inurduenglish.helper.AdmobAds;
import bradabex.learnswedish.inurduenglish.helper.DbManager;
import bradabex.learnswedish.inurduenglish.helper.MyAdaptiveBanner;
import bradabex.learnswedish.inurduenglish.model.LanguageModel;

public class CatActivitySwedish extends BaseActivitySwedish implements InterAdListener, ItemClickListner {

    @BindView(R.id.cat_recycler_view) RecyclerView catRecyclerView;
    @BindView(R.id.ads_layout) FrameLayout adsLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    CatAdapter mCatAdapter;
    private ArrayList<LanguageModel> catList;
    /**
     * Passed to CatAdapter together with catList; it holds 23 entries, and R.drawable.shopping
     * appears twice.
     */
    private int[] mImages = {
            R.drawable.school,
            R.drawable.intro,
            R.drawable.body,
            R.drawable.timetable,
            R.drawable.sky,
            R.drawable.islam,
            R.drawable.weather,
            R.drawable.pak,
            R.drawable.sindh,
            R.drawable.daysandweek,
            R.drawable.numbers,
            R.drawable.shopping,
            R.drawable.time,
            R.drawable.skills,
            R.drawable.colors,
            R.drawable.calender,
            R.drawable.countries,
            R.drawable.conversation,
            R.drawable.family,
            R.drawable.food,
            R.drawable.grammar,
            R.drawable.shopping,
            R.drawable.animals};
    /**
     * Set by onClick and read by adClosed, so the detail screen opens only after an ad that a
     * category tap asked for; it is cleared once used so later ad closes do not open it again.
     */
    private boolean mOpenActivity = false;
    /**
     * Only written in this class: false while resumed and true after onPause.
     */
    private boolean mIsBreakAd = false;


    @Override
    protected void initializeData(Bundle savedInstanceState) {
        mContext = this;

    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        if (mToolBar != null) {

            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            mToolBar.setTitle("Categories");


            //you can replace the image with your own
            mToolBar.setNavigationIcon(R.drawable.ic_arrow);
            mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        }

        // Kept as a field because onClick looks up the tapped row by adapter position in this same
        // list.
        catList = DbManager.getInstance(mContext).getCatList();
        mCatAdapter = new CatAdapter(mContext, catList, mImages);
        catRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        catRecyclerView.setAdapter(mCatAdapter);
        mCatAdapter.setClickListener(this);


        // The ad listener is this activity, so adLoaded, adClosed and AdFailed are called back
        // here.
        mAdmobAds = new AdmobAds(this);
        mAdmobAds.initializeInterstitialAd(this, getString(R.string.admob_interstitial_id));
        mAdmobAds.setInterstitialAdListener(this);
        new MyAdaptiveBanner(this, adsLayout);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cat;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsBreakAd = false;
        // Requests an interstitial only when none is held, so coming back to the screen does not
        // request again while mInterstitialAd is already set.
        if (mAdmobAds != null && mAdmobAds.mInterstitialAd == null) {
            mAdmobAds.callInterstitialAds(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsBreakAd = true;
    }

    @Override
    public void adLoaded() {
    }

    @Override
    public void adClosed() {
        if (mOpenActivity) {
            startActivity(LanguageDetailsActivitySwedish.class);
            mOpenActivity = false;
        }
        // Requests the next interstitial when mInterstitialAd is null at close time, so a later
        // tap has one to show.
        if (mAdmobAds.mInterstitialAd == null) {
            mAdmobAds.callInterstitialAds(false);
        }

    }

    @Override
    public void AdFailed() {
        // On failure it asks again, but only when no interstitial object is held.
        if (mAdmobAds.mInterstitialAd == null) {
            mAdmobAds.callInterstitialAds(false);
        }
    }


    @Override
    public void onClick(View view, int pos, boolean speak, int type) {

        // The static catNAme is the only way the chosen category reaches the detail screen, so it
        // must be set before the interstitial is requested.
        Constants.catNAme = catList.get(pos).getCategory();

        // the details screen is opened once the interstitial is closed
        mOpenActivity = true;
        mAdmobAds.showInterstitialAds(false);

    }
}
