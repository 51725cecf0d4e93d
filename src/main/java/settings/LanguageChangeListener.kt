package settings

import androidx.preference.ListPreference
import androidx.preference.Preference

/**
 * Stores a chosen language (kind 0 the UI language, kind 1 the map language), shows it as the
 * summary and saves the settings. A new UI language is applied by recreating the screen.
 */
class LanguageChangeListener(
    private val preference: ListPreference,
    private val fragment: LanguageSettingsFragment,
    private val kind: Int
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(changed: Preference, newValue: Any?): Boolean {
        preference.value = newValue.toString()
        preference.summary = preference.entry
        fragment.listener.saveSettings()
        if (kind == 0) {
            fragment.requireActivity().recreate()
        }
        // The value is stored above, so the preference does not store it again.
        return false
    }
}
