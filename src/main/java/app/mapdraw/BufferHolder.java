/*
 * Holds one mutable java.nio.Buffer reference that callers can set and share.
 */
package app.mapdraw;

import java.nio.Buffer;

public final class BufferHolder {
    public Buffer buffer;
}
