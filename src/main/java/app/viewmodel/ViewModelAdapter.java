package app.viewmodel;

import api.ApiObservable;
import api.Response;

import functions.Consumer;
import functions.Function;
import functions.Listener;
import functions.Predicate;

import mapper.Mapper;

import app.nearby.UiCallback;

import observer.ErrorObserver;
import observer.LoadingObserver;

import android.animation.AnimatorSet;
import android.graphics.Canvas;
import android.os.Build;
import android.text.StaticLayout;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.android.material.animation.AnimatableView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

import components.ComponentContainer;
import components.ComponentFactory;

import base.LoadingState;

import search.SearchListHandler;
import search.SearchPlaceHandler;

import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.SearchResultViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.SuggestViewModel;

/**
 * One instance stands in for a single callback. The caller picks `type` and passes a `target`
 * whose class matches the cast in the method that will be invoked; a mismatched pair fails with
 * ClassCastException only when that method runs.
 */
public final class ViewModelAdapter implements Consumer, Function, Predicate, Listener, MaterialShapeDrawable.OnCornerSizeChangeListener, CanvasCompat.CanvasOperation, AnimatableView.Listener, StaticLayoutBuilderConfigurer, FeatureManager.Callback, ComponentFactory {
    // Selects which callback this instance stands for.
    public final int type;
    public final Object target;

    /**
     * Type and target are stored as given, with no check that they match.
     */
    public ViewModelAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // functions.Consumer
    public void accept(Object obj) {
        // Any type not listed falls through to ErrorObserver, so a new consumer type must either
        // be added here or come with an ErrorObserver target.
        switch (this.type) {
            case 2:
            case 3:
                ((LoginResultHandler) this.target).invoke(obj);
                return;
            case 5:
            case 6:
            case 11:
            case 14:
            case 15:
                ((SearchListHandler) this.target).handle(obj);
                return;
            case 10:
            case 19:
                ((SearchPlaceHandler) this.target).handle(obj);
                return;
            default:
                ((ErrorObserver) this.target).handle(obj);
                return;
        }
    }

    @Override // functions.Function
    public Object apply(Object obj) {
        // Every type except 9 maps through a Mapper, and 9 alone expects a UiCallback. Unlisted
        // types fall to the default Mapper branch.
        switch (this.type) {
            case 1:
                return (Response) ((Mapper) this.target).map(obj);
            case 4:
                return (HistoryItemViewModel) ((Mapper) this.target).map(obj);
            case 7:
                return (Response) ((Mapper) this.target).map(obj);
            case 8:
                return (SearchResultViewModel) ((Mapper) this.target).map(obj);
            case 9:
                return (ApiObservable) ((UiCallback) this.target).invoke(obj);
            case 12:
                return (Response) ((Mapper) this.target).map(obj);
            case 13:
                return (SuggestViewModel) ((Mapper) this.target).map(obj);
            case 16:
                return (RouteResultViewModel) ((Mapper) this.target).map(obj);
            default:
                return (Response) ((Mapper) this.target).map(obj);
        }
    }

    @Override // components.ComponentFactory
    public Object getTarget(ComponentContainer componentContainer) {
        // The target is returned whatever the type.
        return this.target;
    }

    @Override // com.google.android.material.internal.StaticLayoutBuilderConfigurer
    public void configure(StaticLayout.Builder builder) {
        TextInputLayout textInputLayout = (TextInputLayout) this.target;
        // setBreakStrategy exists only from API 23; on older versions the builder keeps its
        // default strategy.
        if (Build.VERSION.SDK_INT >= 23) {
            builder.setBreakStrategy(textInputLayout.editText.getBreakStrategy());
        }
    }

    @Override // com.google.android.material.animation.AnimatableView.Listener
    public void onAnimationEnd() {
        ((AnimatorSet) this.target).start();
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        String logString = (String) this.target;
        FacebookException.Companion companion = FacebookException.Companion;
        // The log is saved only when the callback reports true. Any exception from saving is
        // dropped and never reaches the caller.
        if (z) {
            try {
                ErrorReportHandler.save(logString);
            } catch (Exception ignored) {
            }
        }
    }

    @Override // com.google.android.material.shape.MaterialShapeDrawable.OnCornerSizeChangeListener
    public void onCornerSizeChange(float f) {
        MaterialButton button = (MaterialButton) this.target;
        // The shift is 11% of the corner size, truncated toward zero: a corner size of 20 gives
        // 2.2, which is stored as 2.
        int shift = (int) (f * 0.11f);
        // Relayout and redraw are skipped when the truncated shift is unchanged.
        if (button.opticalCenterShift != shift) {
            button.opticalCenterShift = shift;
            button.updateOpticalCenter();
            button.invalidate();
        }
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        NavigationView.superDispatchDraw((NavigationView) this.target, canvas);
    }

    @Override // functions.Predicate
    public boolean test(Object obj) {
        // The mapper must return a Boolean; a null result throws NullPointerException on unboxing.
        return ((Boolean) ((Mapper) this.target).map(obj)).booleanValue();
    }

    @Override // functions.Listener
    public void run() {
        // Type 0 ends a login by marking its state FALSE; every other type clears a loading flag.
        switch (this.type) {
            case 0:
                ((LoginViewModel) this.target).loginStateLiveData.setValue(new LoadingState(Boolean.FALSE));
                return;
            default:
                ((LoadingObserver) this.target).loadingLiveData.setValue(Boolean.FALSE);
                return;
        }
    }
}
