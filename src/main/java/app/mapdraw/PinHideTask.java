/*
 * Cancels pending tag downloads under every first-level key except keepId. It leaves pins that are
 * already downloaded and the tables themselves untouched. Mode 0 uses map.g1 and TagGroup, and any
 * other mode uses map.h1 and CustomTagGroup; each walk holds that table's lock.
 */
package app.mapdraw;

import com.synera.api.Map;

public final class PinHideTask implements Runnable {
    public final int mode;
    public final Map map;
    public final int keepId;

    public PinHideTask(Map map, int keepId, int mode) {
        this.mode = mode;
        this.map = map;
        this.keepId = keepId;
    }

    private void hideOtherPins() {
        synchronized (map.g1) {
            for (Integer zoom : map.g1.keySet()) {
                // The Integer key is unboxed and compared by value, so keepId 15 skips exactly key
                // 15; a null key would throw here.
                if (zoom == keepId)
                    continue;
                for (Long id : map.g1.get(zoom).keySet()) {
                    TagGroup data = map.g1.get(zoom).get(id);
                    if (data == null) continue;
                    TagDownloadThread selectedTag = data.selectedTag;
                    // Only threads below state 3 are flagged. Unlike PinCleanupTask, they are not
                    // interrupted and no pins are removed.
                    if (selectedTag != null && selectedTag.state < 3) {
                        selectedTag.cancelled = true;
                        ((TagGroup) selectedTag.owner).hidden = false;
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                hideOtherPins();
                break;
            default:
                synchronized (map.h1) {
                    for (Integer tag : map.h1.keySet()) {
                        // h1 is filtered on its first key in the same way.
                        if (tag == keepId)
                            continue;
                        for (Long zoom : map.h1.get(tag).keySet()) {
                            for (String id : map.h1.get(tag).get(zoom).keySet()) {
                                CustomTagGroup data = map.h1.get(tag).get(zoom).get(id);
                                if (data == null) continue;
                                TagDownloadThread selectedTag = data.selectedTag;
                                if (selectedTag != null && selectedTag.state < 3) {
                                    selectedTag.cancelled = true;
                                    ((CustomTagGroup) selectedTag.owner).hidden = false;
                                }
                            }
                        }
                    }
                }
        }
    }
}
