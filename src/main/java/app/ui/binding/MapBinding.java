/*
 * Abstract binding with no data variables that holds the map surface view and a MaterialButton
 * from its layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.synera.api.MapGLSurfaceView;

public abstract class MapBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final MaterialButton button;
    public final MapGLSurfaceView mapView;

    public MapBinding(DataBindingComponent dataBindingComponent, View view, MapGLSurfaceView mapGLSurfaceView, MaterialButton materialButton) {
        // 0 observed fields; both views are held only for direct use by callers.
        super(dataBindingComponent, view, 0);
        this.mapView = mapGLSurfaceView;
        this.button = materialButton;
    }
}
