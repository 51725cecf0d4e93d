/*
 * Supplies LoaderViewModel instances. The one-argument create ignores the requested class and
 * always returns a new LoaderViewModel. The overload that takes creation extras hands this
 * factory, the class and the extras to FloatRangeCalculator.createViewModel.
 */
package ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import O.FloatRangeCalculator;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      return FloatRangeCalculator.createViewModel(this, modelClass, extras);
   }

   @Override
   public final ViewModel create(Class modelClass) {
      return new LoaderViewModel();
   }
}
