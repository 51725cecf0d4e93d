/*
 * Holds four shared DirectionHeuristic instances. LTR and RTL are built with no algorithm, and
 * FIRST_STRONG_LTR and FIRST_STRONG_RTL with FirstStrongAlgorithm; each pair differs only in the
 * boolean passed.
 */
package text;

import bidi.DirectionHeuristic;

public abstract class DirectionHeuristics {
    public static final DirectionHeuristic LTR = new DirectionHeuristic(null, false);
    public static final DirectionHeuristic RTL = new DirectionHeuristic(null, true);
    public static final DirectionHeuristic FIRST_STRONG_LTR;
    public static final DirectionHeuristic FIRST_STRONG_RTL;

    static {
        FirstStrongAlgorithm algorithm = FirstStrongAlgorithm.INSTANCE;
        FIRST_STRONG_LTR = new DirectionHeuristic(algorithm, false);
        FIRST_STRONG_RTL = new DirectionHeuristic(algorithm, true);
    }
}
