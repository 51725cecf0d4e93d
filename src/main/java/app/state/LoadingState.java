package app.state;

/**
 * A value that LiveData hands out once: getContentIfNotHandled returns it the first time and null
 * after that, while getContent always returns it.
 */
public class LoadingState<T> {
    private final T content;
    private boolean handled;

    public LoadingState(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public T getContent() {
        return content;
    }
}
