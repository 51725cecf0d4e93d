/*
 * A ViewTagProperty for one accessibility state of a view, chosen by kind: 0 screen-reader
 * focusable, 1 pane title, 2 state description, any other value heading. getValue and setValue go
 * to the platform helpers, and valuesDiffer decides whether applyValue writes on older platforms.
 */
package app.compat.ui;

import android.text.TextUtils;
import android.view.View;

public final class ViewTagStateProperty extends ViewTagProperty {
    public final int kind;

    /**
     * The arguments map to tagKey, the expected value Class, the value later passed to
     * notifyChanged (kept in expectedModCount), minApi and kind. super(0) skips the
     * shared-instance setup.
     */
    public ViewTagStateProperty(int i, Class cls, int i2, int i3, int i4) {
        super(0);
        this.kind = i4;
        this.tagKey = i;
        this.source = cls;
        this.expectedModCount = i2;
        this.minApi = i3;
    }

    @Override
    public final Object getValue(View view) {
        switch (this.kind) {
            case 0:
                return ViewApi28Helper.isScreenReaderFocusable(view);
            case 1:
                return ViewApi28Helper.getAccessibilityPaneTitle(view);
            case 2:
                return ViewApi30Helper.getStateDescription(view);
            default:
                return ViewApi28Helper.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void setValue(View view, Object obj) {
        switch (this.kind) {
            case 0:
                ViewApi28Helper.setScreenReaderFocusable(view, (Boolean) obj);
                return;
            case 1:
                ViewApi28Helper.setAccessibilityPaneTitle(view, (CharSequence) obj);
                return;
            case 2:
                ViewApi30Helper.setStateDescription(view, (CharSequence) obj);
                return;
            default:
                ViewApi28Helper.setAccessibilityHeading(view, (Boolean) obj);
                return;
        }
    }

    @Override
    public final boolean valuesDiffer(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // a missing value counts as false
                Boolean value = (Boolean) obj;
                Boolean newValue = (Boolean) obj2;
                return (value != null && value.booleanValue()) != (newValue != null && newValue.booleanValue());
            }
            case 1:
                CharSequence charSequence = (CharSequence) obj2;
                // TextUtils.equals compares contents and treats two nulls as equal, so clearing an
                // already empty title is not a change.
                return !TextUtils.equals((CharSequence) obj, charSequence);
            case 2:
                CharSequence charSequence2 = (CharSequence) obj2;
                return !TextUtils.equals((CharSequence) obj, charSequence2);
            // Example: an old null and a new FALSE both read as false, so applyValue writes
            // nothing, while null to TRUE is a change.
            default: {
                Boolean value = (Boolean) obj;
                Boolean newValue = (Boolean) obj2;
                return (value != null && value.booleanValue()) != (newValue != null && newValue.booleanValue());
            }
        }
    }
}
