/*
 * A no-argument Kotlin function whose single reusable INSTANCE, built with arity 0, fetches the
 * shared Facebook LoginManager on every invoke.
 */
package app.callbacks;

import com.facebook.login.LoginManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginManagerProvider extends Lambda implements Function0 {
    public static final LoginManagerProvider INSTANCE = new LoginManagerProvider(0);

    public LoginManagerProvider(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LoginManager.Companion.getInstance();
    }
}
