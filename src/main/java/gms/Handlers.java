/*
 * Process-wide instance built from a new Clock and the main Looper; only the clock is exposed.
 */
package gms;

import android.os.Looper;

import gms.util.Clock;

public final class Handlers
{
  public static final Handlers instance = new Handlers(new Clock(), Looper.getMainLooper());
  public final Clock clock;

  public Handlers(Clock clock, Looper looper)
  {
    this.clock = clock;
  }
}
