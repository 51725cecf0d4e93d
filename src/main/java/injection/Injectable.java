package injection;

/**
 * Marks a fragment that FragmentLifecycleHandler injects when it is attached.
 */
public interface Injectable {
}
