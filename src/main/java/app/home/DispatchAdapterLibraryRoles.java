package app.home;

import app.news.NewsDetailObserver;
import app.news.NewsListObserver;

/**
 * The news branches of DispatchAdapter's accept (kinds 21, 22, 25): nothing builds these kinds and their
 * targets app.news.NewsDetailObserver/NewsListObserver exist nowhere (the news view models take their
 * results otherwise), so they are kept here, outside the build, as they were.
 */
final class DispatchAdapterLibraryRoles {
    public final void accept(Object obj) {
        switch (this.kind) {
            case 21:
            case 22:
                ((NewsDetailObserver) this.target).invoke(obj);
                return;
            case 25:
                ((NewsListObserver) this.target).invoke(obj);
                return;
        }
    }
}
