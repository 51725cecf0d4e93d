/*
 * Exposes one shared DefaultSettings instance, created when the interface initializes.
 */
package gms;

public interface ConnectionDefaults
{
  public static final DefaultSettings defaults = new DefaultSettings();
}
