/*
 * One Comparator whose ordering is chosen by the kind passed at construction. Kind 0 orders views
 * by Z, highest first, and kind 3 uses natural Comparable order. Kind 5 compares the first element
 * of int arrays and kind 6 compares view tops. Kind 7 compares activity type and then transition
 * type. Kinds 13 and 14 order Line and PinMarker weights ascending, and kinds 15 and 16
 * descending. Kind 12 and any unlisted kind treat every pair as equal.
 */
package app.behavior;

import app.mapdraw.PinMarker;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;
import com.synera.api.Line;
import com.synera.api.Polygon;

import java.util.Comparator;

public final class SortComparator
    implements Comparator {

    public final int kind;

    public SortComparator(int someInt) {
        this.kind = someInt;
    }

    @Override
    public final int compare(Object object, Object object2) {
        // The constant -1 is returned wherever the first argument must sort before the second.
        int addResult = -1;
        switch (this.kind) {
            case 0:
                View view = (View) object;
                View view2 = (View) object2;
                float f = ViewCompat.getZ(view);
                float f2 = ViewCompat.getZ(view2);
              // A higher Z sorts first and equal Z gives 0; for example, Z 4 against Z 2 returns
              // -1.
              boolean isHigher = f > f2;
                if (!isHigher) {
                    boolean isLower = f < f2;
                   return isLower ? 1 : 0;
                }
                return addResult;
            case 3:
                Comparable tour = (Comparable) object;
                Comparable tour2 = (Comparable) object2;
                return tour.compareTo(tour2);
            case 5:
                int[] iArray = (int[]) object;
                int[] iArray2 = (int[]) object2;
                // Kinds 5, 6, 13, 14 and 15 return a plain int difference, so they assume the
                // difference of the two values fits in an int.
                return iArray[0] - iArray2[0];
            case 6:
                int top = ((View) object).getTop();
                int top2 = ((View) object2).getTop();
                return top - top2;
            case 7:
                ActivityTransition transition = (ActivityTransition) object;
                ActivityTransition transition2 = (ActivityTransition) object2;
                // Preconditions.checkNotNull throws NullPointerException on a null transition
                // before either type is read.
                Preconditions.checkNotNull(transition);
                Preconditions.checkNotNull(transition2);
                int activityType = transition.getActivityType();
                int activityType2 = transition2.getActivityType();
                // A difference in activity type decides on its own; transition type is compared
                // only on a tie. For example, activity 1 with transition 0 against activity 1 with
                // transition 1 returns -1.
                if (activityType != activityType2) {
                    if (activityType < activityType2) {
                        return addResult;
                    }
                } else {
                    int transitionType = transition.getTransitionType();
                    int transitionType2 = transition2.getTransitionType();
                    if (transitionType == transitionType2) {
                        return 0;
                    }
                    if (transitionType < transitionType2) {
                        return addResult;
                    }
                }
                return 1;
            case 12:
                Polygon polygon = (Polygon) object;
                Polygon polygon2 = (Polygon) object2;
                // These calls only make a null polygon throw NullPointerException; any two
                // non-null polygons compare equal.
                polygon.getClass();
                polygon2.getClass();
                return 0;
            case 13:
                return
                        ((Line) object).weight - ((Line) object2).weight;
            case 14:
                return ((PinMarker) object).pin.weight - ((PinMarker) object2).pin.weight;
            case 15:
                return
                        ((Line) object2).weight - ((Line) object).weight;
            case 16:
                int pinMarker = ((PinMarker) object2).pin.weight;
                int pinMarker2 = ((PinMarker) object).pin.weight;
                // Reads object2's weight first, which gives descending order. With weights 5 for
                // object and 3 for object2, both tests fail and -1 is returned, so the heavier pin
                // sorts first.
                boolean isAfter = pinMarker > pinMarker2;
                if (!isAfter) {
                    boolean isSame = pinMarker >= pinMarker2;
                     return isSame ? 0 : addResult;
                }
                return 1;
            // Kinds 1, 2, 4, 8 to 11 and any other kind ordered types of libraries that are not
            // served here (see SortComparatorLibraryRoles); they compare equal.
            default:
                return 0;
        }
    }
}
