/*
 * Binds a NewsViewModel to a news row of three views: an image, a title and a date text. The
 * constructor looks the views up from the inflated layout, clears their tags and calls
 * invalidateAll, so the first executeBindings fills everything. After that, setViewModel and
 * onFieldChange set bits in dirtyFlags, and executeBindings refreshes only the views whose bits
 * are set. Bit 1 (view model) and bit 16 (invalidateAll) refresh all three. The image comes either
 * from an inline Base64 data URI or from Glide.
 */
package app.ui.binding;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.io.ByteArrayInputStream;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public final class NewsItemBinding
extends ViewDataBinding {
    public static final int defaultTag = 0;
    public long dirtyFlags;
    public final AppCompatImageView newsImage;
    public final AppCompatTextView newsDate;
    public final AppCompatTextView newsTitle;
    public NewsViewModel viewModel;

    public NewsItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the layout and returns 4 views by position: root, image, title and
        // date.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private NewsItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // One observable local slot, used for the view model.
        super(dataBindingComponent, view, 1);
        this.newsImage = (AppCompatImageView)boundViews[1];
        this.newsTitle = (AppCompatTextView)boundViews[2];
        // -1 sets every bit until invalidateAll below replaces it with 16.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the layout's binding markers from the views once they have
        // been found.
        this.newsImage.setTag(null);
        ((ConstraintLayout)boundViews[0]).setTag(null);
        this.newsDate = (AppCompatTextView)boundViews[3];
        this.newsDate.setTag(null);
        this.newsTitle.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l2;
        synchronized (this) {
            // Bit 1 means the view model changed, bits 2, 4 and 8 each mark one property, and bit
            // 16 comes from invalidateAll. The flags are copied and zeroed under the lock, so
            // later changes wait for the next pass.
            l2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewsViewModel newsViewModel = this.viewModel;
        String link = null;
        String title;
        String summary;
        if ((l2 & 0x1FL) != 0L) {
            // Masks 0x15, 0x13 and 0x19 each combine one property bit with bits 1 and 16. A null
            // view model yields nulls, which clear the text views.
            title = (l2 & 0x15L) != 0L && newsViewModel != null ? newsViewModel.getTitle() : null;
            link = (l2 & 0x13L) != 0L && newsViewModel != null ? newsViewModel.getLink() : null;
            summary = (l2 & 0x19L) != 0L && newsViewModel != null ? newsViewModel.getSummary() : null;
        } else {
            summary = null;
            title = null;
        }
        if ((l2 & 0x13L) != 0L) {
            AppCompatImageView view = this.newsImage;
            Intrinsics.checkNotNullParameter(view, "view");
            try {
                // Outline clipping is applied on every pass, before any image is loaded.
                view.setClipToOutline(true);
                // An empty or null link loads nothing, and the view keeps its previous image.
                if (!TextUtils.isEmpty(link)) {
                    Intrinsics.checkNotNull(link);
                    // Data URIs carry the image as Base64 after the comma; other values go to the image loader.
                    if (StringsKt.startsWith(link, "data:", false)) {
                        // Example: "data:image/png;base64,QUJD" yields "QUJD". With no comma,
                        // indexOf returns -1, so the whole string from index 0 is decoded.
                        String encoded = link.substring(StringsKt.indexOf(link, ",", 0, false) + 1);
                        Intrinsics.checkNotNullExpressionValue(encoded, "substring(...)");
                        byte[] bytes = Base64.decode(encoded, 0);
                        // decodeStream returns null for bytes that are not an image, and setting a
                        // null bitmap clears the view.
                        view.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(bytes)));
                    } else {
                        Glide.with(view).load(link).into(view);
                    }
                }
            } catch (Exception e) {
                // An exception from decoding or from starting the load is logged and printed here,
                // not thrown out of the binding pass.
                Timber.tag("loadNewsImage");
                Timber.e(e);
                e.printStackTrace();
            }
        }
        if ((l2 & 0x19L) != 0L) {
            // The summary property is what fills newsDate.
            TextViewBindingAdapter.setText(this.newsDate, summary);
        }
        if ((l2 & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.newsTitle, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any other pending bits are replaced by 16, which
            // every mask includes.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int n2, Object object, int n3) {
        // Only slot 0, the view model, is watched. Property id 0 means everything changed and sets
        // bit 1; ids 25, 37 and 35 set bits 2, 4 and 8; any other id returns false.
        if (n2 != 0) {
            return false;
        }
        object = (NewsViewModel)object;
        if (n3 == 0) {
            object = this;
            synchronized (object) {
                ((NewsItemBinding)object).dirtyFlags |= 1L;
            }
            return true;
        }
        if (n3 == 25) {
            object = this;
            synchronized (object) {
                ((NewsItemBinding)object).dirtyFlags |= 2L;
            }
            return true;
        }
        if (n3 == 37) {
            object = this;
            synchronized (object) {
                ((NewsItemBinding)object).dirtyFlags |= 4L;
            }
            return true;
        }
        if (n3 == 35) {
            object = this;
            synchronized (object) {
                ((NewsItemBinding)object).dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n2, Object object) {
        if (47 == n2) {
            this.setViewModel((NewsViewModel)object);
            return true;
        }
        return false;
    }

    public final void setViewModel(NewsViewModel newsViewModel) {
        // Moves the observer from any previous view model to this one, so this model's property
        // changes reach onFieldChange.
        this.updateRegistration(0, newsViewModel);
        this.viewModel = newsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(47);
        this.requestRebind();
    }

    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates view_news_item through the default component. attachToRoot decides whether the
        // row is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_news_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
