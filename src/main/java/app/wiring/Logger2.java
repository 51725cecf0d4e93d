/*
 * Holds a shared logger for the "FirebaseCrashlytics" tag. Messages at Android's info level (4) or
 * above always count as loggable. Lower levels, such as debug (3) or verbose (2), are logged only
 * when the platform enables that tag at that level.
 */
package app.wiring;

import android.util.Log;

public final class Logger2 {
   public static final Logger2 INSTANCE;

   static {
      Logger2 logger = new Logger2();
      INSTANCE = logger;
   }

   public boolean isLoggable(int level) {
      boolean loggable;
      // A warn call passes level 5, so it always logs. A debug call passes 3, so it falls through
      // to the platform check.
      if (4 <= level) {
         loggable = true;
      } else {
         loggable = Log.isLoggable("FirebaseCrashlytics", level);
      }

      return loggable;
   }

   public void debug(String message) {
      if (this.isLoggable(3)) {
         Log.d("FirebaseCrashlytics", message, (Throwable)null);
      }

   }

   public void verbose(String message) {
      if (this.isLoggable(2)) {
         Log.v("FirebaseCrashlytics", message, (Throwable)null);
      }

   }

   public void warn(String message, Exception error) {
      if (this.isLoggable(5)) {
         Log.w("FirebaseCrashlytics", message, error);
      }

   }
}
