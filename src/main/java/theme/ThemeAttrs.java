/*
 * Exposes one static int array that holds a single fixed value.
 */
package theme;

public abstract class ThemeAttrs {
    public static final int[] attrs = {2130969057};
}
