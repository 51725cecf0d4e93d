/*
 * Declares the abstract binding for the map screen. It holds the map surface, card, buttons,
 * dividers and text views, and the RouteGuideViewModel that a subclass's setViewModel stores. The
 * subclass hands in the first twenty-three views by position; the eleven guide controls after them
 * are looked up by id in the constructor. The super call reserves ten observable slots for the
 * subclass to register, and nothing in this class binds values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.nearby.RouteGuideViewModel;
import th.go.pridarix.namtang.R;

import com.google.android.material.button.MaterialButton;
import com.synera.api.MapGLSurfaceView;

public abstract class MapFragmentBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final MaterialButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout infoLayout;
    public final AppCompatButton tertiaryButton;
    public final View dividerTop;
    public final AppCompatImageView markerIcon;
    public final View dividerBottom;
    public final AppCompatImageView locationIcon;
    public final MapGLSurfaceView mapView;
    public final CardView cardView;
    public final TextView distanceText;
    public final AppCompatButton actionButton;
    public final MaterialButton confirmButton;
    public final ConstraintLayout bottomLayout;
    public final AppCompatTextView addressText;
    public final AppCompatButton moreButton;
    public final View dividerMiddle;
    public final ConstraintLayout headerLayout;
    public final View dividerFooter;
    public final AppCompatTextView nameText;
    public final AppCompatTextView descriptionText;
    public final AppCompatButton backButton;
    /**
     * Set through the subclass's setViewModel; nothing in this class reads it.
     */
    public RouteGuideViewModel viewModel;
    /**
     * The guide screen's own controls (GuideActivity), which no binding expression uses: found by
     * id, not by the positional slots.
     */
    public final ConstraintLayout guideLayout;
    public final AppCompatImageButton btnToggle;
    public final AppCompatImageButton btnBack;
    public final AppCompatImageButton btnDetails;
    public final AppCompatImageButton btnCurrentStop;
    public final AppCompatImageButton btnRecenter;
    public final AppCompatImageButton btnZoomIn;
    public final AppCompatImageButton btnZoomOut;
    public final AppCompatImageButton btnLocation;
    public final AppCompatTextView timeText;
    public final MaterialButton followButton;

    public MapFragmentBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageButton closeButton, MaterialButton primaryButton, AppCompatButton secondaryButton, ConstraintLayout infoLayout, AppCompatButton tertiaryButton, View dividerTop, AppCompatImageView markerIcon, View dividerBottom, AppCompatImageView locationIcon, MapGLSurfaceView mapView, CardView cardView, TextView distanceText, AppCompatButton actionButton, MaterialButton confirmButton, ConstraintLayout bottomLayout, AppCompatTextView addressText, AppCompatButton moreButton, View dividerMiddle, ConstraintLayout headerLayout, View dividerFooter, AppCompatTextView nameText, AppCompatTextView descriptionText, AppCompatButton backButton) {
        // Ten is the number of observable slots the base keeps, so a subclass registers each
        // observed field under an index from 0 to 9.
        super(_bindingComponent, _root, 10);
        // Each positional argument is stored unchanged, so the subclass's call must match this
        // order exactly; two arguments of the same type in swapped places would compile and point
        // the fields at the wrong views.
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoLayout = infoLayout;
        this.tertiaryButton = tertiaryButton;
        this.dividerTop = dividerTop;
        this.markerIcon = markerIcon;
        this.dividerBottom = dividerBottom;
        this.locationIcon = locationIcon;
        this.mapView = mapView;
        this.cardView = cardView;
        this.distanceText = distanceText;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
        this.bottomLayout = bottomLayout;
        this.addressText = addressText;
        this.moreButton = moreButton;
        this.dividerMiddle = dividerMiddle;
        this.headerLayout = headerLayout;
        this.dividerFooter = dividerFooter;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.backButton = backButton;
        // These lookups search the root's whole view tree. findViewById returns null when the
        // layout has no such id, so each of these eleven fields may be null.
        this.guideLayout = _root.findViewById(R.id.guideLayout);
        // The generic findViewById casts to the field's type, so a view with one of these ids but
        // another class fails here with ClassCastException.
        this.btnToggle = _root.findViewById(R.id.btnToggle);
        this.btnBack = _root.findViewById(R.id.btnBack);
        this.btnDetails = _root.findViewById(R.id.btnDetails);
        this.btnCurrentStop = _root.findViewById(R.id.btnCurrentStop);
        this.btnRecenter = _root.findViewById(R.id.btnRecenter);
        this.btnZoomIn = _root.findViewById(R.id.btnZoomIn);
        this.btnZoomOut = _root.findViewById(R.id.btnZoomOut);
        this.btnLocation = _root.findViewById(R.id.btnLocation);
        this.timeText = _root.findViewById(R.id.timeText);
        this.followButton = _root.findViewById(R.id.followButton);
    }

    public abstract void setViewModel(RouteGuideViewModel viewModel);

}
