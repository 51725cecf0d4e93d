/*
 * Builder for four information screens that need no presenter. setTarget stores the screen, cast
 * to the class tied to the index, and create checks it and returns an InjectorHolder. The holder
 * is 21 for index 0 (About) and 1 (Help), and 22 for 2 (OpenData) and every other value (Privacy).
 * Calling create before setTarget throws IllegalStateException naming the expected class.
 */
package app.di;

import th.go.pridarix.namtang.about.AboutActivity;
import th.go.pridarix.namtang.help.HelpActivity;
import th.go.pridarix.namtang.opendata.OpenDataActivity;
import th.go.pridarix.namtang.privacy.PrivacyActivity;

import app.view.BaseActivity;
import holder.InjectorHolder;
import dagger.MembersInjector;
import injector.ProviderBase;
import O.FloatRangeCalculator;

public final class InfoActivityBuilder extends ProviderBase {
    /**
     * Typed as BaseActivity; the assignments in setTarget show that all four screen classes are
     * assignable to it.
     */
    public BaseActivity activity;
    public final int index;

    public InfoActivityBuilder(int i) {
        super();
        this.index = i;
    }

    @Override
    public final MembersInjector create() {
        int i = this.index;
        // The index tests run in the same order as in setTarget, so the class named in the error
        // always matches the one setTarget expects.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (this.activity == null) {
                        throw new IllegalStateException(FloatRangeCalculator.withClassName(OpenDataActivity.class, new StringBuilder(), " must be set"));
                    }
                    return new InjectorHolder(22);
                } else if (this.activity == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(PrivacyActivity.class, new StringBuilder(), " must be set"));
                } else {
                    return new InjectorHolder(22);
                }
            } else if (this.activity == null) {
                throw new IllegalStateException(FloatRangeCalculator.withClassName(HelpActivity.class, new StringBuilder(), " must be set"));
            } else {
                return new InjectorHolder(21);
            }
        } else if (this.activity == null) {
            throw new IllegalStateException(FloatRangeCalculator.withClassName(AboutActivity.class, new StringBuilder(), " must be set"));
        } else {
            return new InjectorHolder(21);
        }
    }

    @Override
    public final void setTarget(Object obj) {
        int i = this.index;
        // A wrong class throws ClassCastException and a null throws NullPointerException via
        // getClass; in both cases activity keeps its old value.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    OpenDataActivity openDataActivity = (OpenDataActivity) obj;
                    openDataActivity.getClass();
                    this.activity = openDataActivity;
                    return;
                }
                PrivacyActivity privacyActivity = (PrivacyActivity) obj;
                privacyActivity.getClass();
                this.activity = privacyActivity;
                return;
            }
            HelpActivity helpActivity = (HelpActivity) obj;
            helpActivity.getClass();
            this.activity = helpActivity;
            return;
        }
        AboutActivity aboutActivity = (AboutActivity) obj;
        aboutActivity.getClass();
        this.activity = aboutActivity;
    }
}
