/*
 * Declares the abstract binding for the view_guide layout, which exposes thirteen views: three
 * dividers, two constraint Groups, a tags LinearLayout, a FlexboxLayout, an icon and five text
 * views. It passes 0 to the ViewDataBinding constructor, so it has no observable slots and no view
 * model. inflate goes through the default binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class ItemDetailBinding3 extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final Group groupTop;
    public final Group groupBottom;
    public final LinearLayout tagsLayout;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView statusText;
    public final FlexboxLayout tagsFlexbox;

    /**
     * Each argument is stored unchanged in the field of the same name, so a subclass must pass its
     * views in exactly this order; views of the same type in swapped places would still compile.
     */
    public ItemDetailBinding3(DataBindingComponent _bindingComponent, View _root, View dividerTop, View dividerMiddle, View dividerBottom, Group groupTop, Group groupBottom, LinearLayout tagsLayout, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView priceText, AppCompatTextView statusText, FlexboxLayout tagsFlexbox) {
        // With zero observable slots, a subclass's onFieldChange has nothing to react to.
        super(_bindingComponent, _root, 0);
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.groupTop = groupTop;
        this.groupBottom = groupBottom;
        this.tagsLayout = tagsLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.tagsFlexbox = tagsFlexbox;
    }

    /**
     * Inflates view_guide with the default binding component.
     */
    public static ItemDetailBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
