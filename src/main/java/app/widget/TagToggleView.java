package app.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import th.go.pridarix.namtang.data.remote.model.TagButtons;

/**
 * A POI-layer button of the main screen's tag bar: shows the tag's image, or its active image
 * while the layer is on.
 */
public final class TagToggleView extends AppCompatImageView {
    public final TagButtons tag;
    public boolean active;

    public TagToggleView(Context context, TagButtons tag) {
        super(context);
        this.tag = tag;
        setContentDescription(tag.getTagName());
        setActive(false);
    }

    public void setActive(boolean active) {
        this.active = active;
        setSelected(active);
        String path = active ? this.tag.getImageUrlActiveHD() : this.tag.getImageUrlHD();
        // At the picture's own size: the bar wraps its buttons, which Glide would fill to the screen.
        Glide.with(this).load("https://api.transit.example/" + path).override(Target.SIZE_ORIGINAL).into(this);
    }
}
