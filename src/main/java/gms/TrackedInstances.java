/*
 * Global set backed by weak keys, so unreferenced entries drop out.
 */
package gms;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class TrackedInstances
{
  public static final Set trackedSet = Collections.newSetFromMap(new WeakHashMap());
}
