/*
 * Single-method callback that returns an untyped Object value to its caller.
 */
package app.holder;

public interface ValueSupplier {
  Object supply();
}
