/*
 * Adapts a Kotlin Function1 to a LiveData Observer and forwards each changed value to it. Through
 * FunctionAdapter it exposes that function as its delegate, and equals and hashCode are based on
 * the delegate. Two wrappers around the same function therefore count as the same observer when
 * observers are compared or removed. kind picks a branch in every method, but each branch does the
 * same thing.
 */
package app.event;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverWrapper implements Observer, FunctionAdapter {
   public final int kind;
   public final Function1 function;


   public ObserverWrapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }


   @Override
   public final Function getFunctionDelegate() {
      int kind = this.kind;
      Function1 function = this.function;
      switch(kind) {
         case 0:
           return function;
         case 1:
           return function;
         default:
           return function;
      }
   }


   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      Function1 function = this.function;
      switch(kind) {
         case 0:
           function.invoke(value);
           return;
         case 1:
           function.invoke(value);
           return;
         default:
           function.invoke(value);
           return;
      }
   }


   @Override
   public final boolean equals(Object other) {
      int kind = this.kind;
      Function1 function = this.function;
      boolean equals;
      switch(kind) {
         case 0:
           // other must be both an Observer and a FunctionAdapter. Its delegate is then compared
           // with the function's own equals, so a wrapper never equals a plain Observer.
           if (other instanceof Observer && other instanceof FunctionAdapter) {
              equals = function.equals(((FunctionAdapter) other).getFunctionDelegate());
           } else {
              equals = false;
           }
           return equals;
         case 1:
           if (other instanceof Observer && other instanceof FunctionAdapter) {
              equals = function.equals(((FunctionAdapter) other).getFunctionDelegate());
           } else {
              equals = false;
           }
           return equals;
         default:
           if (other instanceof Observer && other instanceof FunctionAdapter) {
              equals = function.equals(((FunctionAdapter) other).getFunctionDelegate());
           } else {
              equals = false;
           }
           return equals;
      }
   }


   @Override
   public final int hashCode() {
      // Hashes the wrapped function, matching equals: wrappers that are equal by delegate also
      // share a hash code.
      int kind = this.kind;
      Function1 function = this.function;
      switch(kind) {
         case 0:
           return function.hashCode();
         case 1:
           return function.hashCode();
         default:
           return function.hashCode();
      }
   }
}
