package app.event;

/**
 * One of the host interfaces that CategoryListFragment requires of its activity.
 */
public interface DetailListener {
}
