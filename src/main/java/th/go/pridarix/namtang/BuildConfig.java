package th.go.pridarix.namtang;

/**
 * Build constants, written by hand as the Gradle build would generate them. The LINE login
 * channel id is not known here, so it is empty.
 */
public final class BuildConfig {
    public static final String CHANNEL_ID = "";
}
