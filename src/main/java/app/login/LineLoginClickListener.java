/*
 * Handles a click on one of two login buttons, choosing the behaviour from kind. Kind 0 builds a
 * LINE login intent asking only for the profile scope and starts it for a result. Any other kind
 * forwards the click to the Facebook button in the activity's binding, so that button's own
 * handler runs.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.login.LoginActivity;

import timber.log.Timber;

public final class LineLoginClickListener implements View.OnClickListener
{
    public final int kind;
    public final LoginActivity activity;
    
    public LineLoginClickListener(final LoginActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final LoginActivity loginActivity = this.activity;
        switch (kind) {
            // Every kind other than 0 ends up here, not only kind 1.
            default: {
                loginActivity.getBinding2().facebookButton.performClick();
                return;
            }
            case 0: {
                try {
                    final Intent loginIntent = LineLoginApi.getLoginIntent(loginActivity, "YOUR_LINE_CHANNEL_ID", new LineAuthenticationParams.Builder().scopes(Arrays.asList(new Scope[] { Scope.PROFILE })).build());
                    Intrinsics.checkNotNullExpressionValue((Object)loginIntent, "getLoginIntent(...)");
                    // The activity receives the LINE result under request code 2000, so its result
                    // handling must match that code.
                    loginActivity.startActivityForResult(loginIntent, 2000);
                }
                catch (Exception ex) {
                    Timber.e(ex.toString());
                }
                return;
            }
        }
    }
}
