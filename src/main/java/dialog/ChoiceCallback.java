package dialog;

/**
 * The host context implements this, because ChoiceDialogFragment casts its context to this type on
 * attach.
 */
public interface ChoiceCallback {
}
