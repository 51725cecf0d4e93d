package settings

/**
 * The settings screen's host: the preference fragments call it after each change so that the
 * settings are sent to the signed-in user's account.
 */
interface SettingsFragmentListener {
    fun saveSettings()
}
