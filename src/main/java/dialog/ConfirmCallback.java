package dialog;

/**
 * The host context implements this, because ConfirmDialogFragment casts its context to this type on
 * attach.
 */
public interface ConfirmCallback {
}
