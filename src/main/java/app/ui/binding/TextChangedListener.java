package app.ui.binding;

import android.support.v4.media.session.b_2;

import androidx.lifecycle.LiveData;

import app.home.FavoritesViewModel;

/**
 * Copies text from a view of ActivityMainBinding into a LiveData of its FavoritesViewModel. kind
 * selects the view and target pair.
 */
public final class TextChangedListener
implements androidx.databinding.g {
    public final int kind;
    public final ActivityMainBinding owner;

    public TextChangedListener(ActivityMainBinding activityMainBinding, int n2) {
        this.kind = n2;
        this.owner = activityMainBinding;
    }

    @Override
    public final void c() {
        // kind 0 breaks out to the statusText and tagItems code after the switch. Every other
        // value takes searchInput and errorMessage.
        switch (this.kind) {
            default: {
                Object object = this.owner;
                String string2 = b_2.E(((ActivityMainBinding)object).searchInput);
                object = ((ActivityMainBinding)object).viewModel;
                object = object == null ? null : ((FavoritesViewModel)object).errorMessage;
                // A missing view model or LiveData drops the text without error.
                if (object == null) return;
                ((LiveData)object).l(string2);
                return;
            }
            case 0: 
        }
        Object object = this.owner;
        String string3 = b_2.E(((ActivityMainBinding)object).statusText);
        object = ((ActivityMainBinding)object).viewModel;
        object = object == null ? null : ((FavoritesViewModel)object).tagItems;
        if (object == null) return;
        ((LiveData)object).l(string3);
    }
}
