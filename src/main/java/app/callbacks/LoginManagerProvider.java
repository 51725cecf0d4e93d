package app.callbacks;

import com.facebook.login.LoginManager;

import l5.Producer;

import m5.LambdaBase;

/**
 * Shared singleton. Each invoke fetches the LoginManager instance at call time rather than caching
 * it.
 */
public final class LoginManagerProvider extends LambdaBase implements Producer {
    public static final LoginManagerProvider INSTANCE = new LoginManagerProvider(0);

    public LoginManagerProvider(int i) {
        super(i);
    }

    @Override // l5.Producer
    public final Object invoke() {
        return LoginManager.Companion_2.getInstance();
    }
}
