/*
 * Turns a dialog button press into one of eight actions, chosen by an integer fixed at
 * construction and applied to one object passed alongside it. Some branches act on the target
 * directly: they sign the user out, clear saved search history or reset a chosen search time. The
 * dialog-fragment branches dismiss the dialog and read the fragment's callback field. When that
 * field is set, they either call it or cast it to GuideActivity to open this app's system details
 * settings or to request background location. Sign-out from the main screen clears user
 * preferences, runs view-model work on the io scheduler and keeps the subscription in that model's
 * disposables.
 */
package app.callbacks;

import a8.SearchTimeDialog;

import androidx.core.app.ActivityCompat;

import app.home.DispatchAdapter;
import app.home.FavoritesViewModel;
import app.home.ListMapper;
import app.search.ui.SearchTimeListener;
import app.util.PermissionUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import settings.SearchSettingsFragment;

import settingsmodel.SettingsScreenViewModel;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import dialog.ActionCallback;
import dialog.ActionDialogFragment;
import dialog.ChoiceCallback;
import dialog.ChoiceDialogFragment;
import dialog.ConfirmCallback;
import dialog.ConfirmDialogFragment;
import dialog.ReminderCallback;
import dialog.ReminderDialogFragment;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.guide.GuideActivity;
import th.go.pridarix.namtang.main.MainActivity;

import app.guide.callbacks.Permissions;

