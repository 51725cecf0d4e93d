/*
 * Groups pins under one map with an optional selected download thread and a hidden flag; unlike
 * the custom group it carries no tag data.
 */
package app.mapdraw;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synera.api.Map;
import com.synera.api.Pin;

import java.util.ArrayList;

@Keep
public final class TagGroup {
	@NonNull public final ArrayList<Pin> tags;
	@Nullable public TagDownloadThread selectedTag;
	@NonNull public final Map map;
	public boolean hidden;

	@Keep
	public TagGroup(@NonNull final Map map) {
		this.map = map;
		this.tags = new ArrayList<>();
	}

}
