/*
 * Sets a NewsActivity's dispatchingAndroidInjector to a TaggedWrapper built from a map that pairs
 * the news list fragment class with primary and the news detail fragment class with secondary. Any
 * other instance type fails the cast with ClassCastException.
 */
package transport;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di.AppComponent;
import app.imageloading.TaggedWrapper;
import dagger.MembersInjector;
import news.detail.NewsDetailFragment;
import news.detail.NewsListFragment;
import th.go.pridarix.namtang.news.NewsActivity;

/**
 * The injector of NewsActivity: the injector of its news list (primary) and news detail
 * (secondary) fragments.
 */
public final class TransportRequest implements MembersInjector<Object> {
    public AppComponent component;
    public Provider primary;
    public Provider secondary;

    @Override
    public void injectMembers(Object instance) {
        // LinkedHashMap keeps insertion order, so the list entry always comes before the detail
        // entry.
        Map<Class<?>, Provider<?>> map = new LinkedHashMap<>(2);
        map.put(NewsListFragment.class, primary);
        map.put(NewsDetailFragment.class, secondary);
        ((NewsActivity) instance).dispatchingAndroidInjector = new TaggedWrapper(2, map);
    }
}
