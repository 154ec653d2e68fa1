/*
 * Holds one translation pair, made of the source language name, the source text and the translated
 * text, and writes it as a row into the recent-translator table through the shared DbManager
 * instance. The id field is set by neither the constructor nor saveRecentRecords, so it stays 0
 * unless setId is called.
 */
package bradabex.learnswedish.inurduenglish.model;

import android.content.ContentValues;
import android.content.Context;

import bradabex.learnswedish.inurduenglish.helper.DbManager;

public class    CahesModel {
    int id;
    String fromLangText;
    String fromLangName;
    String toLangText;


    /**
     * The parameter order is name, then source text, then translated text, which differs from the
     * order the fields are declared in, so callers must pass the language name first.
     */
    public CahesModel( String fromLangName, String fromLangText, String toLangText) {
        this.fromLangName = fromLangName;
        this.fromLangText = fromLangText;
        this.toLangText = toLangText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFromLangText() {
        return fromLangText;
    }

    public void setFromLangText(String formLangText) {
        this.fromLangText = formLangText;
    }

    public String getToLangText() {
        return toLangText;
    }

    public void setToLangText(String toLangText) {
        this.toLangText = toLangText;
    }

    public String getFromLangName() {
        return fromLangName;
    }

    public void setFromLangName(String formLangName) {
        this.fromLangName = formLangName;
    }

    /**
     * Only the three text fields are mapped onto DbManager's column constants; id is never put
     * into the values. The method returns whatever DbManager's insert call returns for that table.
     */
    public long saveRecentRecords(Context context){
        ContentValues cv = new ContentValues();
        cv.put(DbManager.R_FROM_LANG_NAME,fromLangName);
        cv.put(DbManager.R_FROM_LANG,fromLangText);
        cv.put(DbManager.R_TO_LANG,toLangText);


        return DbManager.getInstance(context).insert(DbManager.TBL_RECENT_TRANSLATOR, null, cv);
    }
}
