/*
 * Receives onConnected with a Bundle, and onConnectionSuspended with an int.
 */
package gms;

import android.os.Bundle;

public abstract interface ConnectionCallbacks {
    public abstract void onConnected(Bundle bundle);
    public abstract void onConnectionSuspended(int i);
}
