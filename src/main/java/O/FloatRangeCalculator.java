package O;

/**
 * The small outlined helpers that the release build shares between classes: string joins,
 * "must be set" messages and a linear interpolation.
 */
public final class FloatRangeCalculator {
    private FloatRangeCalculator() {
    }

    /** prefix followed by value. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** prefix followed by value. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix followed by value. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** The class's canonical name followed by suffix, built in builder. */
    public static String withClassName(Class<?> cls, StringBuilder builder, String suffix) {
        builder.append(cls.getCanonicalName());
        builder.append(suffix);
        return builder.toString();
    }

    /** base moved by the fraction t of the way from start to target. */
    public static float interpolate(float target, float start, float t, float base) {
        return base + (target - start) * t;
    }
}
