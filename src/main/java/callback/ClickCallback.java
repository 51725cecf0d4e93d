package callback;

/**
 * Implemented by a binding whose layout has click lambdas; ClickListener passes the source id of
 * the clicked view back to it (the data-binding generated callback Listener).
 */
public interface ClickCallback {
    void handleClick(int sourceId);
}
