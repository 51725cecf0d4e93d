/*
 * Abstract binding for the value and label texts of R.layout.view_event_detail, backed by a
 * LiveDataViewModel. The subclass reads two LiveData fields of the model and pushes their strings
 * into the texts.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import i8.LiveDataViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class MetricBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    public LiveDataViewModel viewModel;

    public MetricBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // 2 observed local fields, one for each LiveData the subclass registers.
        super(dataBindingComponent, view, 2);
        this.valueText = appCompatTextView;
        this.labelText = appCompatTextView2;
    }

    public abstract void setViewModel(LiveDataViewModel liveDataViewModel);

    public static MetricBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_event_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
