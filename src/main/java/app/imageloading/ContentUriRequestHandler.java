/*
 * Opens image streams for one of two request kinds, chosen by the kind passed to the constructor.
 * Kind 0 takes content URIs whose authority is "media" and reads the rotation from the provider's
 * "orientation" column. Any other kind takes file URIs and reads the EXIF Orientation tag from the
 * URI's path. canHandleRequest decides which requests reach load, and load returns the opened
 * stream with that orientation in a TouchListener. Checked failures from opening the stream escape
 * unchanged through sneakyThrow.
 */
package app.imageloading;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import bytestream.ByteSource;
import bytestream.ByteStreams;
import exif.ExifAttribute;
import exif.ExifReader;

public final class ContentUriRequestHandler extends ContentStreamHandler {
    /**
     * The projection has a single column, so the value is read from column index 0 of the first
     * row.
     */
    public static final String[] ORIENTATION_PROJECTION = {"orientation"};
    public final int kind;

    @Override
    public final TouchListener load(ImageRequest request, int networkPolicy) {
        try {
            switch (this.kind) {
                case 0:
                    {
                        Context context = this.context;
                        ContentResolver contentResolver = context.getContentResolver();
                        Uri uri = request.uri;
                        int result = 0;
                        Cursor cursor = null;
                        try {
                            // A null cursor, an empty result or a query that throws all leave the
                            // orientation at 0.
                            cursor = contentResolver.query(uri, ORIENTATION_PROJECTION, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                result = cursor.getInt(0);
                            }
                        } catch (RuntimeException e) {
                            // the orientation stays 0
                        } finally {
                            // The cursor is closed in finally, so it is released whether the read
                            // succeeded or threw.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        String type = contentResolver.getType(uri);
                        if (type != null) {
                            type.startsWith("video/");
                        }
                        // Opening can throw FileNotFoundException, which reaches the caller
                        // through sneakyThrow.
                        ByteSource source = ByteStreams.source(context.getContentResolver().openInputStream(request.uri));
                        return new TouchListener(null, source, 2, result);
                    }
                default:
                    {
                        ByteSource source = ByteStreams.source(this.context.getContentResolver().openInputStream(request.uri));
                        Uri uri = request.uri;
                        // The EXIF data is read from the file path, separately from the stream
                        // opened above.
                        ExifReader exifInterface = new ExifReader(uri.getPath());
                        // 1 is used when the tag is missing or its value cannot be parsed as a
                        // number.
                        int exifOrientation = 1;
                        ExifAttribute orientationAttr = exifInterface.getAttribute("Orientation");
                        if (orientationAttr != null) {
                            try {
                                exifOrientation = orientationAttr.getIntValue(exifInterface.byteOrder);
                            } catch (NumberFormatException e) {
                                exifOrientation = 1;
                            }
                        }
                        return new TouchListener(null, source, 2, exifOrientation);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean canHandleRequest(ImageRequest request) {
        switch (this.kind) {
            case 0:
                return "content".equals(request.uri.getScheme()) && "media".equals(request.uri.getAuthority());
            default:
                return "file".equals(request.uri.getScheme());
        }
    }

    public ContentUriRequestHandler(Context context, int cat) {
        super(context, 0);
        this.kind = cat;
    }

    // Passes checked exceptions such as FileNotFoundException on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
