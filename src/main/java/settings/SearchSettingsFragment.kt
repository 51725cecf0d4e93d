/*
 * Shows the search settings screen with four entries: map type, maximum walking distance,
 * wheelchair use and clearing search history. Each entry gets its own change or click handler. The
 * view model is created on first use through ViewModelSupplier. The host context must implement
 * SettingsFragmentListener, and a custom divider is set once the list view exists.
 */
package settings

import android.os.Bundle
import android.view.View
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.functional.ViewModelSupplier
import app.login.LoginCallbackHandler
import app.place.ActionDispatcher
import injection.Injectable
import settingsmodel.SettingsScreenViewModel
import th.go.pridarix.namtang.R

class SearchSettingsFragment : PreferenceFragmentCompat(), Injectable {

    /**
     * lazy defers creation until first access, which therefore must come after the fragment can
     * supply a view model.
     */
    val viewModel: SettingsScreenViewModel by lazy { ViewModelSupplier(16, this).invoke() as SettingsScreenViewModel }
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var listener: SettingsFragmentListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same host check as in LanguageSettingsFragment; a host of the wrong type fails at attach
        // time.
        listener = try {
            context as SettingsFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement SettingsFragmentListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The context can be null when the fragment is detached; the default divider then stays.
        val context = context
        if (context != null) {
            val drawable = context.getDrawable(R.drawable.divider)
            // The divider height is the drawable's own height, or 0 when it cannot be loaded.
            setDivider(drawable)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_search, rootKey)

        val mapTypePref = findPreference<Preference>("map_type") as ListPreference
        // The first entry is used when nothing is stored, so the entry read for the summary is not
        // null.
        if (mapTypePref.value == null) mapTypePref.setValueIndex(0)
        mapTypePref.summary = mapTypePref.entry
        // Map type changes go to an ActionDispatcher with code 24 and the preference.
        mapTypePref.onPreferenceChangeListener = ActionDispatcher(24, mapTypePref)

        val maxWalkPref = findPreference<Preference>("max_walk") as EditTextPreference
        // Integer.parseInt below throws on text that is not a whole number, such as null or "abc".
        // Such text is replaced by "1000" first.
        if (maxWalkPref.text?.toIntOrNull() == null) maxWalkPref.text = "1000"
        // The parsed distance is passed twice: once to choose the plural form and once as the
        // format argument. For example, "1000" gives the plural text for quantity 1000 with 1000
        // in it.
        maxWalkPref.summary = (
            this.resources.getQuantityString(R.plurals.meters, Integer.parseInt(maxWalkPref.text!!), Integer.parseInt(maxWalkPref.text!!))
        )
        // The walking distance and wheelchair entries share LoginCallbackHandler, told apart by
        // codes 6 and 7.
        maxWalkPref.onPreferenceChangeListener = LoginCallbackHandler(6, maxWalkPref, this)

        val wheelchairAccessibilityPref = findPreference<Preference>("using_wheelchair") as SwitchPreference
        wheelchairAccessibilityPref.onPreferenceChangeListener = LoginCallbackHandler(7, wheelchairAccessibilityPref, this)

        // Clearing history reacts to a click rather than a value change, through an
        // ActionDispatcher with code 23 and this fragment.
        val clearHistoryPref = findPreference<Preference>("clear_search_history") as Preference
        clearHistoryPref.onPreferenceClickListener = ActionDispatcher(23, this)
    }
}
