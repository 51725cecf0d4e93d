package header;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding of the plain layout that view_stop includes (id stop_icon2); only its root is
 * used.
 */
public final class HeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    private HeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HeaderBinding((LinearLayout) rootView);
    }
}
