/*
 * Abstract binding with no data variables that holds a TabLayout and a ViewPager2 from its layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    public TabPagerBinding(DataBindingComponent dataBindingComponent, View view, TabLayout tabLayout, ViewPager2 viewPager2) {
        // 0 observed fields; both views are exposed only for callers to wire up.
        super(dataBindingComponent, view, 0);
        this.tabLayout = tabLayout;
        this.pager = viewPager2;
    }
}
