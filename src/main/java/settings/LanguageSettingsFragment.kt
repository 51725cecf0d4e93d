/*
 * Shows the language settings screen with two list preferences, one for the interface and one for
 * the map. Each preference displays its chosen entry as the summary, and changes go to a
 * LanguageChangeListener marked 0 or 1. The host context must implement SettingsFragmentListener.
 */
package settings

import android.content.Context
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import th.go.pridarix.namtang.R

class LanguageSettingsFragment : PreferenceFragmentCompat() {

    /**
     * Assigned in onAttach; reading it before then throws, as for any unset lateinit property.
     */
    lateinit var listener: SettingsFragmentListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host of the wrong type fails immediately, with a message naming the context.
        listener = try {
            context as SettingsFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement SettingsFragmentListener")
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_language, rootKey)
        // The cast throws if either key is missing from pref_language or is not a list preference.
        val uiLanguagePref: ListPreference = findPreference<Preference>("ui_language") as ListPreference
        val mapLanguagePref: ListPreference = findPreference<Preference>("map_language") as ListPreference

        uiLanguagePref.isIconSpaceReserved = false
        mapLanguagePref.isIconSpaceReserved = false

        // The first entry is chosen only when no value is stored, so the reads that follow do not
        // start from a null value.
        if (uiLanguagePref.value == null) uiLanguagePref.setValueIndex(0)
        if (mapLanguagePref.value == null) mapLanguagePref.setValueIndex(0)

        // The summary shows the readable entry that matches the stored value, not the raw value.
        uiLanguagePref.summary = uiLanguagePref.entry
        mapLanguagePref.summary = mapLanguagePref.entry

        // The same listener class serves both preferences; 0 marks the interface language and 1
        // the map language.
        uiLanguagePref.onPreferenceChangeListener = LanguageChangeListener(uiLanguagePref, this, 0)
        mapLanguagePref.onPreferenceChangeListener = LanguageChangeListener(mapLanguagePref, this, 1)
    }
}
