package i8;

import D4.Provider2;

public final class ViewModelFactory implements Provider2 {
   public static final ViewModelFactory INSTANCE = new ViewModelFactory();

   /**
    * Each call returns a new view model. Only the factory itself is shared.
    */
   public final Object get() {
      return new LiveDataViewModel();
   }
}
