package th.go.pridarix.namtang;

/**
 * Data-binding property ids. The bindings and view models use the numbers directly (the
 * notifyPropertyChanged and setVariable literals); only the ids whose names are known are listed.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 47;
}
