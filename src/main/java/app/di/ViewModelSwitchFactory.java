/*
 * Produces the injector for a NearbyDetailFragment after setTarget() has stored one in owner.
 * create() makes an InjectorHolder(15) on first use and throws IllegalStateException if no
 * fragment is set. It then passes itself to the injector, which copies the holder. Kinds 0 and 1
 * return FragmentMembersInjector and any other kind DialogMembersInjector; both land in their kind
 * 3 NearbyDetailFragment branch. ProviderSwitch2 builds kind 1 and ProviderSwitch5 kind 2.
 */
package app.di;

import holder.InjectorHolder;
import O.FloatRangeCalculator;
import component.ComponentBase;
import injector.ProviderBase;
import dagger.MembersInjector;
import java.util.Objects;
import app.event.NearbyDetailFragment;

public final class ViewModelSwitchFactory extends ProviderBase {
    /**
     * Shared by reference with every injector this factory creates, since each copies it at
     * construction.
     */
    public InjectorHolder cache;
    /**
     * Holds the target fragment set by setTarget(); the ComponentBase is kept in provider.
     */
    public NearbyDetailFragment owner;
    // Selects which injector variant create() builds.
    public final int kind;
    /**
     * Cast to ComponentBase in create(); another type throws ClassCastException.
     */
    public final MembersInjector provider;

    public ViewModelSwitchFactory(MembersInjector membersInjector, int i) {
        super();
        this.kind = i;
        this.provider = membersInjector;
    }

    /**
     * The holder is created before the target check, so a call that throws still leaves it for the
     * next attempt.
     */
    @Override // injector.ProviderBase
    public final MembersInjector create() {
        switch (this.kind) {
            case 0:
                if (this.cache == null) {
                    this.cache = new InjectorHolder(15);
                }
                if (this.owner == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(NearbyDetailFragment.class, new StringBuilder(), " must be set"));
                }
                // The overload taking this class gives FragmentMembersInjector kind 3, the
                // NearbyDetailFragment case.
                return new FragmentMembersInjector((ComponentBase) this.provider, this);
            case 1:
                if (this.cache == null) {
                    this.cache = new InjectorHolder(15);
                }
                if (this.owner == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(NearbyDetailFragment.class, new StringBuilder(), " must be set"));
                }
                // Identical to the kind 0 branch.
                return new FragmentMembersInjector((ComponentBase) this.provider, this);
            default:
                if (this.cache == null) {
                    this.cache = new InjectorHolder(15);
                }
                if (this.owner == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(NearbyDetailFragment.class, new StringBuilder(), " must be set"));
                }
                // DialogMembersInjector's overload for this class likewise gives kind 3.
                return new DialogMembersInjector((ComponentBase) this.provider, this);
        }
    }

    /**
     * All kinds take a NearbyDetailFragment; null throws NullPointerException before owner is
     * replaced.
     */
    @Override // injector.ProviderBase
    public final void setTarget(Object obj) {
        switch (this.kind) {
            case 0:
                NearbyDetailFragment nearbyDetailFragment = (NearbyDetailFragment) obj;
                Objects.requireNonNull(nearbyDetailFragment);
                this.owner = nearbyDetailFragment;
                break;
            case 1:
                NearbyDetailFragment nearbyDetailFragment2 = (NearbyDetailFragment) obj;
                Objects.requireNonNull(nearbyDetailFragment2);
                this.owner = nearbyDetailFragment2;
                break;
            default:
                NearbyDetailFragment nearbyDetailFragment3 = (NearbyDetailFragment) obj;
                Objects.requireNonNull(nearbyDetailFragment3);
                this.owner = nearbyDetailFragment3;
                break;
        }
    }
}
