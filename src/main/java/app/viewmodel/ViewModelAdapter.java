/*
 * One adapter class serves several callback interfaces: RxJava consumer, mapper, predicate and
 * action, a Material animation listener, and a Facebook feature callback. The int type picks the
 * behavior, and target holds the object it forwards to. The class expected for target depends on
 * both the type and the method that is called. A wrong pairing only shows up as a
 * ClassCastException when the callback fires. For example, LoginViewModel pairs types 2 and 3 with
 * LoginResultHandler consumers, and type 0 with itself as a completion action.
 */
package app.viewmodel;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

import android.animation.AnimatorSet;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.android.material.animation.AnimatableView;

import suggest.SuggestRouteViewModel;
import app.nearby.UiCallback;
import app.state.LoadingState;

import search.SearchListHandler;
import search.SearchPlaceHandler;

import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.SearchResultViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.SuggestViewModel;

public final class ViewModelAdapter implements Consumer, Function, Predicate, Action, AnimatableView.Listener, FeatureManager.Callback {
    // Selects which callback this instance stands for.
    public final int type;
    public final Object target;

    public ViewModelAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // Any type not listed falls through to an error-handling Function1, so a new consumer type
        // must either be added here or come with such a target.
        switch (this.type) {
            // These two are LoginViewModel's success and error consumers; the type stored in the
            // LoginResultHandler decides which branch it takes.
            case 2:
            case 3:
                ((LoginResultHandler) this.target).invoke(obj);
                return;
            case 5:
            case 6:
            case 11:
            case 14:
            case 15:
                ((SearchListHandler) this.target).invoke(obj);
                return;
            case 10:
            case 19:
                ((SearchPlaceHandler) this.target).invoke(obj);
                return;
            default:
                ((Function1) this.target).invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public Object apply(Object obj) {
        switch (this.type) {
            // Each case forwards to invoke and only casts the result, so the cast checks that the
            // function returns what the stream expects. Types 1, 7, 12 and the default expect an
            // ObservableSource, while 4, 8, 13 and 16 expect list view models.
            case 1:
                return (ObservableSource) ((Function1) this.target).invoke(obj);
            case 4:
                return (HistoryItemViewModel) ((Function1) this.target).invoke(obj);
            case 7:
                return (ObservableSource) ((Function1) this.target).invoke(obj);
            case 8:
                return (SearchResultViewModel) ((Function1) this.target).invoke(obj);
            case 9:
                // Type 9 is the only mapper whose target is a UiCallback instead of a Function1.
                return (ObservableSource) ((UiCallback) this.target).invoke(obj);
            case 12:
                return (ObservableSource) ((Function1) this.target).invoke(obj);
            case 13:
                return (SuggestViewModel) ((Function1) this.target).invoke(obj);
            case 16:
                return (RouteResultViewModel) ((Function1) this.target).invoke(obj);
            default:
                return (ObservableSource) ((Function1) this.target).invoke(obj);
        }
    }

    /**
     * type is ignored here; target must be an AnimatorSet, which is started when the animation
     * ends.
     */
    @Override // com.google.android.material.animation.AnimatableView.Listener
    public void onAnimationEnd() {
        ((AnimatorSet) this.target).start();
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        // Here target is the report text to save, not a callback.
        String logString = (String) this.target;
        FacebookException.Companion companion = FacebookException.Companion;
        // The report is saved only when the feature callback reports true. Any exception from
        // saving is dropped, so a failed save never reaches the code that calls the callback.
        if (z) {
            try {
                ErrorReportHandler.save(logString);
            } catch (Exception ignored) {
            }
        }
    }

    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object obj) {
        // The target must return a Boolean, which is unboxed into the filter result.
        return ((Boolean) ((Function1) this.target).invoke(obj)).booleanValue();
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        // Type 0 is LoginViewModel.refreshPostCreate, where Completable.complete() calls run as
        // soon as it is subscribed and so sets the login state to FALSE. Any other type expects a
        // SuggestRouteViewModel and clears its loading flag.
        switch (this.type) {
            case 0:
                ((LoginViewModel) this.target).loginStateLiveData.setValue(new LoadingState(Boolean.FALSE));
                return;
            default:
                ((SuggestRouteViewModel) this.target).isLoading.setValue(Boolean.FALSE);
                return;
        }
    }
}
