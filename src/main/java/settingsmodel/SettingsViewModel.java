package settingsmodel;

import app.base.BaseViewModel2;

import io.reactivex.rxjava3.schedulers.Schedulers;

import th.go.pridarix.namtang.data.repository.MainRepository;

import timber.log.Timber;

/**
 * The settings screen's view model: sends the settings to the signed-in user's account.
 */
public final class SettingsViewModel extends BaseViewModel2 {
    public final MainRepository mainRepository;

    public SettingsViewModel(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }

    /**
     * Sends config (the settings as JSON) with the "Bearer ..." authorization. Nothing is shown for
     * the outcome; a failure is only logged.
     */
    public final void saveConfig2(String authHeader, String config) {
        disposables.add(mainRepository.saveConfig(authHeader, config)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, error -> Timber.tag("saveConfig").d(error.toString())));
    }
}
