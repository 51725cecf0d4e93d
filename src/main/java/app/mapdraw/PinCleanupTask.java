/*
 * Clears every downloaded tag group from the map. Mode 0 walks map.g1 (zoom, then id, to
 * TagGroup), and any other mode walks map.h1 (three key levels to CustomTagGroup). For each group
 * it cancels and interrupts the download thread, removes the group's pins and resets hidden, then
 * empties the whole table. Each walk holds that table's lock, which TagDownloadThread also takes
 * while adding pins to g1.
 */
package app.mapdraw;

import com.synera.api.Map;
import com.synera.api.Pin;

public final class PinCleanupTask implements Runnable {
    public final int mode;
    public final Map map;

    public PinCleanupTask(Map map, int mode) {
        this.mode = mode;
        this.map = map;
    }


    private void clearGroupPins() {
        synchronized (map.g1) {
            for (Integer zoom : map.g1.keySet()) {
                for (Long id : map.g1.get(zoom).keySet()) {
                    TagGroup data = map.g1.get(zoom).get(id);
                    // Null entries are skipped, so only groups that are present are cleaned.
                    if (data == null) continue;
                    // This local shadows the field, so pins are removed from the group's own map.
                    Map map = data.map;
                    TagDownloadThread selectedTag = data.selectedTag;
                    if (selectedTag != null) {
                        // Below state 3 the thread has not handled its result yet, so it is
                        // flagged cancelled and its owner unhidden; a thread at state 3 or later
                        // is only interrupted.
                        if (selectedTag.state < 3) {
                            selectedTag.cancelled = true;
                            ((TagGroup) selectedTag.owner).hidden = false;
                        }
                        selectedTag.interrupt();
                    }
                    for (Pin selectedTagPin : data.tags) {
                        map.removePin(selectedTagPin);
                    }
                    data.hidden = false;
                }
            }
            // The table is cleared after the loops rather than during them, so no key set is
            // changed while it is being iterated.
            map.g1.clear();
        }
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                clearGroupPins();

                break;
            default:
                // The same steps are applied to the three-level h1 table, under h1's own lock.
                synchronized (map.h1) {
                    for (Integer tag : map.h1.keySet()) {
                        for (Long zoom : map.h1.get(tag).keySet()) {
                            for (String id : map.h1.get(tag).get(zoom).keySet()) {
                                CustomTagGroup data = map.h1.get(tag).get(zoom).get(id);
                                if (data == null) continue;
                                Map map = data.map;
                                TagDownloadThread selectedTagPin = data.selectedTag;
                                if (selectedTagPin != null) {
                                    if (selectedTagPin.state < 3) {
                                        selectedTagPin.cancelled = true;
                                        ((CustomTagGroup) selectedTagPin.owner).hidden = false;
                                    }
                                    selectedTagPin.interrupt();
                                }
                                for (Pin selectedTag : data.tags) {
                                    map.removePin(selectedTag);
                                }
                                data.hidden = false;
                            }
                        }
                    }
                    map.h1.clear();
                }
        }
    }
}
