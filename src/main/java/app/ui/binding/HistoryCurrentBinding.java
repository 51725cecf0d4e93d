/*
 * Declares the abstract binding for the view_history_current layout. Its inflate builds the
 * binding through ViewDataBinding.inflateInternal with the default binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class HistoryCurrentBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;

    /**
     * Parameters arrive as root, count and component, and are reordered to match the
     * ViewDataBinding constructor.
     */
    public HistoryCurrentBinding(View _root, int variableCount, Object _bindingComponent) {
        super(_bindingComponent, _root, variableCount);
    }

    public static HistoryCurrentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_history_current, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
