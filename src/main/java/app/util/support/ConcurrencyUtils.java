/*
 * Static helpers that wrap platform calls: comparing a LocaleList, reading the default format
 * locale, stopping a RouteService's foreground state, and shutting down an executor while blocking
 * until it finishes. The three shutdown methods run the same steps and differ only in the executor
 * type they accept.
 */
package app.util.support;

import app.imageloading.ImageLoaderExecutor;
import app.concurrent.WorkerExecutor;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import th.go.pridarix.namtang.service.RouteService;

public abstract class ConcurrencyUtils {
    /**
     * Delegates to LocaleList.equals with list as receiver, so list must be non-null while other
     * may be anything.
     */
    public static boolean isLocaleListEqual(Object other, LocaleList list) {
        return list.equals(other);
    }

    /**
     * Uses the FORMAT category, which can differ from the plain Locale.getDefault().
     */
    public static Locale getDefaultFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    /**
     * Above API 23 the shared ForkJoinPool common pool is left running and the call returns at
     * once. Otherwise it calls shutdown and waits in one-day awaitTermination slices until
     * termination. The first interrupt triggers a single shutdownNow and the wait goes on; the
     * interrupt flag is restored only after termination, so the caller still sees it.
     */
    public static void awaitShutdownExecutor(ImageLoaderExecutor executor) {
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) return;
        boolean terminated = executor.isTerminated();
        if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted)
                Thread.currentThread().interrupt();
        }
    }

    /**
     * Same shutdown-and-wait steps as awaitShutdownExecutor, for a WorkerExecutor.
     */
    public static void awaitShutdownPool(WorkerExecutor pool) {
        if (Build.VERSION.SDK_INT > 23 && pool == ForkJoinPool.commonPool()) return;
        boolean terminated = pool.isTerminated();
        if (!terminated) {
            pool.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        pool.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted)
                Thread.currentThread().interrupt();
        }
    }

    /**
     * Same steps for any ExecutorService; one already terminated returns without calling shutdown.
     */
    public static void awaitShutdownService(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) return;
        boolean terminated = executorService.isTerminated();
        if (!terminated) {
            executorService.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted)
                Thread.currentThread().interrupt();
        }
    }

    /**
     * Passes the integer flag 2 to the service's stopForeground.
     */
    public static void stopForegroundService(RouteService service) {
        service.stopForeground(2);
    }
}
