/*
 * Holds one shared DefaultScheduler, built once when this class is first initialized.
 */
package app.holder;

import common.DefaultScheduler;

public abstract class Defaults {
  public static final DefaultScheduler defaultEntry = new DefaultScheduler(14);
}
