/*
 * Hosts the settings screens in one activity. On first creation it adds SearchSettingsFragment to
 * nav_host, and each nested preference screen replaces it on the back stack with the preference's
 * title in the toolbar. When the back stack empties, the activity's own title comes back.
 * saveSettings reads the stored preferences into a UserConfig, turns it into JSON with Gson and
 * passes it to the view model with a Bearer token. The view model is built lazily, so the injected
 * factory must be set before its first use.
 */
package th.go.pridarix.namtang.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.view.BaseActivity
import app.binding.contentView
import com.google.gson.Gson as JsonConverter
import settings.SearchSettingsFragment
import settings.SettingsFragmentListener
import settingsmodel.SettingsViewModel
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.remote.model.UserConfig
import app.ui.binding.ToolbarBinding as ActivitySettingsBinding
import javax.inject.Inject

class SettingsActivity : BaseActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback, SettingsFragmentListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy because the injected factory is not set at construction; reading the lateinit factory
     * before injection throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
    }

    private val binding by contentView<ActivitySettingsBinding>(R.layout.activity_settings)

    override fun getBinding2() = binding

    /**
     * Only the up arrow is handled, and it goes through the same back handling as the back key;
     * every other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBackPress()
            return true
        }
        return false
    }

    override fun initViews() {
        // The toolbar's one title, in the app's language, which the back stack returns to.
        setTitle(R.string.settings_title)
        val toolbar = getBinding2().toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding2().lifecycleOwner = this
        // A restored activity already has its fragments back from the fragment manager, so adding
        // here only on first creation keeps them from being added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.nav_host, SearchSettingsFragment())
            }
            supportFragmentManager.addOnBackStackChangedListener {
                // A count of 0 means the root settings fragment is showing again.
                if (supportFragmentManager.backStackEntryCount == 0) {
                    supportActionBar?.title = title
                }
            }
        }
    }

    override fun saveSettings() {
        // Without a stored access token nothing is built or sent.
        userSharedPref.getString("accessToken", null)?.let { accessToken ->
            with(defaultSharedPref) {
                val json = JsonConverter()
                // Unset languages stay null. max_walk defaults to "1000" and is parsed with toInt,
                // so a stored value that is not an integer throws NumberFormatException.
                val defaultConfig = UserConfig(
                    getString("ui_language", null),
                    getString("map_language", null),
                    getString("max_walk", "1000")!!.toInt(),
                    getBoolean("using_wheelchair", false)
                )
                val body = json.toJson(defaultConfig)

                // A token "abc" is sent as "Bearer abc".
                viewModel.saveConfig2("Bearer $accessToken", body)
            }
        }
    }

    /**
     * Opens a nested settings screen (a preference naming a fragment, such as the languages) over
     * the current one, with the preference's title in the toolbar; back returns to the previous one.
     */
    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // The fragment is created by class name through the fragment factory. A preference with no
        // fragment set throws on the non-null assertion.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, pref.fragment!!)
        fragment.arguments = pref.extras
        supportFragmentManager.commit {
            replace(R.id.nav_host, fragment)
            addToBackStack(null)
        }
        supportActionBar?.title = pref.title
        // Returning true tells the preference library that the navigation is done here.
        return true
    }

}
