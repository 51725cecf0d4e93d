package app.home;

import Z4.n_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlaceListHandler implements Function1 {
    public final int kind;
    public final MapViewModel owner;

    public PlaceListHandler(MapViewModel functionReferenceImpl, int i) {
        this.kind = i;
        this.owner = functionReferenceImpl;
    }

    @Override
    public final Object invoke(Object p) {
        // Kinds 0 and 2 both route the Throwable to handleError.
        switch (kind) {
            case 0:
            case 2:
                this.owner.handleError((Throwable) p);
                return n_2.a;

            // The new list replaces allItems and the current filterText is reapplied before
            // refresh. An empty result still does this, and then also sets errorState to 2.
            case 1:
                List response = (List) p;
                m5.j_2.d(response);
                MapViewModel mapAdapter = this.owner;
                mapAdapter.allItems = response;
                mapAdapter.applyFilter(mapAdapter.filterText);
                mapAdapter.refresh();

                boolean empty = response.isEmpty();
                if (empty) {
                    mapAdapter.errorState.i(2);
                }
                return n_2.a;


            case 3:
                String query = (String) p;
                m5.j_2.d(query);
                this.owner.applyFilter(query);
                return n_2.a;

            // Every other kind publishes the list to filteredItems directly, without applying
            // filterText.
            default:
                List result = (List) p;
                this.owner.filteredItems.i(result);
                return n_2.a;
        }
    }
}
