/*
 * Watches one text field of an ImagePickerFragment and sets the fragment's isDirty flag on edits.
 * Only onTextChanged acts; the before and after callbacks return at once for every kind.
 */
package app.event;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the form dirty on edits; kind 0 watches txtTitle, other kinds txtDetail.
 */
public final class FocusWatcher implements TextWatcher {

    public final int kind;
    /**
     * The fragment whose binding is read and whose isDirty flag is written on each edit.
     */
    public final ImagePickerFragment fragment;

    public FocusWatcher(ImagePickerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void beforePrimaryTextChanged(int start, int before, int count, CharSequence s) {
        /* intentionally empty */
    }

    private final void beforeSecondaryTextChanged(int start, int before, int count, CharSequence s) {
        /* intentionally empty */
    }

    private final void afterPrimaryTextChanged(Editable editable) {
        /* intentionally empty */
    }

    private final void afterSecondaryTextChanged(Editable editable) {
        /* intentionally empty */
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (kind) {
            case 0:
                return;
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (kind) {
            case 0: {
                ImagePickerFragment imagePickerFragment = fragment;
                // The flag is set only while the title field has focus, so a change made while
                // focus is elsewhere, such as setText from code, does not mark the form dirty.
                if (imagePickerFragment.getBinding().txtTitle.isFocused()) {
                    // This watcher only ever sets the flag and never clears it.
                    imagePickerFragment.isDirty = true;
                }
                return;
            }
            default: {
                ImagePickerFragment imagePickerFragment2 = fragment;
                // The same focus rule applies to the detail field.
                if (imagePickerFragment2.getBinding().txtDetail.isFocused()) {
                    imagePickerFragment2.isDirty = true;
                }
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                return;
            default:
        }
    }
}
