/*
 * Holds one map, its custom tag data and a pin list that starts empty, plus a selected download
 * thread and a hidden flag that stay unset until a caller sets them.
 */
package app.mapdraw;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.synera.api.Map;
import com.synera.api.Pin;
import com.synera.api.type.CustomTagData;

import java.util.ArrayList;

@Keep
public final class CustomTagGroup {
	@NonNull public final CustomTagData data;
	@NonNull public final ArrayList<Pin> tags;
	@NonNull public final Map map;
	public TagDownloadThread selectedTag;
	public boolean hidden;

	@Keep
	public CustomTagGroup(@NonNull final Map map, @NonNull final CustomTagData data) {
		this.map = map;
		this.data = data;
		this.tags = new ArrayList<>();
	}
}
