package app.nearby;

import Z4.n_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import locale.LanguageManager;
import th.go.pridarix.namtang.MainApplication;

/**
 * kind picks the action. 0 reloads the trip detail for the stop after the selected one. Any other
 * value forwards the received list to loading.
 */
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
        n_2 unit = n_2.a;
        TripDetailViewModel2 tripDetailViewModel2 = this.viewModel;
        switch (kind) {
            case 0:
                Number nextStopSequence = tripDetailViewModel2.findNextStopSequence(tripDetailViewModel2.selectedStop);
                // Nothing is loaded when there is no next stop. The sequence is passed as a
                // decimal string together with the current language code.
                if (nextStopSequence != null) {
                    String stopSequence = nextStopSequence.intValue() + "";
                    MainApplication.INSTANCE.getClass();
                    String language = LanguageManager.getInstance().getLanguage();
                    m5.j_2.f(language, "getLanguage(...)");
                    tripDetailViewModel2.loadTripDetail(stopSequence, language);
                }
                return unit;
            default:
                // obj must be a List, or the cast throws ClassCastException.
                List list = (List) obj;
                tripDetailViewModel2.loading.i(list);
                return unit;
        }
    }
}
