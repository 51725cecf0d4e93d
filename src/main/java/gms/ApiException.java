package gms;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception
{
  public final Status status;

  public ApiException(Status status)
  {
    // A null status fails here, before the field is set. A null status.b leaves nothing after the
    // colon.
    super(status.a + ": " + (status.b == null ? "" : status.b));
    this.status = status;
  }
}
