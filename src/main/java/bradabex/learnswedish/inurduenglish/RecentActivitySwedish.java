/*
 * Shows the saved recent entries from DbManager.getCachesList and lets the user speak, copy or
 * share one; the options menu clears the history. setAdapter reloads the list and builds a new
 * RecentAdapter, and it runs both at startup and after clearing. Unlike the detail screen, no
 * TextToSpeech engine exists until the first speak tap, when speakWord creates one and onInit
 * replays that request. Speech stops on back navigation, and the engine is shut down in onDestroy.
 */
package bradabex.learnswedish.inurduenglish;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import bradabex.learnswedish.inurduenglish.Listner.ItemClickListner;
import bradabex.learnswedish.inurduenglish.adapter.RecentAdapter;
import bradabex.learnswedish.inurduenglish.helper.DbManager;
import bradabex.learnswedish.inurduenglish.helper.MyAdaptiveBanner;
import bradabex.learnswedish.inurduenglish.model.CahesModel;

public class RecentActivitySwedish extends BaseActivitySwedish implements ItemClickListner {

    @BindView(R.id.recent_recycler_view) RecyclerView recntRecyclerview;
    @BindView(R.id.toolbar) Toolbar mToolBar;
    @BindView(R.id.ads_layout) FrameLayout adsLayout;
    ArrayList<CahesModel> recntList;
    RecentAdapter mRecentAdapter;
    private TextToSpeech textToSpeech;

    @Override
    protected void initializeData(Bundle savedInstanceState) {
        mContext = this;

    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {

        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            mToolBar.setTitle("Recent");


            //you can replace the image with your own
            mToolBar.setNavigationIcon(R.drawable.ic_arrow);
            // onBackPressed here already calls stopSpeech, so the second call repeats it.
            mToolBar.setNavigationOnClickListener(view -> {
                onBackPressed();
                stopSpeech();
            });
        }
        setAdapter();

        new MyAdaptiveBanner(this, adsLayout);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The item id is not checked, so selecting any item from this menu clears the history and
        // reloads the list.
        DbManager.getInstance(mContext).clearHistory();
        setAdapter();

        return super.onOptionsItemSelected(item);
    }

    private void setAdapter() {
        // Replaces recntList as well as the adapter, so positions passed to onClick refer to the
        // reloaded list.
        recntList = DbManager.getInstance(mContext).getCachesList();
        mRecentAdapter = new RecentAdapter(mContext, recntList);

        recntRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        recntRecyclerview.setAdapter(mRecentAdapter);
        mRecentAdapter.setClickListener(this);
    }

    @Override
    public void onClick(View view, int pos, boolean speak, int type) {
        // Type 1 speaks the to-language text in Swedish, type 2 copies it, and type 3 shares the
        // from-language text; any other value does nothing.
        switch (type) {
            case 1:
                // No speech rate is set on this screen, so the engine uses its default rate.
                speakWord(new Locale("sv", "SE"), "sv", recntList.get(pos).getToLangText());
                break;
            case 2:
                Constants.copyText(mContext, "text", recntList.get(pos).getToLangText());
                break;
            case 3:
                shareText(recntList.get(pos).getFromLangText());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopSpeech();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    private void speakWord(Locale locale, String language, String word) {

        // On the first speak tap the field is null, so the engine is created here and the word is
        // spoken from onInit once the engine is ready.
        if (textToSpeech == null) {
            initializeTextToSpeech(locale, language, word);
        } else {
            // The Swedish locale is set on every call, before the version check picks which speak
            // method to use.
            textToSpeech.setLanguage(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ttsGreater21(word);
            } else {
                ttsUnder20(word);
            }
        }
    }

    private void initializeTextToSpeech(final Locale locale, final String language, final String word) {

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On failure the field is nulled and a toast is shown, so the next speak tap
                // builds a new engine.
                if (status == TextToSpeech.SUCCESS) {
                    if (locale != null) {
                        speakWord(locale, language, word);
                    }
                } else {
                    textToSpeech = null;
                    Constants.showToast(mContext, "not supported");
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void ttsUnder20(String word) {
        if (textToSpeech != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
            // QUEUE_FLUSH replaces anything still being spoken; older API levels use the
            // deprecated HashMap form with a fixed utterance ID.
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String word) {
        if (textToSpeech != null) {
            // The activity's hashCode is used as the utterance ID, so repeated taps reuse the same
            // ID.
            String utteranceId = this.hashCode() + "";
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    /**
     * Only stops current speech and logs any error. The engine stays allocated until onDestroy.
     */
    public void stopSpeech() {
        try {
            if (textToSpeech != null && textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareText(String message) {
        // Sends plain text with the subject "Learn Swedish" through a chooser titled "Share text
        // via", so the user picks the target app each time.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Learn Swedish");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        startActivity(Intent.createChooser(shareIntent, "Share text via"));
    }
}
