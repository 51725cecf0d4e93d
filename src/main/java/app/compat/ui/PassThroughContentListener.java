/*
 * Accepts received content and hands the same payload back untouched, so none of it is consumed
 * here.
 */
package app.compat.ui;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class PassThroughContentListener implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat it) {
        return it;
    }
}
