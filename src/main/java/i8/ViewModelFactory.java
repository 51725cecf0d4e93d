/*
 * Dagger factory whose get returns a new LiveDataViewModel on every call. INSTANCE is one shared
 * factory.
 */
package i8;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory {
   public static final ViewModelFactory INSTANCE = new ViewModelFactory();

   public final Object get() {
      return new LiveDataViewModel();
   }
}
