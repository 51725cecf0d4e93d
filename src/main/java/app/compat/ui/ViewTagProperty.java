/*
 * Serves two kinds of subclass with one set of fields. As an iterator over a MapBuilder, tagKey is
 * the cursor, minApi the last returned index and expectedModCount a modCount snapshot. As a view
 * property, the value is written through setValue on new platforms and through a view tag on older
 * ones. readShort reuses minApi and expectedModCount as a ByteBuffer base offset and limit.
 */
package app.compat.ui;

import android.os.Build;
import android.view.View;

import builders.MapBuilder;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import shared.SharedInstance;

public abstract class ViewTagProperty {
    public int tagKey;
    public int minApi;
    public int expectedModCount;
    public Object source;

    public ViewTagProperty() {
        if (SharedInstance.instance == null) {
            SharedInstance.instance = new SharedInstance(9);
        }
    }

    // Reads a 16-bit entry at the given offset, or 0 when the offset lies beyond the table.
    public int readShort(int i) {
        if (i < this.expectedModCount) {
            // Absolute read at the base offset minApi plus i: with base 8 and i 4 it reads bytes
            // 12 and 13 and leaves the buffer position unchanged.
            return ((ByteBuffer) this.source).getShort(this.minApi + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((MapBuilder) this.source).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Skips slots that hold no entry.
    public void advanceToNextValid() {
        while (true) {
            int index = this.tagKey;
            MapBuilder map = (MapBuilder) this.source;
            // A negative presenceArray entry marks an empty slot. With entries -1, -1, 5 and
            // tagKey 0, the cursor stops at 2; it stops at length when no entry remains.
            if (index >= map.length || map.presenceArray[index] >= 0) {
                return;
            }
            index++;
            this.tagKey = index;
        }
    }

    public void applyValue(View view, Object value) {
        // At or above API minApi the subclass setter writes directly. Below it, the current value
        // is read from the view tag under tagKey, and a tag that is not an instance of the Class
        // in source counts as unset.
        if (Build.VERSION.SDK_INT >= this.minApi) {
            setValue(view, value);
            return;
        }
        Object obj;
        if (Build.VERSION.SDK_INT >= this.minApi) {
            obj = getValue(view);
        } else {
            obj = view.getTag(this.tagKey);
            if (!((Class) this.source).isInstance(obj)) {
                obj = null;
            }
        }
        // Only a real change does further work. It installs an accessibility delegate, reusing the
        // wrapper behind a bridge, wrapping an existing delegate or creating a new wrapper. Then
        // it stores the tag and calls notifyChanged with expectedModCount.
        if (valuesDiffer(obj, value)) {
            View.AccessibilityDelegate accessibilityDelegate = AccessibilityDelegateHelper.getAccessibilityDelegate(view);
            AccessibilityDelegateWrapper wrapper;
            if (accessibilityDelegate == null) {
                wrapper = null;
            } else if (accessibilityDelegate instanceof AccessibilityDelegateBridge) {
                wrapper = ((AccessibilityDelegateBridge) accessibilityDelegate).wrapper;
            } else {
                wrapper = new AccessibilityDelegateWrapper(accessibilityDelegate);
            }
            AccessibilityDelegateHelper.setAccessibilityDelegate(view, wrapper == null ? new AccessibilityDelegateWrapper() : wrapper);
            view.setTag(this.tagKey, value);
            AccessibilityDelegateHelper.notifyChanged(view, this.expectedModCount);
        }
    }

    public boolean hasNext() {
        return this.tagKey < ((MapBuilder) this.source).length;
    }

    public void remove() {
        MapBuilder map = (MapBuilder) this.source;
        checkForComodification();
        // minApi is -1 until next() records an index and again after each remove, so two removes
        // in a row throw. Resyncing the snapshot afterwards keeps this iterator's own removal from
        // tripping checkForComodification.
        if (this.minApi == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        map.e();
        map.n(this.minApi);
        this.minApi = -1;
        this.expectedModCount = map.modCount;
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public abstract boolean valuesDiffer(Object oldValue, Object newValue);

    public ViewTagProperty(int i) {
    }
}
