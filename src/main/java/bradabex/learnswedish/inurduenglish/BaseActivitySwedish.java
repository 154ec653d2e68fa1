/*
 * Gives every screen one startup order: the layout named by getLayoutResource is inflated and
 * bound, then initializeData runs, then initializeViews. Subclasses can therefore set mContext in
 * the first step and use it, with the bound views, in the second.
 */
package bradabex.learnswedish.inurduenglish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import bradabex.learnswedish.inurduenglish.helper.AdmobAds;

/**
 * Common screen setup: the layout is set and its views bound before initializeData and
 * initializeViews run.
 */
public abstract class BaseActivitySwedish extends AppCompatActivity {

    protected Context mContext;
    protected AdmobAds mAdmobAds;

    protected abstract int getLayoutResource();

    protected abstract void initializeData(Bundle savedInstanceState);

    protected abstract void initializeViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        // Binding looks views up in the inflated layout, so it must follow setContentView.
        ButterKnife.bind(this);
        initializeData(savedInstanceState);
        initializeViews(savedInstanceState);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }
}
