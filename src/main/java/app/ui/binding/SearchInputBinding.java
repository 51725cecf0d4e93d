/*
 * Abstract binding that holds one edit-text view; it passes 0 to ViewDataBinding, so it reserves
 * no observable slots and binds no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    public final AppCompatEditText inputField;

    public SearchInputBinding(DataBindingComponent bindingComponent, View root,
                              AppCompatEditText inputField) {
        super(bindingComponent, root, 0);
        this.inputField = inputField;
    }

}
