/*
 * Handles a dialog button press chosen by kind. Kind 1 runs an action built from the given view
 * model on the background scheduler. Any other kind treats target as a LINE OpenChat info fragment
 * and stores the category at index i in that fragment's view model. The viewModel argument is used
 * only by kind 1, and target and i only by the other kinds.
 */
package app.callbacks;

// Outside the build: the R8-inlined RxJava internals of DialogClickListener kind 1 (now written with
// Completable.fromAction) and its LINE OpenChat role (LINE SDK internals, not served).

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

final class DialogClickListenerLibraryRoles {
    final void onClick(DialogInterface dialogInterface, int i, Object target, int kind, s7.BaseViewModel2 viewModel) {
        switch (kind) {
            case 1:
                G4.DisposableGroup disposables = viewModel.disposables;
                H7.DispatchAdapter logoutAction = new H7.DispatchAdapter(2, viewModel);
                N4.ActionSource source = new N4.ActionSource(0, logoutAction);
                WorkScheduler scheduler = W4.SchedulerPool.background;
                // A null scheduler fails here with a NullPointerException before anything is
                // subscribed.
                K4.Checks.requireNonNull(scheduler, "scheduler is null");
                MultiCallback onError = new MultiCallback(24);
                H7.ListMapper mapper = new H7.ListMapper(19);
                H7.DispatchAdapter onComplete = new H7.DispatchAdapter(3, mapper);
                M4.CallbackObserver observer = new M4.CallbackObserver(0, onComplete, onError);
                // Subscribe on the background scheduler
                try {
                    N4.SubscribeObserver subscribeObserver = new N4.SubscribeObserver(observer, source);
                    // onSubscribe is called before the work is scheduled, so the observer already
                    // holds the subscription when the background step is handed to the scheduler.
                    observer.onSubscribe(subscribeObserver);
                    G4.Cancellable scheduled = scheduler.schedule(subscribeObserver);
                    G4.CancellableRef task = (G4.CancellableRef) subscribeObserver.task;
                    task.getClass();
                    // The handle returned by the scheduler is put into the subscription's task
                    // slot through DisposableSlots.replace. The getClass() call throws a
                    // NullPointerException at once if that slot is null.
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
                return;
            default:
                OpenChatInfoFragment openChatInfoFragment = (OpenChatInfoFragment) target;
                OpenChatInfoFragment.Companion companion = OpenChatInfoFragment.Companion;
                NullChecks.checkParameter(openChatInfoFragment, "this$0");
                // k0 holds the fragment's view model. When it is null,
                // NullChecks.throwUninitialized reports it, and the throw null that follows ends
                // the branch as far as the compiler is concerned.
                OpenChatInfoViewModel openChatInfoViewModel = openChatInfoFragment.k0;
                if (openChatInfoViewModel == null) {
                    NullChecks.throwUninitialized("viewModel");
                    throw null;
                }
                // The category at the pressed row's index is looked up, and the view model is read
                // again with the same null check before the category is passed to l().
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
