/*
 * Keeps typed references to the six views of a login screen: a progress bar, the root constraint
 * layout, continue and logout buttons, a Facebook login button and a toolbar. No view model field
 * is declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;

public abstract class LoginLayoutBinding
extends ViewDataBinding {
    public final ContentLoadingProgressBar progressBar;
    public final ConstraintLayout container;
    public final MaterialButton continueButton;
    public final LoginButton facebookButton;
    public final MaterialButton logoutButton;
    public final Toolbar toolbar;

    public LoginLayoutBinding(DataBindingComponent dataBindingComponent, View view, ContentLoadingProgressBar contentLoadingProgressBar, ConstraintLayout constraintLayout, MaterialButton materialButton, LoginButton loginButton, MaterialButton materialButton2, Toolbar toolbar) {
        // Zero observable local fields, so nothing in this layout is watched for data changes.
        super(dataBindingComponent, view, 0);
        this.progressBar = contentLoadingProgressBar;
        this.container = constraintLayout;
        // The first MaterialButton parameter becomes continueButton and the second becomes
        // logoutButton.
        this.continueButton = materialButton;
        this.facebookButton = loginButton;
        this.logoutButton = materialButton2;
        this.toolbar = toolbar;
    }
}
