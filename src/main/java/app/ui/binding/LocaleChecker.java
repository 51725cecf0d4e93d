package app.ui.binding;

import locale.LanguageManager;

/**
 * Checks the app's current UI language (LanguageManager: "th" or "en").
 */
public final class LocaleChecker {
    private LocaleChecker() {
    }

    public static boolean isLanguage(String language) {
        return language.equals(LanguageManager.getInstance().getLanguage());
    }
}
