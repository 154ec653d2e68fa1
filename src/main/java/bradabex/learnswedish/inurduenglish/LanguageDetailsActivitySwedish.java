/*
 * Lists the phrases for the category named in Constants.catNAme and speaks a tapped phrase in
 * English, Urdu or Swedish. initializeData creates a TextToSpeech engine straight away with a null
 * locale, so its init callback speaks nothing. speakWord later speaks directly on that engine; if
 * init failed and nulled the field, it builds a new engine whose onInit replays the request. Rows
 * come from DbManager.getLangData, and taps arrive through LangAdapter's listener with a position,
 * a speak flag and a language type. Speech stops on back navigation, and the engine is shut down
 * in onDestroy.
 */
package bradabex.learnswedish.inurduenglish;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import bradabex.learnswedish.inurduenglish.Listner.ItemClickListner;
import bradabex.learnswedish.inurduenglish.adapter.LangAdapter;
import bradabex.learnswedish.inurduenglish.helper.DbManager;
import bradabex.learnswedish.inurduenglish.helper.MyAdaptiveBanner;
import bradabex.learnswedish.inurduenglish.model.LanguageModel;

public class LanguageDetailsActivitySwedish extends BaseActivitySwedish implements ItemClickListner {
    @BindView(R.id.toolbar) Toolbar mToolBar;
    LangAdapter mLangAdapter;
    @BindView(R.id.cat_detail_recycler_view) RecyclerView langRecyclerView;
    @BindView(R.id.ads_layout) FrameLayout adsLayout;
    private ArrayList<LanguageModel> langDetails;
    private TextToSpeech textToSpeech;

    @Override
    protected void initializeData(Bundle savedInstanceState) {
        mContext = this;
        initializeTextToSpeech(null, "", "");
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        // All list and banner setup sits inside this toolbar check, so without a toolbar view the
        // list is never filled.
        if (mToolBar != null) {

            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            mToolBar.setTitle(Constants.catNAme);

            //you can replace the image with your own
            mToolBar.setNavigationIcon(R.drawable.ic_arrow);
            // onBackPressed in this class already calls stopSpeech, so this call repeats it.
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                    stopSpeech();
                }
            });

            // Only the banner container's visibility depends on connectivity; the banner itself is
            // still created further down.
            if (Constants.isNetworkConnected(mContext)) {
                adsLayout.setVisibility(View.VISIBLE);
            } else {
                adsLayout.setVisibility(View.GONE);
            }

            // The query key is the static catNAme written by the category screen just before this
            // activity starts.
            langDetails = DbManager.getInstance(mContext).getLangData(Constants.catNAme);

            mLangAdapter = new LangAdapter(mContext, langDetails);
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                    new LinearLayoutManager(mContext).getOrientation());
            langRecyclerView.addItemDecoration(mDividerItemDecoration);
            langRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            langRecyclerView.setAdapter(mLangAdapter);
            mLangAdapter.setClickListener(this);
            new MyAdaptiveBanner(this, adsLayout);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_quotes_details;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopSpeech();

    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // Releases the engine before the activity is torn down; stopSpeech alone keeps it
            // allocated.
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view, int pos, boolean speak, int type) {
        // pos indexes langDetails, the same list given to the adapter, so the rows line up.
        String englishData = langDetails.get(pos).getEnglishData();
        String urduData = langDetails.get(pos).getUrduData();
        String swedishData = langDetails.get(pos).getSwedishData();

        // type picks the language: 1 English (UK), 2 Urdu, 3 Swedish.
        if (speak) {
            if (type == 1) {
                if (textToSpeech != null) {
                    textToSpeech.setSpeechRate(1.0f);
                }
                speakWord(Locale.UK, "en", englishData);
            } else if (type == 2) {
                if (textToSpeech != null) {
                    // Urdu and Swedish use the slower rate; an English tap sets it back to 1.0.
                    textToSpeech.setSpeechRate(0.7f);
                }
                speakWord(new Locale("ur", "PK"), "ur", urduData);
            } else if (type == 3) {
                if (textToSpeech != null) {
                    textToSpeech.setSpeechRate(0.7f);
                }
                speakWord(new Locale("sv", "SE"), "sv", swedishData);
            }
        }
    }

    private void speakWord(Locale locale, String language, String word) {

        // textToSpeech is created in initializeData, so here null means only that an earlier
        // onInit failed; a new engine is then built and this same word is spoken once it is ready.
        if (textToSpeech == null) {
            initializeTextToSpeech(locale, language, word);
        } else {
            // The locale is set on every call because one engine serves all three languages.
            textToSpeech.setLanguage(locale);
            // API 21 and above uses the four-argument speak with a Bundle and an utterance ID;
            // older versions use the deprecated HashMap form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ttsGreater21(word);
            } else {
                ttsUnder20(word);
            }
        }
    }

    private void initializeTextToSpeech(final Locale locale, final String language, final String word) {

        // onInit runs asynchronously. On success with a locale it re-enters speakWord, which now
        // finds the field set and speaks; on failure it nulls the field so the next tap tries to
        // create an engine again.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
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
            // QUEUE_FLUSH drops anything still queued or playing, so a new tap replaces the
            // current speech.
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String word) {
        if (textToSpeech != null) {
            // The activity's hashCode is used as the utterance ID, so every utterance from this
            // screen shares one ID.
            String utteranceId = this.hashCode() + "";
            textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    public void stopSpeech() {
        try {
            // Catches any exception from an engine in a bad state and only prints it, so back
            // navigation is never interrupted.
            if (textToSpeech != null && textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
