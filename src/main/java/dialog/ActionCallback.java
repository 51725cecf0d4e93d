/*
 * Contract that ActionDialogFragment requires of the context it attaches to.
 */
package dialog;

public interface ActionCallback {
    void onAction();
}
