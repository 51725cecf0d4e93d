/*
 * Code of ViewModelAdapter that uses library internals which the real, served libraries do not
 * offer (R8 merged these library roles into the app class). It stays here, outside the build;
 * ViewModelAdapter keeps the app's roles. See README.
 */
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

final class ViewModelAdapterLibraryRoles {
import functions.Consumer;
import functions.Function;
import functions.Listener;
import functions.Predicate;

import mapper.Mapper;

import app.nearby.UiCallback;

import observer.ErrorObserver;
import observer.LoadingObserver;

import android.graphics.Canvas;
import android.os.Build;
import android.text.StaticLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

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

}
