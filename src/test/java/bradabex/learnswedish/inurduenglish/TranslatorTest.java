/*
 * Exercises the translator and the Recent screen against the copied phrase database. Hits are
 * shown and stored with their source language, while misses and blank input store nothing. Each
 * Recent row can be spoken in Swedish, copied, shared and cleared.
 */
package bradabex.learnswedish.inurduenglish;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import bradabex.learnswedish.inurduenglish.helper.DbManager;
import bradabex.learnswedish.inurduenglish.model.CahesModel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TranslatorTest extends AppTest {

    private TranslatorActivitySwdish translator;

    /**
     * Sets the spinner to 0 for English or 1 for Urdu, types the text, taps translate and returns
     * what the result view shows, either a translation or the miss message.
     */
    private String translate(int language, String text) {
        ((Spinner) translator.findViewById(R.id.spinner)).setSelection(language);
        ((EditText) translator.findViewById(R.id.input_et)).setText(text);
        translator.findViewById(R.id.translate_btn).performClick();
        return ((TextView) translator.findViewById(R.id.result_tv)).getText().toString();
    }

    @Test
    public void englishAndUrduPhrasesTranslateToSwedishAndAreKept() throws Exception {
        copyDatabase();
        translator = open(TranslatorActivitySwdish.class);
        // Surrounding spaces are trimmed and case does not matter to the lookup, so this finds
        // "God morgon".
        assertEquals("God morgon", translate(0, "  good MORNING "));
        assertEquals("Tack", translate(1, "شکریہ"));

        // Index 1 is the second save, the Urdu one, so records come back in the order they were
        // saved.
        CahesModel kept = DbManager.getInstance(app).getCachesList().get(1);
        // The source language name is the spinner's label, not its position.
        assertEquals("Urdu", kept.getFromLangName());
        assertEquals("شکریہ", kept.getFromLangText());
        assertEquals("Tack", kept.getToLangText());

        translator.findViewById(R.id.clear_btn).performClick();
        assertEquals("", ((EditText) translator.findViewById(R.id.input_et)).getText().toString());
    }

    @Test
    public void unknownOrEmptyInputStoresNothing() throws Exception {
        copyDatabase();
        translator = open(TranslatorActivitySwdish.class);
        assertEquals("No translation found", translate(0, "Where is the spaceship?"));
        // An Urdu phrase is not looked up among the English ones.
        assertEquals("No translation found", translate(0, "شکریہ"));
        translate(0, "   ");
        assertEquals("Please enter a phrase", ShadowToast.getTextOfLatestToast());
        // None of the three calls reached a save, so Recent stays empty.
        assertEquals(0, DbManager.getInstance(app).getCachesList().size());
    }

    @Test
    public void recentListsTranslationsToSpeakCopyShareAndClear() throws Exception {
        copyDatabase();
        new CahesModel("English", "Thank you", "Tack").saveRecentRecords(app);
        new CahesModel("Urdu", "صبح بخیر", "God morgon").saveRecentRecords(app);
        RecentActivitySwedish recent = open(RecentActivitySwedish.class);
        // Gives the list time on the main looper to load and lay out its rows.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = recent.findViewById(R.id.recent_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("Urdu", ((TextView) row.findViewById(R.id.from_lang_tv_heading)).getText().toString());
        assertEquals("صبح بخیر", ((TextView) row.findViewById(R.id.from_lang_tv_dis)).getText().toString());
        assertEquals("God morgon", ((TextView) row.findViewById(R.id.to_lang_tv_dis)).getText().toString());

        row.findViewById(R.id.speak_btn).performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test reports SUCCESS to the init listener itself, then expects the Swedish text
        // spoken in sv-SE.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("God morgon", tts.getLastSpokenText());
        assertEquals(new Locale("sv", "SE"), tts.getCurrentLanguage());

        row.findViewById(R.id.copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy takes the Swedish side, while share below sends the source text.
        assertEquals("God morgon", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.share_btn).performClick();
        Intent chooser = nextStarted(recent);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("صبح بخیر", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(recent).clickMenuItem(R.id.clear_history);
        // Clearing empties both the shown list and the stored records.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, DbManager.getInstance(app).getCachesList().size());
    }
}
