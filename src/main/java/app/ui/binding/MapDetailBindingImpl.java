/*
 * Binds a map screen's views to a RouteGuideViewModel by observing ten of its LiveData fields,
 * each under its own local field id. Every change sets one bit in dirtyFlags, and the next
 * executeBindings pass recomputes and writes only the views whose group mask covers a set bit.
 * Setting a view model sets bit 10 and invalidateAll sets bit 11; both bits sit in every mask, so
 * either one refreshes all views. executeBindings first computes visibilities, icons, tints and
 * texts, then applies them in a second block. Clicks on the marker icon or description text reach
 * handleClick, which flips expanded, and edits to the distance text flow back into loadingRoute.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.synera.api.MapGLSurfaceView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;

import callback.ClickCallback;
import callback.ClickListener;
import app.nearby.RouteGuideViewModel;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import th.go.pridarix.namtang.R;

import java.util.Iterator;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import image.ImageSources;

public final class MapDetailBindingImpl extends MapFragmentBinding implements ClickCallback {

    /**
     * Maps view ids to slots 13 to 32 of the bindings array; slots 0 to 12 are the views located
     * by their layout binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Writes the distance text back into loadingRoute when it changes.
     */
    public final InverseBindingListener refreshCallback = () -> {
        // When the view model or its loadingRoute is null, the typed text is read but goes
        // nowhere.
        String text = TextViewBindingAdapter.getTextString(this.distanceText);
        RouteGuideViewModel viewModel = this.viewModel;
        if (viewModel != null && viewModel.loadingRoute != null) {
            viewModel.loadingRoute.setValue(text);
        }
    };
    /**
     * Bits 0 to 9 follow the ten LiveData fields in registration order, bit 10 marks a new view
     * model and bit 11 a full invalidation. Only these twelve bits are ever stored here;
     * executeBindings sets higher bits on its local copy only. Access is guarded by this object's
     * lock.
     */
    public long dirtyFlags;
    /**
     * Both listeners are created with the source ids that handleClick switches on: 1 for the
     * marker icon and 2 for the description text.
     */
    public final ClickListener secondClickCallback;
    public final ClickListener firstClickCallback;

    static {
        // The slot numbers must match the casts in the private constructor; moving an id to
        // another slot makes that cast fail.
        viewIdIndexes.put(R.id.mapLayout, 13);
        viewIdIndexes.put(R.id.mapView, 14);
        viewIdIndexes.put(R.id.routeGuideLayout, 15);
        viewIdIndexes.put(R.id.navigateButton, 16);
        viewIdIndexes.put(R.id.actionButton, 17);
        viewIdIndexes.put(R.id.refreshButton, 18);
        viewIdIndexes.put(R.id.confirmButton, 19);
        viewIdIndexes.put(R.id.horizontalGuide, 20);
        viewIdIndexes.put(R.id.guide, 21);
        viewIdIndexes.put(R.id.verticalGuide, 22);
        viewIdIndexes.put(R.id.endButton, 23);
        viewIdIndexes.put(R.id.resultLayout, 24);
        viewIdIndexes.put(R.id.detailsContainer, 25);
        viewIdIndexes.put(R.id.detailsLayout, 26);
        viewIdIndexes.put(R.id.mapButton, 27);
        viewIdIndexes.put(R.id.firstImage, 28);
        viewIdIndexes.put(R.id.firstText, 29);
        viewIdIndexes.put(R.id.secondImage, 30);
        viewIdIndexes.put(R.id.secondText, 31);
        viewIdIndexes.put(R.id.bottomLayout, 32);
    }

    public MapDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 33 views into one array with no included layouts; slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, (ViewDataBinding.IncludedLayouts)null, viewIdIndexes));
    }

    private MapDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root CoordinatorLayout, is not handed to the superclass. Each other slot is
        // cast to the widget type the superclass field expects, so a layout change that alters a
        // view's type or slot throws ClassCastException here.
        super(bindingComponent, root, (AppCompatImageButton)bindings[8], (MaterialButton)bindings[27], (AppCompatButton)bindings[16], (ConstraintLayout)bindings[13], (AppCompatButton)bindings[1], (View)bindings[20], (AppCompatImageView)bindings[4], (View)bindings[25], (AppCompatImageView)bindings[10], (MapGLSurfaceView)bindings[14], (CardView)bindings[2], (TextView)bindings[3], (AppCompatButton)bindings[17], (MaterialButton)bindings[19], (ConstraintLayout)bindings[9], (AppCompatTextView)bindings[11], (AppCompatButton)bindings[18], (View)bindings[24], (ConstraintLayout)bindings[6], (View)bindings[26], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[5], (AppCompatButton)bindings[12]);
        // Overwritten with 2048 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, so they do not stay
        // on the views.
        this.closeButton.setTag((String)null);
        this.tertiaryButton.setTag((String)null);
        this.markerIcon.setTag((String)null);
        this.locationIcon.setTag((String)null);
        this.cardView.setTag((String)null);
        this.distanceText.setTag((String)null);
        ((CoordinatorLayout)bindings[0]).setTag((String)null);
        this.bottomLayout.setTag((String)null);
        this.addressText.setTag((String)null);
        this.headerLayout.setTag((String)null);
        this.nameText.setTag((String)null);
        this.descriptionText.setTag((String)null);
        this.backButton.setTag((String)null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.secondClickCallback = new ClickListener(this, 2);
        this.firstClickCallback = new ClickListener(this, 1);
        // Sets bit 11 and schedules the first pass, which also installs the click listeners and
        // the text watcher.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A change that arrives while this pass
        // runs sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RouteGuideViewModel viewModel = this.viewModel;
        String errorText;
        Drawable backDrawable;
        boolean detailsHidden;
        String detailsText;
        int headerVisibility;
        String endText;
        MutableLiveData startTextData;
        Drawable tertiaryDrawable;
        int closeTint;
        int routeTextMissing;
        int markerRotation;
        String markerDescription;
        String routeText;
        Drawable closeDrawable;
        int goneVisibility;
        String startText;
        // 0xfff covers bits 0 to 11. When none of them is set, every value keeps a default and
        // every apply block below is skipped.
        if((0xfffL & dirtyFlags) != 0L) {
            // Each group mask is the group's own bit plus 0xc00 (bits 10 and 11). This group
            // follows expanded on bit 0.
            long expandedDirty = dirtyFlags & 0xc01L;
            if(expandedDirty != 0L) {
                MutableLiveData expanded;
                if(viewModel != null) {
                    expanded = viewModel.expanded;
                } else {
                    expanded = null;
                }
                // Registers expanded as local field 0, so a later change arrives at onFieldChange
                // with id 0 and sets bit 0.
                this.updateLiveDataRegistration(0, expanded);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                // value counts as collapsed.
                boolean isExpanded = ViewDataBinding.safeUnbox(expanded != null ? (Boolean)expanded.getValue() : null);
                if(expandedDirty != 0L) {
                    dirtyFlags |= isExpanded ? 2621440L : 1310720L;
                }
                // Expanded turns the marker icon 180 degrees and collapsed leaves it at 0. The
                // content description switches between two string resources in the same way.
                if(isExpanded) {
                    markerRotation = 180;
                } else {
                    markerRotation = 0;
                }
                Resources resources;
                int descriptionId;
                if(isExpanded) {
                    resources = this.markerIcon.getResources();
                    descriptionId = 2131951814;
                } else {
                    resources = this.markerIcon.getResources();
                    descriptionId = 2131951780;
                }
                markerDescription = resources.getString(descriptionId);
            } else {
                // These defaults are never written to a view, because the apply block tests the
                // same mask.
                markerDescription = null;
                markerRotation = 0;
            }

            long activeDirty = dirtyFlags & 0xc02L;
            if(activeDirty != 0L) {
                MutableLiveData active;
                if(viewModel != null) {
                    active = viewModel.active;
                } else {
                    active = null;
                }
                // Field 1, bit 1. True and false each pick one of two drawables for the tertiary
                // button background, and a null value picks the false one.
                this.updateLiveDataRegistration(1, active);
                boolean isActive = ViewDataBinding.safeUnbox(active != null ? (Boolean)active.getValue() : null);
                if(activeDirty != 0L) {
                    dirtyFlags |= isActive ? 32768L : 16384L;
                }
                tertiaryDrawable = AppCompatResources.getDrawable(this.tertiaryButton.getContext(), isActive ? 2131230974 : 2131230976);
            } else {
                tertiaryDrawable = null;
            }

            if((dirtyFlags & 0xc04L) != 0L) {
                MutableLiveData endTextData;
                if(viewModel != null) {
                    endTextData = viewModel.endText;
                } else {
                    endTextData = null;
                }
                // Field 2, bit 2. The value later becomes the image source of the location icon.
                this.updateLiveDataRegistration(2, endTextData);
                if(endTextData != null) {
                    endText = (String)endTextData.getValue();
                } else {
                    endText = null;
                }
            } else {
                endText = null;
            }

            long detailsDirty = dirtyFlags & 0xc08L;
            if(detailsDirty != 0L) {
                MutableLiveData detailsData;
                if(viewModel != null) {
                    detailsData = viewModel.detailsPending;
                } else {
                    detailsData = null;
                }
                // Field 3, bit 3. The text is shown in nameText and also controls the header
                // visibility and the close button tint.
                this.updateLiveDataRegistration(3, detailsData);
                if(detailsData != null) {
                    detailsText = (String)detailsData.getValue();
                } else {
                    detailsText = null;
                }
                boolean detailsEmpty;
                // A null string counts as not empty, so it keeps the header visible (0) with the
                // white tint, just like a non-empty text. Only "" hides the header (8, View.GONE)
                // and switches the tint to another color resource. Example: null or "Cafe" gives 0
                // and white, while "" gives 8.
                if(detailsText != null) {
                    detailsEmpty = detailsText.isEmpty();
                } else {
                    detailsEmpty = false;
                }
                if(detailsDirty != 0L) {
                    dirtyFlags |= !detailsEmpty ? 134225920L : 67112960L;
                }
                if(!detailsEmpty) {
                    headerVisibility = 0;
                } else {
                    headerVisibility = 8;
                }
                if(!detailsEmpty) {
                    closeTint = ViewDataBinding.getColorFromResource(this.closeButton, android.R.color.white);
                } else {
                    closeTint = ViewDataBinding.getColorFromResource(this.closeButton, 2131099710);
                }
            } else {
                closeTint = 0;
                headerVisibility = 0;
                detailsText = null;
            }

            // The mask 0xc30 includes bit 5 (startText) as well as bit 4, because the bottom
            // layout's visibility depends on both values.
            long showDetailsDirty = dirtyFlags & 0xc30L;
            if(showDetailsDirty != 0L) {
                MutableLiveData showDetails;
                if(viewModel != null) {
                    showDetails = viewModel.showDetails;
                } else {
                    showDetails = null;
                }
                // Field 4, bit 4.
                this.updateLiveDataRegistration(4, showDetails);
                boolean isShown = ViewDataBinding.safeUnbox(showDetails != null ? (Boolean)showDetails.getValue() : null);
                detailsHidden = !isShown;
                if(showDetailsDirty != 0L) {
                    // Bit 16 (0x10000) is set only when the details are shown. It tells the step
                    // after this block to test the start text for emptiness.
                    if(!isShown) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                detailsHidden = false;
            }

            if((dirtyFlags & 0xc20L) != 0L) {
                if(viewModel != null) {
                    startTextData = viewModel.startText;
                } else {
                    startTextData = null;
                }
                // Field 5, bit 5.
                this.updateLiveDataRegistration(5, startTextData);
                if(startTextData != null) {
                    startText = (String)startTextData.getValue();
                } else {
                    startText = null;
                }
            } else {
                // Left null so that the bit 16 step fetches the LiveData itself when only bit 4
                // changed.
                startTextData = null;
                startText = null;
            }

            long mapVisibleDirty = dirtyFlags & 0xc40L;
            if(mapVisibleDirty != 0L) {
                MutableLiveData mapVisible;
                if(viewModel != null) {
                    mapVisible = viewModel.mapVisible;
                } else {
                    mapVisible = null;
                }
                // Field 6, bit 6. True and false each pick one of two close button drawables.
                this.updateLiveDataRegistration(6, mapVisible);
                boolean isMapVisible = ViewDataBinding.safeUnbox(mapVisible != null ? (Boolean)mapVisible.getValue() : null);
                if(mapVisibleDirty != 0L) {
                    dirtyFlags |= isMapVisible ? 33554432L : 16777216L;
                }
                Context context;
                int drawableId;
                if(isMapVisible) {
                    context = this.closeButton.getContext();
                    drawableId = 2131230939;
                } else {
                    context = this.closeButton.getContext();
                    drawableId = 2131230940;
                }
                closeDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                closeDrawable = null;
            }

            long routeDirty = dirtyFlags & 0xc80L;
            if(routeDirty != 0L) {
                MutableLiveData routeData;
                if(viewModel != null) {
                    routeData = viewModel.loadingRoute;
                } else {
                    routeData = null;
                }
                // Field 7, bit 7. The same LiveData receives edits through refreshCallback.
                this.updateLiveDataRegistration(7, routeData);
                if(routeData != null) {
                    routeText = (String)routeData.getValue();
                } else {
                    routeText = null;
                }
                // routeTextMissing is 1 for a null value. The bits set next mark a non-null text
                // with bit 22 (0x400000), which is tested for emptiness after this block.
                if(routeText == null) {
                    routeTextMissing = 1;
                } else {
                    routeTextMissing = 0;
                }
                if(routeDirty != 0L) {
                    if(routeTextMissing != 0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                routeText = null;
                routeTextMissing = 0;
            }

            long loadingDirty = dirtyFlags & 0xd00L;
            if(loadingDirty != 0L) {
                MutableLiveData loading;
                if(viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                // Field 8, bit 8, mask 0xd00. The value picks one of two back button backgrounds.
                this.updateLiveDataRegistration(8, loading);
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean)loading.getValue() : null);
                if(loadingDirty != 0L) {
                    dirtyFlags |= isLoading ? 8589934592L : 4294967296L;
                }
                Context context;
                int drawableId;
                if(isLoading) {
                    context = this.backButton.getContext();
                    drawableId = 2131231097;
                } else {
                    context = this.backButton.getContext();
                    drawableId = 2131231096;
                }
                backDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                backDrawable = null;
            }

            if((dirtyFlags & 0xe00L) != 0L) {
                MutableLiveData error;
                if(viewModel != null) {
                    error = viewModel.error;
                } else {
                    error = null;
                }
                // Field 9, bit 9, mask 0xe00.
                this.updateLiveDataRegistration(9, error);
                if(error != null) {
                    errorText = (String)error.getValue();
                    // goneVisibility is 8 on every path. It is the visibility the card takes when
                    // the route text is missing or empty.
                    goneVisibility = 8;
                } else {
                    goneVisibility = 8;
                    errorText = null;
                }
            } else {
                goneVisibility = 8;
                errorText = null;
            }
        } else {
            // These defaults only keep every local assigned. No apply block runs, since each tests
            // a mask inside 0xfff.
            goneVisibility = 8;
            backDrawable = null;
            errorText = null;
            closeDrawable = null;
            routeText = null;
            markerDescription = null;
            markerRotation = 0;
            routeTextMissing = 0;
            closeTint = 0;
            tertiaryDrawable = null;
            startTextData = null;
            endText = null;
            headerVisibility = 0;
            detailsText = null;
            startText = null;
            detailsHidden = false;
        }

        boolean routeTextEmpty;
        // Only non-null route text reaches isEmpty here. A null text is handled through
        // routeTextMissing instead.
        if((dirtyFlags & 0x400000L) != 0L && routeText != null) {
            routeTextEmpty = routeText.isEmpty();
        } else {
            routeTextEmpty = false;
        }

        boolean startTextEmpty;
        // The start text is fetched again because its own group is skipped when only bit 4
        // changed. Registering field 5 again keeps its observer on the current LiveData.
        if((dirtyFlags & 0x10000L) != 0L) {
            if(viewModel != null) {
                startTextData = viewModel.startText;
            }
            this.updateLiveDataRegistration(5, startTextData);
            if(startTextData != null) {
                startText = (String)startTextData.getValue();
            }
            if(startText != null) {
                startTextEmpty = startText.isEmpty();
            } else {
                startTextEmpty = false;
            }
        } else {
            startTextEmpty = false;
        }

        long bottomDirty = dirtyFlags & 0xc30L;
        int bottomVisibility;
        if(bottomDirty != 0L) {
            // A hidden details state forces GONE whatever the start text is. Examples: shown with
            // "" gives 8, shown with null or "Main St" gives 0, and hidden gives 8.
            if(detailsHidden) {
                startTextEmpty = true;
            }
            bottomVisibility = startTextEmpty ? 8 : 0;
            dirtyFlags = bottomDirty != 0L ? dirtyFlags | (startTextEmpty ? 536870912L : 268435456L) : dirtyFlags;
        } else {
            bottomVisibility = 0;
        }

        long cardDirty = dirtyFlags & 0xc80L;
        int cardVisibility;
        if(cardDirty != 0L) {
            // A missing route text counts as empty. So the card is GONE for null or "", and
            // VISIBLE (0) for any other text such as "2 km".
            if(routeTextMissing != 0) {
                routeTextEmpty = true;
            }
            if(cardDirty != 0L) {
                dirtyFlags |= routeTextEmpty ? 2147483648L : 1073741824L;
            }
            cardVisibility = !routeTextEmpty ? 0 : goneVisibility;
        } else {
            cardVisibility = 0;
        }

        // From here on, each view is written only when its group mask has a set bit, so views
        // whose values did not change are left untouched.
        if((dirtyFlags & 0xc40L) != 0L) {
            this.closeButton.setImageDrawable(closeDrawable);
        }

        if((dirtyFlags & 0xc08L) != 0L) {
            // setImageTintList exists from API 21, so on older builds the tint is skipped.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(ColorStateList.valueOf(closeTint));
            }

            this.headerLayout.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.nameText, detailsText);
        }

        if((dirtyFlags & 0xc02L) != 0L) {
            ViewBindingAdapter.setBackground(this.tertiaryButton, tertiaryDrawable);
        }

        if((dirtyFlags & 0xc01L) != 0L) {
            // These guards match the API levels at which View gained setContentDescription (4) and
            // setRotation (11).
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.markerIcon.setContentDescription(markerDescription);
            }

            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.markerIcon.setRotation(markerRotation);
            }
        }

        // Only invalidateAll sets bit 11, so the listeners and the watcher are installed on the
        // first pass and after each full invalidation, not on every value change.
        if((dirtyFlags & 0x800L) != 0L) {
            this.markerIcon.setOnClickListener(this.firstClickCallback);
            // Only the after-change slot is filled, so refreshCallback runs after each edit. The
            // setText from loadingRoute below leaves the view alone when the text is unchanged,
            // which stops the two directions from looping.
            TextViewBindingAdapter.setTextWatcher(this.distanceText, null, null, null, this.refreshCallback);
            this.descriptionText.setOnClickListener(this.secondClickCallback);
        }

        if((dirtyFlags & 0xc04L) != 0L) {
            // endText is handed over as the location icon's image source; a null value is passed
            // through unchanged.
            ImageSources.load(this.locationIcon, endText);
        }

        if((dirtyFlags & 0xc80L) != 0L) {
            this.cardView.setVisibility(cardVisibility);
            TextViewBindingAdapter.setText(this.distanceText, routeText);
        }

        if((dirtyFlags & 0xc30L) != 0L) {
            this.bottomLayout.setVisibility(bottomVisibility);
        }

        if((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, startText);
        }

        if((dirtyFlags & 0xe00L) != 0L) {
            TextView view = this.descriptionText;
            // A null error clears the description text.
            if(errorText == null) {
                view.setText(null);
            } else {
                // Show every run of digits in bold.
                SpannableStringBuilder builder = new SpannableStringBuilder(errorText);
                // findAll yields each maximal run of digits from index 0.
                Sequence<MatchResult> matches = new Regex("\\d+").findAll(errorText, 0);
                Iterator<MatchResult> iterator = matches.iterator();
                while(iterator.hasNext()) {
                    MatchResult match = iterator.next();
                    StyleSpan span = new StyleSpan(1);
                    int start = match.getRange().getFirst();
                    // The match range is inclusive, so one is added to form setSpan's exclusive
                    // end. Example: in "Wait 15 min" the match covers 5..6 and the span covers 5
                    // to 7. The flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                    // edge is not bold.
                    builder.setSpan(span, start, match.getRange().getLast() + 1, 33);
                }

                view.setText(builder);
            }
        }

        if((dirtyFlags & 0xd00L) != 0L) {
            ViewBindingAdapter.setBackground(this.backButton, backDrawable);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are dropped; bit 11 lies in every group
            // mask, so nothing is missed. requestRebind then schedules executeBindings.
            this.dirtyFlags = 2048L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Field 0 is expanded; the helper sets bit 0.
                return this.onChangeLoadingFlag(fieldId);
            case 1:
                return this.onChangeCountFlag(fieldId);
            case 2:
                return this.onChangeTitleFlag(fieldId);
            case 3:
                return this.onChangeImageFlag(fieldId);
            case 4:
                return this.onChangeDetailsFlag(fieldId);
            case 5:
                return this.onChangeRouteFlag(fieldId);
            case 6:
                return this.onChangeVisibleFlag(fieldId);
            case 7:
                return this.onChangeSaveFlag(fieldId);
            case 8:
                return this.onChangeFavoriteFlag(fieldId);
            case 9:
                // Changes to error set bit 9 inline, with no helper.
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 512L;
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void handleClick(int sourceId) {
        boolean current = true;
        MutableLiveData expanded;
        RouteGuideViewModel viewModel;
        Boolean value;
        switch(sourceId) {
            case 1:
                viewModel = this.viewModel;
                if(viewModel != null) {
                    expanded = viewModel.expanded;
                    value = (Boolean)expanded.getValue();
                    if(value != null) {
                        current = value.booleanValue();
                    }

                    expanded.setValue(current ^ true);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if(viewModel != null) {
                    expanded = viewModel.expanded;
                    value = (Boolean)expanded.getValue();
                    if(value != null) {
                        current = value.booleanValue();
                    }

                    expanded.setValue(current ^ true);
                }
            default:
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if(47 == variableId) {
            this.setViewModel((RouteGuideViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(RouteGuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(47);
        this.requestRebind();
    }

    /**
     * Sets bit 1, the active group.
     */
    public final boolean onChangeCountFlag(int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Sets bit 4, the showDetails group, which also recomputes the bottom layout.
     */
    public final boolean onChangeDetailsFlag(int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Sets bit 8, the loading group.
     */
    public final boolean onChangeFavoriteFlag(int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 256L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Sets bit 3, the detailsPending group.
     */
    public final boolean onChangeImageFlag(int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Sets bit 0, the expanded group.
     */
    public final boolean onChangeLoadingFlag(int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Sets bit 5, the startText group.
     */
    public final boolean onChangeRouteFlag(int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Sets bit 7, the loadingRoute group, which includes the card visibility.
     */
    public final boolean onChangeSaveFlag(int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 128L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Sets bit 2, the endText group.
     */
    public final boolean onChangeTitleFlag(int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    /**
     * Sets bit 6, the mapVisible group.
     */
    public final boolean onChangeVisibleFlag(int fieldId) {
        boolean changed = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
            }
        } else {
            changed = false;
        }

        return changed;
    }
}
