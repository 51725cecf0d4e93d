/*
 * Compares two objects by a key chosen by kind: segment index, sample score with the highest
 * first, range start, method or callable name compared through LocaleStrings, visibility, an order
 * field, or an index field for any other kind. Each case casts both arguments to its own type, so
 * the objects passed must match the kind or the cast throws.
 */
package app.behavior;

// Outside the build: the orderings of SortComparator over types of libraries that are not served
// here (kotlin-reflect descriptors and callables, and library types with no served counterpart).

import descriptors.Visibilities;
import descriptors.Visibility;

import segments.Segment;

import samples.Sample;

import ranges.Range;

import java.lang.reflect.Method;

import callables.NamedCallable;

import ordering.OrderedItem;

import sorting.IndexedItem;

import strings.LocaleStrings;

import listeners.NegativeClickListener;

final class SortComparatorLibraryRoles {
    public final int kind = 0;

    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            case 1:
                Segment segment0 = (Segment) object;
                Segment segment2 = (Segment) object2;
                int i = segment0.index;
                int i2 = segment2.index;
                // Subtraction gives the sign the comparator needs: indexes 3 and 7 give -4, so the
                // segment at index 3 sorts first.
                return i - i2;
            case 2:
                // The arguments are swapped to sort in descending order: scores 0.9 and 0.4 give
                // Double.compare(0.4, 0.9) = -1, so the 0.9 sample comes first.
                return Double.compare(((Sample) object2).score, ((Sample) object).score);
            case 4:
                return ((Range) object).start
                        - ((Range) object2).start;

            case 8:
                return LocaleStrings.compare(((Method) object).getName(), ((Method) object2).getName());
            case 9:
                // Each argument must be both a NegativeClickListener and a NamedCallable for these
                // casts to succeed.
                String string = ((NamedCallable) (NegativeClickListener) object).getName();
                String string2 = ((NamedCallable) (NegativeClickListener) object2).getName();
                return LocaleStrings.compare(string, string2);
            case 10:
                Visibility visibility = (Visibility) object;
                Visibility visibility2 = (Visibility) object2;
                Integer integer = Visibilities.compare(visibility, visibility2);
                // A null result from Visibilities.compare counts as equal, so 0 is returned.
                return integer != null ? integer.intValue() : 0;
            case 11:
                OrderedItem item = (OrderedItem) object;
                OrderedItem item2 = (OrderedItem) object2;
                return item.order - item2.order;
            default:
                IndexedItem entry = (IndexedItem) object;
                IndexedItem entry2 = (IndexedItem) object2;
                int difference = entry.index - entry2.index;
                return difference;
        }
    }
}
