/*
 * Gathers the views of the main map screen into final fields, next to a mutable FavoritesViewModel
 * reference. These include a drawer layout and navigation view, the app bar and search fields, the
 * map surface, zoom, compass and location buttons, and a card plus tag and list containers. The
 * constructor only assigns these references and reserves 9 observable local fields in
 * ViewDataBinding; setViewModel is left to a subclass. TextChangedListener reads searchInput and
 * boxAddressText through these fields and writes their text into LiveData held by viewModel. It
 * does nothing while viewModel is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.synera.api.MapGLSurfaceView;

import app.home.FavoritesViewModel;

public abstract class MainDrawerBinding
extends ViewDataBinding {
    /**
     * TextChangedListener reads this on every text change; while it is null, that listener drops
     * the text.
     */
    public FavoritesViewModel viewModel;
    public final AppBarLayout appBar;
    public final MaterialButton menuButton;
    public final AppCompatImageButton backButton;
    public final AppCompatButton searchButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout toggledLayout;
    public final AppCompatButton toggleButton;
    public final AppCompatImageButton zoomOutButton;
    public final DrawerLayout drawerLayout;
    public final View sheetHandle;
    public final AppCompatImageView iconImage;
    public final View back;
    public final MaterialButton currentLocationButton;
    public final AppCompatImageView ic;
    public final MapGLSurfaceView mapView;
    public final CardView card;
    /**
     * For kind 0, TextChangedListener copies this view's text into viewModel.tagItems.
     */
    public final TextView boxAddressText;
    public final AppCompatButton searchStopButton;
    public final NavigationView navigationView;
    public final AppCompatImageView search;
    public final ConstraintLayout searchContainer;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat listContainer;
    public final AppCompatTextView newsTitleText;
    public final AppCompatButton locateButton;
    public final AppCompatImageView newsCloseButton;
    public final MaterialButton compassButton;
    /**
     * For any kind other than 0, TextChangedListener copies this view's text into
     * viewModel.errorMessage.
     */
    public final TextInputEditText searchInput;
    public final FrameLayout toolbarTitle;
    public final View dividerView;
    public final HorizontalScrollView tabScroll;
    public final LinearLayoutCompat tagBar;
    public final AppCompatTextView eventTypeText;
    public final AppCompatButton zoomInButton;
    public final TextInputEditText searchBox;

    /**
     * Many parameters share a type, so a swapped argument still compiles. The two
     * TextInputEditText values become searchInput then searchBox. The three extra Views become
     * sheetHandle, back and dividerView. The five AppCompatButtons become searchButton,
     * toggleButton, searchStopButton, locateButton and zoomInButton. The three ConstraintLayouts
     * become contentLayout, toggledLayout and searchContainer. The four AppCompatImageViews
     * become iconImage, ic, search and newsCloseButton. All are assigned in that order.
     */
    public MainDrawerBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, MaterialButton materialButton, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatButton appCompatButton2, AppCompatImageButton appCompatImageButton2, DrawerLayout drawerLayout, View view2, AppCompatImageView appCompatImageView, View view3, MaterialButton materialButton2, AppCompatImageView appCompatImageView2, MapGLSurfaceView mapGLSurfaceView, CardView cardView, TextView textView, AppCompatButton appCompatButton3, NavigationView navigationView, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView2, AppCompatButton appCompatButton4, AppCompatImageView appCompatImageView4, MaterialButton materialButton3, TextInputEditText textInputEditText, FrameLayout frameLayout, View view4, HorizontalScrollView horizontalScrollView, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView3, AppCompatButton appCompatButton5, TextInputEditText textInputEditText2) {
        // Reserves 9 observable local slots in ViewDataBinding for a subclass to register data
        // against.
        super(dataBindingComponent, view, 9);
        this.appBar = appBarLayout;
        // The three MaterialButton parameters become menuButton, currentLocationButton and
        // compassButton, in that order.
        this.menuButton = materialButton;
        // The two AppCompatImageButton parameters become backButton first and zoomOutButton
        // second.
        this.backButton = appCompatImageButton;
        this.searchButton = appCompatButton;
        this.contentLayout = constraintLayout;
        this.toggledLayout = constraintLayout2;
        this.toggleButton = appCompatButton2;
        this.zoomOutButton = appCompatImageButton2;
        this.drawerLayout = drawerLayout;
        this.sheetHandle = view2;
        this.iconImage = appCompatImageView;
        this.back = view3;
        this.currentLocationButton = materialButton2;
        this.ic = appCompatImageView2;
        this.mapView = mapGLSurfaceView;
        this.card = cardView;
        this.boxAddressText = textView;
        this.searchStopButton = appCompatButton3;
        this.navigationView = navigationView;
        this.search = appCompatImageView3;
        this.searchContainer = constraintLayout3;
        // The three AppCompatTextView parameters become titleText, newsTitleText and
        // eventTypeText, in that order.
        this.titleText = appCompatTextView;
        // The two LinearLayoutCompat parameters become listContainer first and tagBar second.
        this.listContainer = linearLayoutCompat;
        this.newsTitleText = appCompatTextView2;
        this.locateButton = appCompatButton4;
        this.newsCloseButton = appCompatImageView4;
        this.compassButton = materialButton3;
        this.searchInput = textInputEditText;
        this.toolbarTitle = frameLayout;
        this.dividerView = view4;
        this.tabScroll = horizontalScrollView;
        this.tagBar = linearLayoutCompat2;
        this.eventTypeText = appCompatTextView3;
        this.zoomInButton = appCompatButton5;
        this.searchBox = textInputEditText2;
    }

    /**
     * TextChangedListener reads the viewModel field directly, so whatever an implementation stores
     * there is what that listener writes into.
     */
    public abstract void setViewModel(FavoritesViewModel var1);
}
