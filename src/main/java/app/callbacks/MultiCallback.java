/*
 * One class fills several callback roles: a Facebook activity result, an RxJava Consumer and
 * Action, Play services task listeners, a Material corner-size operator and a tab-label strategy.
 * Only accept looks at kind; every other method behaves the same whatever kind it holds. Each
 * accept branch casts its value and returns, so the instance serves as an RxJava sink that drops
 * what it receives, and run() and onFailure do nothing. In this document kind 24 is passed to
 * DialogClickListener's logout as the completion Action.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;

import app.ui.binding.LocaleChecker;

public final class MultiCallback implements ActivityResultCallback, Consumer, OnCompleteListener,
        ShapeAppearanceModel.CornerSizeUnaryOperator, OnFailureListener, Action, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Read only by accept's switch.
     */
    public final int kind;

    /**
     * The Function1 argument is not stored; only the kind is kept.
     */
    public MultiCallback(Function1 function1, int i) {
        this.kind = i;
    }

    public MultiCallback(int i) {
        this.kind = i;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Casting rejects any result that is not ActivityResultParameters with ClassCastException;
        // nothing else is done with it.
        CallbackManager.ActivityResultParameters activityResultParameters = (CallbackManager.ActivityResultParameters) obj;
        LoginButton.Companion companion = LoginButton.Companion;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Kind 22 expects a Boolean and 25 a BaseResponse. Every other kind, including unlisted
        // ones such as 0, 13 or 24, reaches a Throwable cast. A null value passes any of these
        // casts.
        switch (this.kind) {
            case 2: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 5: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 6: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 7: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 8: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 9: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 10: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 11: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 12: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 15: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 18: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 19: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 20: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 21: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 22: {
                Boolean bool = (Boolean) obj;
                return;
            }
            case 23: {
                Throwable error = (Throwable) obj;
                return;
            }
            case 25: {
                BaseResponse baseResponse = (BaseResponse) obj;
                return;
            }
            case 26: {
                Throwable error = (Throwable) obj;
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                return;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // A null task throws here before anything is logged.
        Intrinsics.checkNotNullParameter(task, "task");
        // A successful task logs at debug level, and a failed or cancelled task logs a warning
        // under the same tag.
        if (task.isSuccessful()) {
            Timber.tag("notifications-subscribe").d("subscribed");
            return;
        }
        Timber.tag("notifications-subscribe").w("subscribe failed");
    }

    @Override
    public final void onFailure(Exception exc) {
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        String str;
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Position 0 is the stop/station tab and 1 the route tab, each given a Thai label when
        // LocaleChecker reports Thai and English otherwise; for example position 2 gets null text.
        if (i == 0) {
            if (LocaleChecker.isLanguage("th")) {
                str = "ป้าย/สถานี";
            } else {
                str = "STOP/STATION";
            }
        } else if (i != 1) {
            str = null;
        } else {
            if (LocaleChecker.isLanguage("th")) {
                str = "สาย";
            } else {
                str = "ROUTE";
            }
        }
        tab.setText(str);
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        // Absolute sizes are wrapped in a ClampedCornerSize; any other CornerSize, and null, is
        // returned as it is.
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize)
                : cornerSize;
    }
}
