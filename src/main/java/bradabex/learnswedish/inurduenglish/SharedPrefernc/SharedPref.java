/*
 * Wraps one private preferences file with typed reads and writes; every value lives in that file,
 * not in this object.
 */
package bradabex.learnswedish.inurduenglish.SharedPrefernc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class SharedPref {

    private static final String PREF_NAME = "learn_swedish_pref";
    private final SharedPreferences mPreferences;

    private SharedPref(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPref getInstance(Context context) {
        // Builds a new wrapper on each call; two wrappers see the same values because they share
        // the file.
        return new SharedPref(context);
    }

    public boolean getBooleanPref(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public int getIntPref(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void savePref(String key, boolean value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
