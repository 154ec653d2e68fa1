/*
 * Walks from the categories grid to one category's phrases. It checks that each of a phrase's
 * three languages is spoken with its own locale, and that leaving the screen shuts the speech
 * engine down.
 */
package bradabex.learnswedish.inurduenglish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoriesTest extends AppTest {

    @Test
    public void aCategoryTapOpensItsPhrasesAndEachLanguageIsSpoken() throws Exception {
        copyDatabase();
        CatActivitySwedish cat = open(CatActivitySwedish.class);
        // Lets posted work on the main looper run, so the grid has items and laid-out children.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView grid = cat.findViewById(R.id.cat_recycler_view);
        // The copied database holds 23 categories, the same count StartTest reads through
        // DbManager.
        assertEquals(23, grid.getAdapter().getItemCount());
        View intro = grid.getChildAt(1);
        assertEquals("Introduction", ((TextView) intro.findViewById(R.id.cat_tv)).getText().toString());
        assertEquals(R.drawable.intro, shadowOf(((ImageView) intro.findViewById(R.id.cat_iv)).getDrawable()).getCreatedFromResId());
        assertTrue(((FrameLayout) cat.findViewById(R.id.ads_layout)).getChildAt(0) instanceof AdView);

        intro.findViewById(R.id.cat_card).performClick();
        // The category tap only records an intent, so the details screen is built from that intent
        // to check what it carries.
        ActivityController<LanguageDetailsActivitySwedish> screen = Robolectric.buildActivity(
                LanguageDetailsActivitySwedish.class, nextStarted(cat)).setup();
        LanguageDetailsActivitySwedish details = screen.get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Introduction", ((Toolbar) details.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView phrases = details.findViewById(R.id.cat_detail_recycler_view);
        // In the copied database, Introduction holds 3 phrases.
        assertEquals(3, phrases.getAdapter().getItemCount());

        View hello = phrases.getChildAt(0);
        assertEquals("Hello", ((TextView) hello.findViewById(R.id.english_tv)).getText().toString());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The three arrays line up by index: tapping area i must speak texts[i] in locales[i], so
        // the Swedish area speaks Hej in sv-SE.
        int[] areas = {R.id.english_iv_bg_ll, R.id.urdu_iv_layout, R.id.swedish_iv_bg_ll};
        String[] texts = {"Hello", "ہیلو", "Hej"};
        Locale[] locales = {Locale.UK, new Locale("ur", "PK"), new Locale("sv", "SE")};
        for (int i = 0; i < areas.length; i++) {
            hello.findViewById(areas[i]).performClick();
            assertEquals(texts[i], tts.getLastSpokenText());
            assertEquals(locales[i], tts.getCurrentLanguage());
        }
        screen.destroy();
        // Destroying the details screen must shut down the TextToSpeech it created.
        assertTrue(tts.isShutdown());
    }
}
