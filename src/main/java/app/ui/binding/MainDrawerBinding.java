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

/**
 * Base for the main screen layout with drawer, map, search and detail views, bound from a
 * FavoritesViewModel. Every view field is final and set only in the constructor; viewModel changes
 * through setViewModel.
 */
public abstract class MainDrawerBinding
extends ViewDataBinding {
    public FavoritesViewModel viewModel;
    public final AppBarLayout appBar;
    public final MaterialButton menuButton;
    public final AppCompatImageButton backButton;
    public final AppCompatButton searchButton;
    public final ConstraintLayout mainContainer;
    public final ConstraintLayout contentContainer;
    public final AppCompatButton retryButton;
    public final AppCompatImageButton closeButton;
    public final DrawerLayout drawerLayout;
    public final View headerDivider;
    public final AppCompatImageView logoImage;
    public final View footerDivider;
    public final MaterialButton navigateButton;
    public final AppCompatImageView infoIcon;
    public final MapGLSurfaceView mapView;
    public final CardView infoCard;
    public final TextView statusText;
    public final AppCompatButton actionButton;
    public final NavigationView navigationView;
    public final AppCompatImageView avatarImage;
    public final ConstraintLayout detailContainer;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat listContainer;
    public final AppCompatTextView subtitleText;
    public final AppCompatButton confirmButton;
    public final AppCompatImageView thumbnailImage;
    public final MaterialButton submitButton;
    public final TextInputEditText searchInput;
    public final FrameLayout overlayFrame;
    public final View dividerView;
    public final HorizontalScrollView tabScroll;
    public final LinearLayoutCompat chipGroup;
    public final AppCompatTextView counterText;
    public final AppCompatButton cancelButton;
    public final TextInputEditText emailInput;

    /**
     * Many parameters share a type, so a swapped argument still compiles. The two
     * TextInputEditText values become searchInput then emailInput. The three extra Views become
     * headerDivider, footerDivider and dividerView. The five AppCompatButtons become searchButton,
     * retryButton, actionButton, confirmButton and cancelButton. The three ConstraintLayouts
     * become mainContainer, contentContainer and detailContainer. The four AppCompatImageViews
     * become logoImage, infoIcon, avatarImage and thumbnailImage. All are assigned in that order.
     */
    public MainDrawerBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, MaterialButton materialButton, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatButton appCompatButton2, AppCompatImageButton appCompatImageButton2, DrawerLayout drawerLayout, View view2, AppCompatImageView appCompatImageView, View view3, MaterialButton materialButton2, AppCompatImageView appCompatImageView2, MapGLSurfaceView mapGLSurfaceView, CardView cardView, TextView textView, AppCompatButton appCompatButton3, NavigationView navigationView, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView2, AppCompatButton appCompatButton4, AppCompatImageView appCompatImageView4, MaterialButton materialButton3, TextInputEditText textInputEditText, FrameLayout frameLayout, View view4, HorizontalScrollView horizontalScrollView, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView3, AppCompatButton appCompatButton5, TextInputEditText textInputEditText2) {
        super(view, 9, dataBindingComponent);
        this.appBar = appBarLayout;
        this.menuButton = materialButton;
        this.backButton = appCompatImageButton;
        this.searchButton = appCompatButton;
        this.mainContainer = constraintLayout;
        this.contentContainer = constraintLayout2;
        this.retryButton = appCompatButton2;
        this.closeButton = appCompatImageButton2;
        this.drawerLayout = drawerLayout;
        this.headerDivider = view2;
        this.logoImage = appCompatImageView;
        this.footerDivider = view3;
        this.navigateButton = materialButton2;
        this.infoIcon = appCompatImageView2;
        this.mapView = mapGLSurfaceView;
        this.infoCard = cardView;
        this.statusText = textView;
        this.actionButton = appCompatButton3;
        this.navigationView = navigationView;
        this.avatarImage = appCompatImageView3;
        this.detailContainer = constraintLayout3;
        this.titleText = appCompatTextView;
        this.listContainer = linearLayoutCompat;
        this.subtitleText = appCompatTextView2;
        this.confirmButton = appCompatButton4;
        this.thumbnailImage = appCompatImageView4;
        this.submitButton = materialButton3;
        this.searchInput = textInputEditText;
        this.overlayFrame = frameLayout;
        this.dividerView = view4;
        this.tabScroll = horizontalScrollView;
        this.chipGroup = linearLayoutCompat2;
        this.counterText = appCompatTextView3;
        this.cancelButton = appCompatButton5;
        this.emailInput = textInputEditText2;
    }

    public abstract void setViewModel(FavoritesViewModel var1);
}
