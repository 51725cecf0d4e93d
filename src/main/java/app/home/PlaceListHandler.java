package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceListHandler implements Function1 {
    public final int kind;
    public final MapViewModel owner;

    public PlaceListHandler(MapViewModel functionReferenceImpl, int i) {
        this.kind = i;
        this.owner = functionReferenceImpl;
    }

    @Override
    public final Object invoke(Object p) {
        // Kinds 0 and 2 both route the Throwable to onError.
        switch (kind) {
            case 0:
            case 2:
                this.owner.onError((Throwable) p);
                return Unit.INSTANCE;

            // The new list replaces allItems and the current filterText is reapplied before
            // refresh. An empty result still does this, and then also sets emptyState to 2.
            case 1:
                List response = (List) p;
                Intrinsics.checkNotNull(response);
                MapViewModel mapAdapter = this.owner;
                mapAdapter.allItems = response;
                mapAdapter.applyFilter(mapAdapter.filterText);
                mapAdapter.refresh();

                boolean empty = response.isEmpty();
                if (empty) {
                    mapAdapter.emptyState.postValue(2);
                }
                return Unit.INSTANCE;


            case 3:
                String query = (String) p;
                Intrinsics.checkNotNull(query);
                this.owner.applyFilter(query);
                return Unit.INSTANCE;

            // Every other kind publishes the list to items directly, without applying
            // filterText.
            default:
                List result = (List) p;
                this.owner.items.postValue(result);
                return Unit.INSTANCE;
        }
    }
}
