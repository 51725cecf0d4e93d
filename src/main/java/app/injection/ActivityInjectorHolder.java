package app.injection;

/**
 * Marks the application that injects activities as they are created.
 */
public interface ActivityInjectorHolder {
}
