/*
 * Unchecked exception built from either a message or a wrapped cause.
 */
package exception;

public final class CrashlyticsException extends RuntimeException {
   public CrashlyticsException(String message) {
      super(message);
   }

   public CrashlyticsException(Throwable cause) {
      super(cause);
   }
}
