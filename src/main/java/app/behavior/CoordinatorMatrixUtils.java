/*
 * Builds a matrix that maps a view's local coordinates into the coordinate space of a given
 * CoordinatorLayout. It walks up the parent chain recursively and prepends each ancestor's scroll
 * offset, its position and its own transform.
 */
package app.behavior;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorMatrixUtils {

    public static final ThreadLocal matrixCache = new ThreadLocal();

    public static final ThreadLocal tempCache = new ThreadLocal();

    /**
     * The recursion reaches the outermost ancestor below the layout before touching the matrix.
     * Ancestor steps are therefore prepended first, and the view's own steps last. Each step is
     * prepended, so whatever the matrix already held is applied after the whole view-to-layout
     * mapping.
     */
    public static void transformMatrixToLayout(CoordinatorLayout coordinatorLayout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && (parent != coordinatorLayout)) {
            View viewainer = (View) parent;

            transformMatrixToLayout(coordinatorLayout, viewainer, matrix);
            // A scrolled parent shifts its children opposite to the scroll, hence the negated
            // offsets.
            matrix.preTranslate(-viewainer.getScrollX(), -viewainer.getScrollY());

        }
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());

        Matrix local = view.getMatrix();
        boolean indicator = local.isIdentity();
        // Views with no rotation, scale or translation skip the concat, because an identity matrix
        // would change nothing.
        if (!indicator) {
            matrix.preConcat(local);

        }
    }
}
