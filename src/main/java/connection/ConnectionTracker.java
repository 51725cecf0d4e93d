/*
 * Tracks service bindings for the whole process through one lazily created tracker. The bind
 * method first refuses targets whose package reports the stopped flag. It then records ordinary
 * connections in a map keyed by the connection itself and binds, using the executor overload on
 * API 29 and up. The unbind method unbinds the recorded entry and drops it, or unbinds directly
 * for proxy or unrecorded connections.
 */
package connection;

import a2.Preconditions;
import a2.ProxyServiceConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import m2.ContextHolder;

public final class ConnectionTracker {
   /**
    * Each key maps to itself, because bind stores connection to connection with putIfAbsent.
    */
   public final ConcurrentHashMap bindings;
   public static volatile ConnectionTracker instance = null;
   public static final Object lock = new Object();

   public ConnectionTracker() {
      this.bindings = new ConcurrentHashMap();
   }

   /**
    * Uses double-checked locking: the volatile field is read once without the lock, and again
    * under the lock before creating the tracker, so only one tracker is ever published.
    */
   public static ConnectionTracker getInstance() {
      ConnectionTracker tracker;
      if ((tracker = instance) == null) {
         synchronized(lock) {
            tracker = instance;
            if (tracker == null) {
               tracker = new ConnectionTracker();
               instance = tracker;
            }
         }
      }

      Preconditions.f(tracker);
      return tracker;
   }

   public void unbind(Context context, ServiceConnection connection) {
      // Proxy connections are never recorded by bind, so they always take this direct path. Unbind
      // failures of the three listed kinds are swallowed.
      if (connection instanceof ProxyServiceConnection || !this.bindings.containsKey(connection)) {
         try {
            context.unbindService(connection);
         } catch (NoSuchElementException e) {
            return;
         } catch (IllegalArgumentException e) {
            return;
         } catch (IllegalStateException e) {
            return;
         }
      } else {
         try {
            context.unbindService((ServiceConnection)this.bindings.get(connection));
         } catch (NoSuchElementException e) {
         } catch (IllegalArgumentException e) {
         } catch (IllegalStateException e) {
         } finally {
            // Runs in finally, so the entry is dropped even when unbindService throws.
            this.bindings.remove(connection);
         }
      }

   }

   public boolean bind(Context context, String caller, Intent intent, ServiceConnection connection, int flags, Executor executor) {
      ComponentName component = intent.getComponent();
      if (component != null) {
         String packageName = component.getPackageName();
         "com.google.android.gms".equals(packageName);
         try {
            // If the package is not found, the exception is swallowed and binding continues
            // without the stopped check.
            int appFlags = ContextHolder.from(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags;
            // refuse to bind to a package that is marked as stopped
            if ((appFlags & 2097152) != 0) {
               Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
               return false;
            }
         } catch (PackageManager.NameNotFoundException e) {
         }
      }

      boolean bound;
      if (!(connection instanceof ProxyServiceConnection)) {
         ConcurrentHashMap bindings = this.bindings;
         ServiceConnection existing = (ServiceConnection)bindings.putIfAbsent(connection, connection);
         // Warns only when an equal but distinct connection object is already mapped. The existing
         // entry is kept, not replaced.
         if (existing != null && connection != existing) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, caller, intent.getAction()));
         }

         if (executor == null) {
            executor = null;
         }

         try {
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
               bound = context.bindService(intent, flags, executor, connection);
            } else {
               bound = context.bindService(intent, connection, flags);
            }
         } catch (Throwable e) {
            // The entry is undone before rethrowing. Two-argument remove deletes it only while the
            // key still maps to this same connection.
            bindings.remove(connection, connection);
            throw e;
         }

         if (!bound) {
            bindings.remove(connection, connection);
            return false;
         }
      } else {
         if (executor == null) {
            executor = null;
         }

         // Proxy connections are bound without being recorded in the map.
         if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bound = context.bindService(intent, flags, executor, connection);
         } else {
            bound = context.bindService(intent, connection, flags);
         }
      }

      return bound;
   }
}
