/*
 * Single callback that receives the ConnectionResult of a failed connection.
 */
package gms;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener
{
  public void onConnectionFailed(ConnectionResult connectionResult);
}
