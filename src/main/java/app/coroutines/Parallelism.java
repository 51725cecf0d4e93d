/*
 * Caches the JVM's available processor count, read once at class initialization.
 */
package app.coroutines;

public abstract class Parallelism {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
