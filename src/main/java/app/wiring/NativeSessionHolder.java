/*
 * Forwards native session queries to a holder kept in sessionRef, and passes session-open requests
 * to the connector. Until sessionRef is filled, every query gets a fallback answer.
 */
package app.wiring;

import N1.NativeSessionEvent;

import android.util.Log;

import g3.p_2;

import java.util.concurrent.atomic.AtomicReference;

import n3.SessionSettings;

public final class NativeSessionHolder {
   /**
    * This is a separate instance from Logger2.INSTANCE, but it applies the same level rules.
    */
   public static final Logger2 NOOP_LOGGER = new Logger2();
   /**
    * Starts empty. While it is null, getSessionLogger returns NOOP_LOGGER and both has-checks
    * return false.
    */
   public final AtomicReference sessionRef = new AtomicReference((Object)null);
   public final p_2 connector;

   public NativeSessionHolder(p_2 connector) {
      this.connector = connector;
      connector.a(new CallbackAdapter(0, this));
   }

   public Logger2 getSessionLogger(String sessionId) {
      // The reference is read once into a local variable, so a concurrent change cannot make the
      // null check and the delegated call see different holders.
      NativeSessionHolder session = (NativeSessionHolder)this.sessionRef.get();
      return session == null ? NOOP_LOGGER : session.getSessionLogger(sessionId);
   }

   public boolean hasSession() {
      NativeSessionHolder session = (NativeSessionHolder)this.sessionRef.get();
      return session != null && session.hasSession();
   }

   public boolean hasSessionFor(String sessionId) {
      NativeSessionHolder session = (NativeSessionHolder)this.sessionRef.get();
      return session != null && session.hasSessionFor(sessionId);
   }

   public void openSession(String sessionId, long startedAt, SessionSettings settings) {
      StringBuilder builder = new StringBuilder("Deferring native open session: ");
      builder.append(sessionId);
      String message = builder.toString();
      // Checks the platform level directly instead of going through Logger2.
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
         Log.v("FirebaseCrashlytics", message, (Throwable)null);
      }

      // Runs whether or not the log line was written.
      this.connector.a(new NativeSessionEvent(sessionId, startedAt, settings));
   }
}
