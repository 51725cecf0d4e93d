package app.injection;

/**
 * Marks the application that injects its services (RouteService) when they start.
 */
public interface ReceiverInjectorHolder {
}
