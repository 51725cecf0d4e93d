package dialog;

/**
 * The host context implements this, because ReminderDialogFragment casts its context to this type on
 * attach.
 */
public interface ReminderCallback {
}
