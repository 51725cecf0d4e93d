package app.insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Adds the bottom system window inset to the bottom padding and the side insets to the
 * relative start and end padding, following the layout direction.
 */
public final class WindowInsetsPaddingListener
    implements ViewUtils.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets,ViewUtils.RelativePadding initialPadding) {
        // Writes into initialPadding in place, adding insets to whatever it holds when passed in.
        int bottomPadding = initialPadding.bottom;
        initialPadding.bottom = bottomPadding + insets.getSystemWindowInsetBottom();
        int direction = v.getLayoutDirection();
        // 1 is View.LAYOUT_DIRECTION_RTL; in RTL the right inset belongs to start.
        boolean isDefaultRtl = (direction == 1);
        int sL = insets.getSystemWindowInsetLeft();
        int sR = insets.getSystemWindowInsetRight();
        int paddingStart = initialPadding.start;
        if (isDefaultRtl){

            paddingStart += sR;
        }else {
            // Example, LTR: start 8 with a left inset of 24 becomes 32.
            paddingStart += sL;
        }

        initialPadding.start=paddingStart;
         int paddingEnd = initialPadding.end;
        if (isDefaultRtl){

            paddingEnd += sL;
        }else {
            paddingEnd += sR;
        }

        initialPadding.end=paddingEnd;
        initialPadding.applyToView(v);
        // Insets are returned unconsumed, so children still receive them.
        return insets;
    }
}
