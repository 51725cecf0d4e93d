/*
 * Hands out a MembersInjector for an ImagePickerFragment once setTarget() has stored one; create()
 * throws IllegalStateException until then. Kind 0 returns ViewModelFactoryInjector, kind 1
 * ViewModelMembersInjector and any other kind ServiceMembersInjector2. Each is built with variant
 * 1 around provider, cast to ComponentBase. For the two injectors shown here, variant 1 reaches
 * their ImagePickerFragment branch. ProviderSwitch2 builds kind 1 and ProviderSwitch5 builds kind
 * 2.
 */
package app.di;

import O.FloatRangeCalculator;
import component.ComponentBase;
import injector.ProviderBase;
import dagger.MembersInjector;
import java.util.Objects;
import app.event.ImagePickerFragment;

public final class LifecycleSwitchFactory extends ProviderBase {
    /**
     * Set by setTarget(); create() only tests it for null and does not hand it to the injector.
     */
    public ImagePickerFragment lifecycle;
    // Selects which injector variant create() builds.
    public final int kind;
    /**
     * Must be a ComponentBase, or create() throws ClassCastException.
     */
    public final MembersInjector provider;

    public LifecycleSwitchFactory(MembersInjector membersInjector, int i) {
        super();
        this.kind = i;
        this.provider = membersInjector;
    }

    /**
     * Every branch repeats the same target check, so calling create() before setTarget() fails
     * whatever the kind.
     */
    @Override // injector.ProviderBase
    public final MembersInjector create() {
        switch (this.kind) {
            case 0:
                if (this.lifecycle == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(ImagePickerFragment.class, new StringBuilder(), " must be set"));
                }
                return new ViewModelFactoryInjector((ComponentBase) this.provider, 1);
            case 1:
                if (this.lifecycle == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(ImagePickerFragment.class, new StringBuilder(), " must be set"));
                }
                // Variant 1 is not 0, so ViewModelMembersInjector falls to its ImagePickerFragment
                // branch.
                return new ViewModelMembersInjector((ComponentBase) this.provider, 1);
            default:
                if (this.lifecycle == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(ImagePickerFragment.class, new StringBuilder(), " must be set"));
                }
                // Likewise variant 1 sends ServiceMembersInjector2 to its ImagePickerFragment
                // branch.
                return new ServiceMembersInjector2((ComponentBase) this.provider, 1);
        }
    }

    /**
     * All kinds accept only an ImagePickerFragment; null throws NullPointerException and another
     * type ClassCastException, leaving lifecycle unchanged.
     */
    @Override // injector.ProviderBase
    public final void setTarget(Object obj) {
        switch (this.kind) {
            case 0:
                ImagePickerFragment imagePickerFragment = (ImagePickerFragment) obj;
                Objects.requireNonNull(imagePickerFragment);
                this.lifecycle = imagePickerFragment;
                break;
            case 1:
                ImagePickerFragment imagePickerFragment2 = (ImagePickerFragment) obj;
                Objects.requireNonNull(imagePickerFragment2);
                this.lifecycle = imagePickerFragment2;
                break;
            default:
                ImagePickerFragment imagePickerFragment3 = (ImagePickerFragment) obj;
                Objects.requireNonNull(imagePickerFragment3);
                this.lifecycle = imagePickerFragment3;
                break;
        }
    }
}
