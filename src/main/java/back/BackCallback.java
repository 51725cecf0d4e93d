package back;

import android.window.OnBackInvokedCallback;

import app.view.BaseActivity;

/**
 * The system back gesture of a screen (kind 4): the screen handles it as its back press.
 */
public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        ((BaseActivity) this.target).handleBackPress();
    }
}
