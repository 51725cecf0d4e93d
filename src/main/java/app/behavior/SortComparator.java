package app.behavior;

import descriptors.Visibilities;
import descriptors.Visibility;

import segments.Segment;

import samples.Sample;

import app.compat.ui.AccessibilityDelegateHelper;
import app.compat.ui.ViewElevationHelper;

import app.mapdraw.PinMarker;

import ranges.Range;

import android.view.View;

import callables.NamedCallable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;
import com.synera.api.Line;
import com.synera.api.Polygon;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.WeakHashMap;

import ordering.OrderedItem;

import sorting.IndexedItem;

import strings.LocaleStrings;

import listeners.NegativeClickListener;

/**
 * Holds many unrelated orderings, chosen by kind at construction. Each kind casts both arguments
 * to its own type, so mixing types throws ClassCastException.
 */
public final class SortComparator
    implements Comparator {

    public final int kind;

    public SortComparator(int someInt) {
        this.kind = someInt;
    }

    @Override
    public final int compare(Object object, Object object2) {
        // The fixed "sorts first" result shared by several kinds.
        int addResult = -1;
        switch (this.kind) {
            // Descending Z: the higher view sorts first. Equal Z, or a NaN, gives 0.
            case 0:
                View view = (View) object;
                View view2 = (View) object2;
                WeakHashMap weakHashMap = AccessibilityDelegateHelper.viewMap;
                float f = ViewElevationHelper.getZ(view);
                float f2 = ViewElevationHelper.getZ(view2);
              boolean isHigher = f > f2;
                if (!isHigher) {
                    boolean isLower = f < f2;
                   return isLower ? 1 : 0;
                }
                return addResult;
            // Ascending by segment index.
            case 1:
                Segment segment0 = (Segment) object;
                Segment segment2 = (Segment) object2;
                int i = segment0.index;
                int i2 = segment2.index;
                return i - i2;
            case 2:
                // Arguments swapped, so higher scores sort first.
                return Double.compare(((Sample) object2).score, ((Sample) object).score);
            // Natural order of the elements themselves.
            case 3:
                Comparable tour = (Comparable) object;
                Comparable tour2 = (Comparable) object2;
                return tour.compareTo(tour2);
            case 4:
                return ((Range) object).start
                        - ((Range) object2).start;

            case 5:
                int[] iArray = (int[]) object;
                int[] iArray2 = (int[]) object2;
                return iArray[0] - iArray2[0];
            case 6:
                int top = ((View) object).getTop();
                int top2 = ((View) object2).getTop();
                return top - top2;
            // By activity type, then by transition type, both ascending. Null arguments throw
            // before any comparison.
            case 7:
                ActivityTransition transition = (ActivityTransition) object;
                ActivityTransition transition2 = (ActivityTransition) object2;
                Preconditions.checkNotNull(transition);
                Preconditions.checkNotNull(transition2);
                int activityType = transition.getActivityType();
                int activityType2 = transition2.getActivityType();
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
            case 8:
                // By method name through LocaleStrings.
                return LocaleStrings.compare(((Method) object).getName(), ((Method) object2).getName());
            case 9:
                String string = ((NamedCallable) (NegativeClickListener) object).getName();
                String string2 = ((NamedCallable) (NegativeClickListener) object2).getName();
                return LocaleStrings.compare(string, string2);
            case 10:
                Visibility visibility = (Visibility) object;
                Visibility visibility2 = (Visibility) object2;
                Integer integer = Visibilities.compare(visibility, visibility2);
                return integer != null ? integer.intValue() : 0;
            case 11:
                OrderedItem item = (OrderedItem) object;
                OrderedItem item2 = (OrderedItem) object2;
                return item.order - item2.order;
            // Ascending by order.
            case 12:
                // Every pair compares equal, so a stable sort keeps input order. The getClass
                // calls only make a null argument throw.
                Polygon polygon = (Polygon) object;
                Polygon polygon2 = (Polygon) object2;
                polygon.getClass();
                polygon2.getClass();
                return 0;
            case 13:
                return
                        ((Line) object).order - ((Line) object2).order;
            // Ascending pin rank; kind 16 is the reverse.
            case 14:
                return ((PinMarker) object).pin.rank - ((PinMarker) object2).pin.rank;
            case 15:
                // Operands swapped: descending Line order, the reverse of kind 13.
                return
                        ((Line) object2).order - ((Line) object).order;
            case 16:
                // Read in swapped order, so a higher rank sorts first.
                int pinMarker = ((PinMarker) object2).pin.rank;
                int pinMarker2 = ((PinMarker) object).pin.rank;
                boolean isAfter = pinMarker > pinMarker2;
                if (!isAfter) {
                    boolean isSame = pinMarker >= pinMarker2;
                     return isSame ? 0 : addResult;
                }
                return 1;
            // Any kind not listed above sorts IndexedItem ascending by index.
            default:
                IndexedItem entry = (IndexedItem) object;
                IndexedItem entry2 = (IndexedItem) object2;
                int difference = entry.index - entry2.index;
                return difference;
        }
    }
}
