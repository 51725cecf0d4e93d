/*
 * Abstract binding for a layout with back and next image buttons, a divider, a ViewPager2, a tab
 * layout, a search text field and a filter button. It also holds the ScreenViewModel field, which
 * a concrete binding sets through setViewModel. The constructor only stores the view references.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.search.viewmodel.ScreenViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public ScreenViewModel viewModel;

    public final AppCompatImageButton backButton;
    public final View divider;
    public final AppCompatImageButton nextButton;
    public final ViewPager2 pager;
    public final MaterialButton filterButton;
    public final TextInputEditText searchField;
    public final TabLayout tabLayout;


    /**
     * searchField comes before filterButton in this list, while the fields are declared the other
     * way round, so positional callers must follow the parameters.
     */
    public TabPagerBinding2(DataBindingComponent bindingComponent, View root,
                            AppCompatImageButton backButton, View divider, AppCompatImageButton nextButton,
                            ViewPager2 pager, TextInputEditText searchField, MaterialButton filterButton,
                            TabLayout tabLayout) {
        // Reserves one observable slot for use by a concrete binding.
        super(bindingComponent, root, 1);
        this.backButton = backButton;
        this.divider = divider;
        this.nextButton = nextButton;
        this.pager = pager;
        this.searchField = searchField;
        this.filterButton = filterButton;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(ScreenViewModel viewModel);
}
