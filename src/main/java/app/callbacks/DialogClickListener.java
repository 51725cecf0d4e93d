package app.callbacks;

import E.ActivityCompat;

import E4.WorkScheduler;

import N7.SearchTimeListener;

import R7.SearchSettingsFragment;

import S7.SettingsScreenViewModel;

import a8.SearchTimeDialog;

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
import com.facebook.login.m_2;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.internal.t_2;
import com.linecorp.linesdk.openchat.OpenChatCategory;
import com.linecorp.linesdk.openchat.ui.OpenChatInfoFragment;
import com.linecorp.linesdk.openchat.ui.OpenChatInfoViewModel;

import j7.PermissionChecker;

import java.util.Arrays;

import m5.NullChecks;

import r5.ParcelReader;
import r5.Wrapper;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.guide.GuideActivity;
import th.go.pridarix.namtang.main.MainActivity;

import app.guide.callbacks.Permissions;

/**
 * kind selects the action, and target must be the type that branch casts to. For example, 0 needs
 * a LoginManager and 1 a MainActivity.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                LoginManager loginManager = (LoginManager) this.target;
                // Runs only while the crash shield has not flagged LoginClickListener. Any
                // throwable from logging out goes to the handler instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(LoginButton.LoginClickListener.class)) {
                    try {
                        NullChecks.checkParameter(loginManager, "$loginManager");
                        loginManager.logOut();
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, LoginButton.LoginClickListener.class);
                        return;
                    }
                }
                return;
            case 1:
                // Order: log out of the SDK, clear the user preferences, schedule the view-model
                // logout on the background scheduler, then refresh the nav header after the
                // preferences are already empty.
                MainActivity mainActivity = (MainActivity) this.target;
                Wrapper[] properties = MainActivity.properties;
                LoginManager.Companion_2.getInstance().logOut();
                mainActivity.getUserSharedPref().edit().clear().apply();
                s7.BaseViewModel2 viewModel = mainActivity.getViewModel();
                G4.DisposableGroup disposables = viewModel.disposables;
                H7.DispatchAdapter logoutAction = new H7.DispatchAdapter(2, viewModel);
                N4.ActionSource source = new N4.ActionSource(0, logoutAction);
                WorkScheduler scheduler = W4.SchedulerPool.background;
                K4.Checks.requireNonNull(scheduler, "scheduler is null");
                MultiCallback onError = new MultiCallback(24);
                H7.ListMapper mapper = new H7.ListMapper(19);
                H7.DispatchAdapter onComplete = new H7.DispatchAdapter(3, mapper);
                M4.CallbackObserver observer = new M4.CallbackObserver(0, onComplete, onError);
                // Subscribe on the background scheduler
                try {
                    N4.SubscribeObserver subscribeObserver = new N4.SubscribeObserver(observer, source);
                    // The observer gets its subscription before any work is scheduled, so
                    // onSubscribe always comes before work that may start at once on the
                    // background thread.
                    observer.onSubscribe(subscribeObserver);
                    G4.Cancellable scheduled = scheduler.schedule(subscribeObserver);
                    G4.CancellableRef task = (G4.CancellableRef) subscribeObserver.task;
                    task.getClass();
                    // Stores the scheduled handle in the subscription's task slot, which ties the
                    // scheduled work to that subscription.
                    J4.DisposableSlots.replace(task, scheduled);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    m2.Failures.throwIfFatal(e);
                    ParcelReader.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                // Adding the observer to the view model's disposables ends it together with them.
                disposables.add(observer);
                mainActivity.updateNavHeader();
                return;
            case 2:
                SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) this.target;
                // The dialog is dismissed first, then both the stop history and the route history
                // are emptied before the toast.
                dialogInterface.dismiss();
                SettingsScreenViewModel settingsViewModel = (SettingsScreenViewModel) searchSettingsFragment.viewModel.getValue();
                settingsViewModel.stopHistory.deleteAllFromHistory();
                settingsViewModel.routeHistory.deleteAllFromHistory();
                Toast.makeText(searchSettingsFragment.getContext(), R.string.clear_recent_search_success_message, 0).show();
                return;
            case 3:
                SearchTimeListener searchTimeListener = ((SearchTimeDialog) this.target).listener;
                if (searchTimeListener != null) {
                    // Clears the search time. Nothing happens when the dialog has no listener.
                    searchTimeListener.owner.getViewModel().searchTime.l(null);
                    return;
                }
                return;
            case 4:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.target;
                dialogInterface.dismiss();
                ConfirmCallback confirmCallback = confirmDialogFragment.callback;
                if (confirmCallback != null) {
                    // The callback must be a GuideActivity; any other ConfirmCallback throws
                    // ClassCastException. The same holds for the choice and reminder callbacks
                    // below.
                    GuideActivity guideActivity = (GuideActivity) confirmCallback;
                    // Below API 29 this always opens the app's details settings. From API 29, the
                    // in-app request is allowed while "askedBackgroundNoti" is at most 1, or when
                    // t_2.i passes. For example, a stored count of 0 asks and stores 1, and 1 asks
                    // and stores 2. At 2 the settings screen opens, unless t_2.i passes.
                    if (Build.VERSION.SDK_INT >= 29) {
                        int askedCount = guideActivity.getDefaultSharedPref().getInt("askedBackgroundNoti", 0);
                        if (t_2.i(guideActivity) || askedCount <= 1) {
                            SharedPreferences.Editor edit = guideActivity.getDefaultSharedPref().edit();
                            edit.putInt("askedBackgroundNoti", askedCount + 1);
                            edit.apply();
                            String[] permissions = Permissions.BACKGROUND_LOCATION;
                            // Only the first permission is checked, but the request below passes
                            // the whole array.
                            if (PermissionChecker.hasPermissions(guideActivity, Arrays.copyOf(permissions, 1))) {
                                l8.Companion.tag("routeNotification").getClass();
                                m_2.C();
                                return;
                            }
                            ActivityCompat.g(guideActivity, permissions, 0);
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
                    actionCallback.onAction();
                    return;
                }
                return;
            case 6:
                ChoiceDialogFragment choiceDialogFragment = (ChoiceDialogFragment) this.target;
                choiceDialogFragment.getClass();
                dialogInterface.dismiss();
                ChoiceCallback choiceCallback = choiceDialogFragment.callback;
                if (choiceCallback != null) {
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
                    GuideActivity guideActivity3 = (GuideActivity) reminderCallback;
                    guideActivity3.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", guideActivity3.getPackageName(), null)));
                    return;
                }
                return;
            default:
                OpenChatInfoFragment openChatInfoFragment = (OpenChatInfoFragment) this.target;
                OpenChatInfoFragment.Companion companion = OpenChatInfoFragment.Companion;
                NullChecks.checkParameter(openChatInfoFragment, "this$0");
                // The view model must be set by now, or this throws. The chosen category comes
                // from the clicked index i.
                OpenChatInfoViewModel openChatInfoViewModel = openChatInfoFragment.k0;
                if (openChatInfoViewModel == null) {
                    NullChecks.throwUninitialized("viewModel");
                    throw null;
                }
                OpenChatCategory selectedCategory = openChatInfoViewModel.getSelectedCategory(i);
                OpenChatInfoViewModel openChatInfoViewModel2 = openChatInfoFragment.k0;
                if (openChatInfoViewModel2 != null) {
                    openChatInfoViewModel2.getCategory().l(selectedCategory);
                    return;
                } else {
                    NullChecks.throwUninitialized("viewModel");
                    throw null;
                }
        }
    }
}
