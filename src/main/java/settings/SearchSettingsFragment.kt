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
import th.go.pridarix.namtang.R

class SearchSettingsFragment : PreferenceFragmentCompat(), Injectable {

    /**
     * Created on first access, not at construction, so it is not touched before the fragment is
     * attached.
     */
    val viewModel: MainViewModel by lazy { ViewModelSupplier(16, this).invoke() }
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var listener: SettingsFragmentListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as SettingsFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement SettingsFragmentListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        // Context is null once the fragment is detached; the divider setup is then skipped.
        if (context != null) {
            val drawable = context.getDrawable(R.drawable.divider)
            val p0 = this.p0

            if (drawable != null) {
                // Falls back to 0 when the divider drawable cannot be loaded.
                p0.b = drawable.intrinsicHeight
            } else {
                p0.b = 0
            }
            p0.a = drawable
            p0.d.k0.invalidateItemDecorations()
        }
    }

    override fun v(rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_search, rootKey)

        val mapTypePref = findPreference<Preference>("map_type") as ListPreference
        if (mapTypePref.b0 == null) mapTypePref.B()
        mapTypePref.w(mapTypePref.z())
        mapTypePref.e = ActionDispatcher(24, mapTypePref)

        val maxWalkPref = findPreference<Preference>("max_walk") as EditTextPreference
        // Integer.parseInt below throws on text that is not a whole number, such as null or "abc".
        // Such text triggers z("1000") first.
        if (maxWalkPref.text.toIntOrNull() == null) maxWalkPref.z("1000")
        maxWalkPref.w(
            this.resources.getQuantityString(R.plurals.meters, Integer.parseInt(maxWalkPref.text), Integer.parseInt(maxWalkPref.text))
        )
        // The integer first arguments (6 and 7 here, 23 and 24 below) select the behaviour within
        // each shared handler class.
        maxWalkPref.e = LoginCallbackHandler(6, maxWalkPref, this)

        val wheelchairAccessibilityPref = findPreference<Preference>("using_wheelchair") as SwitchPreference
        wheelchairAccessibilityPref.e = LoginCallbackHandler(7, wheelchairAccessibilityPref, this)

        val clearHistoryPref = findPreference<Preference>("clear_search_history") as Preference
        clearHistoryPref.f = ActionDispatcher(23, this)
    }
}
