/*
 * Wraps a ListNode to mark it as removed; toString shows the wrapped node.
 */
package app.coroutines;

public final class Removed {
    public final ListNode ref;

    public Removed(ListNode node) {
        this.ref = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.ref + "]";
    }
}