/**
 * kind selects the action, and target must be the type that branch casts to. For example, 0 needs
 * a LoginManager and 1 a MainActivity. Kinds above 7 do nothing.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor and cast afresh on every click, so a target of the wrong type
     * fails with ClassCastException only when the button is pressed, not when the listener is
     * built.
     */
    public final Object target;
    public final int kind;

    /**
     * Takes kind first and target second; neither value is checked here.
     */
    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so the same action runs whichever dialog button this
        // listener is attached to.
        switch (this.kind) {
            case 0:
                LoginManager loginManager = (LoginManager) this.target;
                // The logout runs only while the crash shield has not flagged LoginButton; any
                // Throwable raised inside is passed to the handler instead of reaching the dialog.
                if (!CrashShieldHandler.isObjectCrashing(LoginButton.class)) {
                    try {
                        // A null target makes this check throw, and the catch below hands that to
                        // CrashShieldHandler as well.
                        Intrinsics.checkNotNullParameter(loginManager, "$loginManager");
                        loginManager.logOut();
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, LoginButton.class);
                        return;
                    }
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // Signs out through the shared LoginManager singleton, so the target here only
                // supplies preferences, the view model and the header.
                LoginManager.Companion.getInstance().logOut();
                // clear().apply() removes every user preference and writes the change
                // asynchronously.
                mainActivity.getUserSharedPref().edit().clear().apply();
                FavoritesViewModel viewModel = mainActivity.getViewModel();
                CompositeDisposable disposables = viewModel.disposables;
                DispatchAdapter logoutAction = new DispatchAdapter(2, viewModel);
                // This completion Action is a MultiCallback, whose run() body is empty; errors go
                // to the DispatchAdapter built on the next lines.
                MultiCallback onComplete = new MultiCallback(24);
                ListMapper mapper = new ListMapper(19);
                DispatchAdapter onError = new DispatchAdapter(3, mapper);
                // Subscribe on the background scheduler
                Disposable observer = Completable.fromAction(logoutAction).subscribeOn(Schedulers.io()).subscribe(onComplete, onError);
                // Adding the subscription to the view model's CompositeDisposable lets it be
                // disposed together with the rest of that model's work.
                disposables.add(observer);
                // Runs right after subscribing, while the logout work may still be running on the
                // io scheduler, so the header refresh does not wait for it.
                mainActivity.updateNavHeader();
                return;
            case 2:
                SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) this.target;
                // The dialog is dismissed before the history is cleared, so it closes even if the
                // deletes throw.
                dialogInterface.dismiss();
                SettingsScreenViewModel settingsViewModel = searchSettingsFragment.getViewModel();
                settingsViewModel.stopHistory.deleteAllFromHistory();
                settingsViewModel.routeHistory.deleteAllFromHistory();
                // Stop and route history are both emptied, then a toast with duration 0
                // (Toast.LENGTH_SHORT) confirms it.
                Toast.makeText(searchSettingsFragment.getContext(), R.string.clear_recent_search_success_message, 0).show();
                return;
            case 3:
                SearchTimeListener searchTimeListener = ((SearchTimeDialog) this.target).listener;
                // With no listener attached the click has no effect beyond the dialog's own
                // behaviour.
                if (searchTimeListener != null) {
                    // Stores null as the search time on the activity's view model.
                    searchTimeListener.activity.getViewModel().searchTime.setValue(null);
                    return;
                }
                return;
            case 4:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.target;
                dialogInterface.dismiss();
                ConfirmCallback confirmCallback = confirmDialogFragment.callback;
                if (confirmCallback != null) {
                    // Only a GuideActivity callback works here; any other ConfirmCallback type
                    // fails this cast with ClassCastException.
                    GuideActivity guideActivity = (GuideActivity) confirmCallback;
                    // Below API 29 this always opens the app's details settings. From API 29, the
                    // in-app request is allowed while "askedBackgroundNoti" is at most 1, or while
                    // the system advises a rationale. For example, a stored count of 0 asks and
                    // stores 1, and 1 asks and stores 2. At 2 the settings screen opens, unless a
                    // rationale is advised.
                    if (Build.VERSION.SDK_INT >= 29) {
                        int askedCount = guideActivity.getDefaultSharedPref().getInt("askedBackgroundNoti", 0);
                        if (ActivityCompat.shouldShowRequestPermissionRationale(guideActivity, Permissions.BACKGROUND_LOCATION[0]) || askedCount <= 1) {
                            // The count is stored before the grant check, so a click that finds
                            // the permission already granted still uses up one ask.
                            SharedPreferences.Editor edit = guideActivity.getDefaultSharedPref().edit();
                            edit.putInt("askedBackgroundNoti", askedCount + 1);
                            edit.apply();
                            String[] permissions = Permissions.BACKGROUND_LOCATION;
                            // Arrays.copyOf(permissions, 1) checks only the first entry, while the
                            // request below passes the whole array with request code 0.
                            if (PermissionUtils.hasPermissions(guideActivity, Arrays.copyOf(permissions, 1))) {
                                Timber.tag("routeNotification").d("background location granted");
                                return;
                            }
                            ActivityCompat.requestPermissions(guideActivity, permissions, 0);
                            return;
                        }
                        guideActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.fromParts("package", guideActivity.getPackageName(), null)));
                        return;
                    }
                    guideActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", guideActivity.getPackageName(), null)));
                    return;
                }
                return;
            case 5:
                ActionDialogFragment actionDialogFragment = (ActionDialogFragment) this.target;
                dialogInterface.dismiss();
                ActionCallback actionCallback = actionDialogFragment.callback;
                if (actionCallback != null) {
                    // Unlike kinds 4, 6 and 7, the callback is called through its own interface,
                    // with no cast.
                    actionCallback.onAction();
                    return;
                }
                return;
            case 6:
                ChoiceDialogFragment choiceDialogFragment = (ChoiceDialogFragment) this.target;
                // getClass() throws NullPointerException for a null target before the dialog is
                // dismissed.
                choiceDialogFragment.getClass();
                dialogInterface.dismiss();
                ChoiceCallback choiceCallback = choiceDialogFragment.callback;
                if (choiceCallback != null) {
                    // Opens the app details settings for this package directly, with no API-level
                    // or count check as in kind 4.
                    GuideActivity guideActivity2 = (GuideActivity) choiceCallback;
                    guideActivity2.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", guideActivity2.getPackageName(), null)));
                    return;
                }
                return;
            case 7:
                ReminderDialogFragment reminderDialogFragment = (ReminderDialogFragment) this.target;
                reminderDialogFragment.getClass();
                dialogInterface.dismiss();
                ReminderCallback reminderCallback = reminderDialogFragment.callback;
                if (reminderCallback != null) {
                    // Behaves the same as kind 6, but takes its callback from a
                    // ReminderDialogFragment.
                    GuideActivity guideActivity3 = (GuideActivity) reminderCallback;
                    guideActivity3.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", guideActivity3.getPackageName(), null)));
                    return;
                }
                return;
            // Negative kinds land here too and do nothing.
            default:
                return;
        }
    }
}
