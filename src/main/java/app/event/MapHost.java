package app.event;

/**
 * Host of an ImagePickerFragment; the report is made for the host's map position.
 */
public interface MapHost {
}
