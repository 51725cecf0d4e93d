/*
 * Abstract binding for the favourite row in R.layout.view_favorite, exposing its icon and name
 * views and the current FavoriteViewModel. Subclasses supply setViewModel and the bind pass;
 * inflate builds an instance through the data binding runtime.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.go.pridarix.namtang.util.list.viewmodel.FavoriteViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class FavoriteBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final AppCompatImageView icon;
    public final AppCompatTextView nameText;
    public FavoriteViewModel viewModel;

    public FavoriteBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        // The 1 declares one observed local field, which holds the view model.
        super(dataBindingComponent, view, 1);
        this.icon = appCompatImageView;
        this.nameText = appCompatTextView;
    }

    /**
     * Implementations store the model in viewModel, which their bind pass then reads.
     */
    public abstract void setViewModel(FavoriteViewModel favoriteViewModel);

    public static FavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_favorite, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
