/*
 * Click handler for a map tag filter chip on MainActivity. Each click flips the chip's active
 * state, then adds the tag's custom pins to the map or removes them, depending on the new state.
 */
package app.event;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.widget.TagToggleView;

import com.synera.api.Map;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.TagButtons;
import th.go.pridarix.namtang.main.MainActivity;

public final class TagToggleClickListener implements View.OnClickListener {
    public final TagToggleView tagState;
    public final MainActivity activity;
    public final TagButtons tag;
    public final LinearLayoutCompat container;

    public TagToggleClickListener(TagToggleView tagState, MainActivity activity, TagButtons tag, LinearLayoutCompat container) {
        this.tagState = tagState;
        this.activity = activity;
        this.tag = tag;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        TagToggleView state = this.tagState;
        // The toggle comes first, so the check below reads the state after the click: an inactive
        // chip becomes active and adds its pins.
        state.setActive(!state.active);
        if (this.tagState.active) {
            MainActivity owner = this.activity;
            // The pin image location is the tag's HD pin image path appended to a fixed base
            // address.
            String templateUrl = "https://api.transit.example/" + this.tag.getPinImageUrlHD();
            Context context = this.container.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            String tagName2 = this.tag.getTagName();
            Map map = owner.map;
            if (map != null) {
                // The tag is registered with a MultiRoleHelper holding the tag name, activity,
                // image location, context and map, and then the map zooms in and out once each
                // without animation.
                map.addCustomTag(tagName2, new MultiRoleHelper(tagName2, owner, templateUrl, context, map, 0), 0, 20);
                map.zoomIn(false);
                map.zoomOut(false);
            }
        } else {
            MainActivity owner = this.activity;
            String tagName = this.tag.getTagName();
            // Pins with this tag are removed from the activity even without a map; the map's
            // custom tag is removed only when a map is present.
            owner.removePinsByTag(tagName);
            Map map = owner.map;
            if (map != null) {
                map.removeCustomTag(tagName);
            }
        }

    }
}
