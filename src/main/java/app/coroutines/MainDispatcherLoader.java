/*
 * Builds, once at class initialization, the HandlerDispatcher bound to Android's main looper. The
 * static block lists the available DispatcherModule instances, takes the first one, and fails fast
 * when there is no module or no main looper. Any exception thrown here reaches the first user of
 * the class as an ExceptionInInitializerError, and later uses get NoClassDefFoundError.
 */
package app.coroutines;

import android.os.Looper;

import app.android.DispatcherModule;
import app.android.HandlerDispatcher;
import app.android.Handlers;
import app.functional.SequenceWrapper;
import app.functional.Sequences;
import app.functional.SwitchTraversable;
import app.runtime.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerDispatcher dispatcher;

    static {
        int processorCount = Parallelism.processorCount;
        String property;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
            property = null;
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator it;
        // Failures while building the module iterator are rethrown as ServiceConfigurationError,
        // keeping the original as the cause.
        try {
            it = Arrays.asList(new DispatcherModule[]{new DispatcherModule()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Intrinsics.checkNotNullParameter(it, "<this>");
        SwitchTraversable switchTraversable = new SwitchTraversable(0, it);
        Iterator modules = Sequences.toList(new SequenceWrapper(switchTraversable)).iterator();
        DispatcherModule module = null;
        if (modules.hasNext()) {
            Object first = modules.next();
            if (modules.hasNext()) {
                ((DispatcherModule) first).getClass();
                do {
                    ((DispatcherModule) modules.next()).getClass();
                } while (modules.hasNext());
            }
            // The first module the sequence yields is the one used.
            module = (DispatcherModule) first;
        }
        if (module == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        dispatcher = new HandlerDispatcher(Handlers.asyncHandler(mainLooper), false);
    }
}
