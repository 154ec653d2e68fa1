/*
 * Reads the input, takes the source language from the spinner position and asks DbManager for the
 * Swedish phrase. A hit is shown and saved as a CahesModel record, while a miss or empty input
 * only shows a message. The toolbar, spinner, clear button and input must already be set when
 * initializeViews runs, since it uses them at once.
 */
package bradabex.learnswedish.inurduenglish;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bradabex.learnswedish.inurduenglish.helper.DbManager;
import bradabex.learnswedish.inurduenglish.model.CahesModel;

/**
 * Translates a phrase of the phrase book from English or Urdu to Swedish and stores each found
 * translation in Recent. The views are set by the hand-written TranslatorActivitySwdish_ViewBinding.
 */
public class TranslatorActivitySwdish extends BaseActivitySwedish {

    Toolbar mToolBar;
    Spinner langSpiner;
    ImageView clearBtn;
    EditText inputEt;
    LinearLayout nativeLayout;
    private TextView resultTv;

    @Override
    protected void initializeData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        setSupportActionBar(mToolBar);
        getSupportActionBar().setTitle(null);
        mToolBar.setTitle("Translator");
        mToolBar.setNavigationIcon(R.drawable.ic_arrow);
        mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        // Position 0 is English and 1 is Urdu.
        ArrayAdapter<CharSequence> langAdapter = ArrayAdapter.createFromResource(this,
                R.array.languages, android.R.layout.simple_spinner_item);
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        langSpiner.setAdapter(langAdapter);

        // Unlike the other views, this one is found in the inflated layout here.
        resultTv = findViewById(R.id.result_tv);
        clearBtn.setOnClickListener(view -> inputEt.setText(""));
        findViewById(R.id.translate_btn).setOnClickListener(view -> translate());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_translator;
    }

    private void translate() {
        // Trimming turns "  good MORNING " into "good MORNING" for the lookup, and input of only
        // spaces counts as empty.
        String text = inputEt.getText().toString().trim();
        if (text.isEmpty()) {
            Constants.showToast(mContext, "Please enter a phrase");
            return;
        }
        // true selects the Urdu lookup; any other position, including English at 0, searches
        // English.
        String swedish = DbManager.getInstance(mContext).getSwedish(text,
                langSpiner.getSelectedItemPosition() == 1);
        if (swedish == null) {
            resultTv.setText("No translation found");
            return;
        }
        resultTv.setText(swedish);
        // The record keeps the spinner label, English or Urdu, as the source language name, and
        // Recent shows it as the row heading.
        new CahesModel(langSpiner.getSelectedItem().toString(), text, swedish).saveRecentRecords(mContext);
        // The keyboard is hidden only after a hit; a miss leaves it open.
        Constants.hideSoftKeyboard(mContext, inputEt);
    }
}
