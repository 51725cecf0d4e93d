package app.ui.binding;


import androidx.lifecycle.MutableLiveData;

import app.home.FavoritesViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Copies text from a view of MainDrawerBinding into a LiveData of its FavoritesViewModel. kind
 * selects the view and target pair.
 */
public final class TextChangedListener
implements androidx.databinding.InverseBindingListener {
    public final int kind;
    public final MainDrawerBinding owner;

    public TextChangedListener(MainDrawerBinding activityMainBinding, int n2) {
        this.kind = n2;
        this.owner = activityMainBinding;
    }

    @Override
    public final void onChange() {
        // kind 0 breaks out to the boxAddressText and tagItems code after the switch. Every other
        // value takes searchInput and errorMessage.
        switch (this.kind) {
            default: {
                Object object = this.owner;
                String string2 = TextViewBindingAdapter.getTextString(((MainDrawerBinding)object).searchInput);
                object = ((MainDrawerBinding)object).viewModel;
                object = object == null ? null : ((FavoritesViewModel)object).errorMessage;
                // A missing view model or LiveData drops the text without error.
                if (object == null) return;
                ((MutableLiveData)object).setValue(string2);
                return;
            }
            case 0: 
        }
        Object object = this.owner;
        String string3 = TextViewBindingAdapter.getTextString(((MainDrawerBinding)object).boxAddressText);
        object = ((MainDrawerBinding)object).viewModel;
        object = object == null ? null : ((FavoritesViewModel)object).tagItems;
        if (object == null) return;
        ((MutableLiveData)object).setValue(string3);
    }
}
