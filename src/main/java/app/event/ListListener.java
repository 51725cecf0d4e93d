/*
 * Declares one callback, onListChanged, that receives a List.
 */
package app.event;

import java.util.List;

public interface ListListener {
    void onListChanged(List list);

}
