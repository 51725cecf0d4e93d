/*
 * Builds a MembersInjector for one fragment type once a target has been supplied. Callers call
 * setTarget() with this kind's fragment type before create(). create() then makes an
 * InjectorHolder(15) if none exists, throws IllegalStateException if no target is set, and returns
 * an injector. Kinds 0 to 2 yield ActivityMembersInjector for TripSummaryFragment, TripMapFragment
 * and GuideFragment2 and need a MultiRoleHelper provider. Any other kind yields a StopHolder for
 * NewsListFragment and needs a TransportRequest. ProviderSwitch builds kinds 0 to 2 and
 * ProviderSwitch3 builds kind 3.
 */
package app.di;

import app.view.BaseFragment2;
import holder.InjectorHolder;
import O.FloatRangeCalculator;
import dagger.MembersInjector;
import injector.ProviderBase;
import java.util.Objects;
import app.event.MultiRoleHelper;
import news.detail.NewsListFragment;
import stop.StopHolder;
import transport.TransportRequest;
import app.guide.callbacks.GuideFragment2;
import app.guide.callbacks.TripMapFragment;
import app.guide.callbacks.TripSummaryFragment;

public final class InjectorSwitchFactory extends ProviderBase {
    /**
     * Created lazily by create() and passed by reference to each injector built, so injectors from
     * one factory share a single holder.
     */
    public InjectorHolder cache;
    /**
     * Stored by setTarget(); create() only checks it for null and does not pass it on.
     */
    public BaseFragment2 target;
    // Selects which injector variant create() builds.
    public final int kind;
    /**
     * Cast in create() to MultiRoleHelper or TransportRequest depending on kind; a mismatch throws
     * ClassCastException.
     */
    public final MembersInjector provider;

    /**
     * i selects the branch in both create() and setTarget(), so both agree on the fragment type.
     */
    public InjectorSwitchFactory(MembersInjector membersInjector, int i) {
        super();
        this.kind = i;
        this.provider = membersInjector;
    }

    /**
     * The cache is made before the target check, so a create() that throws still leaves the holder
     * in place for the next attempt.
     */
    @Override // injector.ProviderBase
    public final MembersInjector create() {
        switch (this.kind) {
            case 0:
                if (this.cache == null) {
                    this.cache = new InjectorHolder(15);
                }
                // A null target passes the cast and trips this check; a target stored by
                // setTarget() under the same kind already has this type.
                if (((TripSummaryFragment) this.target) == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(TripSummaryFragment.class, new StringBuilder(), " must be set"));
                }
                // The two-argument overload gives injector kind 0, matching TripSummaryFragment.
                return new ActivityMembersInjector((MultiRoleHelper) this.provider, this);
            case 1:
                if (this.cache == null) {
                    this.cache = new InjectorHolder(15);
                }
                if (((TripMapFragment) this.target) == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment.class, new StringBuilder(), " must be set"));
                }
                // The byte argument selects injector kind 1, TripMapFragment.
                return new ActivityMembersInjector((MultiRoleHelper) this.provider, this, (byte) 0);
            case 2:
                if (this.cache == null) {
                    this.cache = new InjectorHolder(15);
                }
                if (((GuideFragment2) this.target) == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(GuideFragment2.class, new StringBuilder(), " must be set"));
                }
                // The char argument selects injector kind 2, GuideFragment2.
                return new ActivityMembersInjector((MultiRoleHelper) this.provider, this, '\0');
            default:
                if (this.cache == null) {
                    this.cache = new InjectorHolder(15);
                }
                if (((NewsListFragment) this.target) == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(NewsListFragment.class, new StringBuilder(), " must be set"));
                }
                // Kind 3 and any other value end here, so provider must be a TransportRequest.
                return new StopHolder((TransportRequest) this.provider, this);
        }
    }

    /**
     * Stores the fragment for create(); a wrong type throws ClassCastException and null throws
     * NullPointerException from requireNonNull, both before target is replaced.
     */
    @Override // injector.ProviderBase
    public final void setTarget(Object obj) {
        switch (this.kind) {
            case 0:
                TripSummaryFragment tripSummaryFragment = (TripSummaryFragment) obj;
                Objects.requireNonNull(tripSummaryFragment);
                this.target = tripSummaryFragment;
                break;
            case 1:
                TripMapFragment tripMapFragment = (TripMapFragment) obj;
                Objects.requireNonNull(tripMapFragment);
                this.target = tripMapFragment;
                break;
            case 2:
                GuideFragment2 guideFragment2 = (GuideFragment2) obj;
                Objects.requireNonNull(guideFragment2);
                this.target = guideFragment2;
                break;
            default:
                NewsListFragment newsListFragment = (NewsListFragment) obj;
                Objects.requireNonNull(newsListFragment);
                this.target = newsListFragment;
                break;
        }
    }
}
