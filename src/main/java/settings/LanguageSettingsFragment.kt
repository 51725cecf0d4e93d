package settings

import android.content.Context
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import th.go.pridarix.namtang.R

class LanguageSettingsFragment : PreferenceFragmentCompat() {

    lateinit var listener: SettingsFragmentListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach with a message naming the host, rather than later with a bare cast
        // error.
        listener = try {
            context as SettingsFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement SettingsFragmentListener")
        }
    }

    override fun v(rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_language, rootKey)
        // Throws if either key is missing from pref_language or maps to another preference type.
        val uiLanguagePref: ListPreference = findPreference<Preference>("ui_language") as ListPreference
        val mapLanguagePref: ListPreference = findPreference<Preference>("map_language") as ListPreference

        uiLanguagePref.K = false
        uiLanguagePref.h()
        mapLanguagePref.K = false
        mapLanguagePref.h()

        // B() runs only when b0 is null, so the reads that follow do not start from a null b0.
        if (uiLanguagePref.b0 == null) uiLanguagePref.B()
        if (mapLanguagePref.b0 == null) mapLanguagePref.B()

        uiLanguagePref.w(uiLanguagePref.z())
        mapLanguagePref.w(mapLanguagePref.z())

        // Both preferences share one listener class; 0 and 1 tell them apart.
        uiLanguagePref.e = LanguageChangeListener(uiLanguagePref, this, 0)
        mapLanguagePref.e = LanguageChangeListener(mapLanguagePref, this, 1)
    }
}
