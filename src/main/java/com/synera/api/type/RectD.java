package com.synera.api.type;

/**
 * A rectangle in double precision (for longitude/latitude bounds).
 */
public class RectD {
    public double left;
    public double top;
    public double right;
    public double bottom;
}
