/*
 * Exception that carries a Status; its message is the status code, ": ", then the status message,
 * or nothing when that is null.
 */
package gms;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception
{
  public final Status status;

  public ApiException(Status status)
  {
    super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
    this.status = status;
  }
}
