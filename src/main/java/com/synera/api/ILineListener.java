package com.synera.api;

/**
 * Taps and long presses on a line; true means handled.
 */
public interface ILineListener {
    boolean onLineClick(Line line);

    boolean onLongClickLine(Line line);
}
