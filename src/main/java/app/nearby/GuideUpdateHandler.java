/*
 * Function1 callback bound to a TripDetailViewModel2, with behaviour fixed by the kind given at
 * construction; both branches return Unit. Kind 0 ignores its argument. It asks the view model for
 * the sequence after selectedStop and, if there is one, reloads the trip detail in the current
 * language. Any other kind casts the argument to a List and posts it to loading.
 */
package app.nearby;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import locale.LanguageManager;

public final class GuideUpdateHandler implements Function1 {
    public final int kind;
    public final TripDetailViewModel2 viewModel;

    public GuideUpdateHandler(TripDetailViewModel2 tripDetailViewModel2, int kind) {
        this.kind = kind;
        this.viewModel = tripDetailViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TripDetailViewModel2 tripDetailViewModel2 = this.viewModel;
        switch (kind) {
            case 0:
                Number nextStopSequence = tripDetailViewModel2.next(tripDetailViewModel2.selectedStop);
                if (nextStopSequence != null) {
                    // The sequence is passed on as its decimal string, so 7 becomes "7". A null
                    // from next means there is no further stop, and nothing is loaded.
                    String stopSequence = nextStopSequence.intValue() + "";
                    String language = LanguageManager.getInstance().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                    tripDetailViewModel2.loadTripDetail(stopSequence, language);
                }
                return unit;
            default:
                List list = (List) obj;
                tripDetailViewModel2.loading.postValue(list);
                return unit;
        }
    }
}
