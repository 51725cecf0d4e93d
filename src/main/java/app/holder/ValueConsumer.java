/*
 * Single-method callback that takes an untyped Object value; it returns nothing.
 */
package app.holder;

public interface ValueConsumer {
  void accept(Object value);
}
