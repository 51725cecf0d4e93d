package app.event;

/**
 * Host of a ReportTypeDialogFragment; the chosen type goes to the host's ImagePickerFragment.
 */
public interface ReportDialogCallback {
}
