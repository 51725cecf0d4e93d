package locale;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's language setting ("th" or "en"), kept as "ui_language" in the default preferences.
 * MainApplication's AppConfig sets it up from the base context before anything reads it.
 */
public class LanguageManager {
    private static LanguageManager instance;

    public final SharedPreferences preferences;

    private LanguageManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        instance = new LanguageManager(context);
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    public String getLanguage() {
        return preferences.getString("ui_language", "th");
    }
}
