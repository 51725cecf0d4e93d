/*
 * Callbacks through which a host hears of list changes, messages, updated items, a drawn route
 * line and count changes.
 */
package app.guide.callbacks;

import com.synera.api.Line;

import java.util.List;

public interface ListenerCallbacks {
    void onListChanged(List items);

    void onMessage(String error);

    void onItemsUpdated(List items);

    void onRouteDrawn(Line line);

    void onCountChanged(Integer count);
}
