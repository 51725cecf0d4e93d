/*
 * Handles the completion of a Graph API request in one of two ways, chosen by the kind given at
 * construction. Kind 0 passes the response to the app-events CAPI manager so it can read its
 * settings from it. Any other kind ignores the response and only logs an app-events message under
 * the view indexer's tag.
 */
package events.facebook;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.internal.Logger;

public final class GraphResponseCallback implements GraphRequest.Callback {

    public final int kind;

    public GraphResponseCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (kind) {
            case 0:
                AppEventsCAPIManager.INSTANCE.getCAPIGSettingsFromGraphResponse$facebook_core_release(graphResponse);
                return;
            default:
                Logger.Companion.log(LoggingBehavior.APP_EVENTS, ViewIndexer.access$getTAG$cp(), "App index sent to FB!");
        }
    }
}
