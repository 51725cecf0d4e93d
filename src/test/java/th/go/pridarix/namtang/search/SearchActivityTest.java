package th.go.pridarix.namtang.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.go.pridarix.namtang.AppHost.denyLocation;
import static th.go.pridarix.namtang.AppHost.idle;
import static th.go.pridarix.namtang.AppHost.launchMain;
import static th.go.pridarix.namtang.AppHost.rowText;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.MapControlsBinding;
import th.go.pridarix.namtang.AppHost;
import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.data.remote.model.GuideInstruction;
import th.go.pridarix.namtang.guide.GuideActivity;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;

/**
 * A route planned from the main screen's search bar, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @ClassRule
    public static final AppHost.Backend backend = new AppHost.Backend();

    private static RecyclerView list(SearchActivity search) {
        return search.findViewById(R.id.container).findViewById(R.id.list);
    }

    /** A tap gives the field focus, then the text is typed; returns the first suggestion's text. */
    private static String type(EditText field, String text) throws InterruptedException {
        field.requestFocus();
        idle();
        field.setText(text);
        idle();
        return rowText(list((SearchActivity) field.getContext()), 0, R.id.suggestTitle);
    }

    /** The texts of a route's leg tags (walks and rides). */
    private static void tagTexts(View view, List<String> out) {
        if (view.getId() == R.id.tagText) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tagTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void twoPlacesTypedAndPickedGiveRoutesAndTheChosenOneOpensItsGuide() throws Exception {
        MainActivity main = launchMain();
        denyLocation(main);
        main.findViewById(R.id.searchButton).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        MapControlsBinding form = search.getBinding2();

        // The empty "from" field offers the current location (the main screen's position) over the recent places.
        form.accessibilty.requestFocus();
        idle();
        assertEquals(search.getString(R.string.items_current_location), rowText(list(search), 1, R.id.currentDescriptionText));

        // Typing brings the stand-in's suggestions; the one picked fills the field.
        assertEquals("สนามหลวง (รถโดยสารประจำทาง)", type(form.accessibilty, "สนามหลวง"));
        list(search).getChildAt(0).performClick();
        idle();
        assertEquals("สนามหลวง (รถโดยสารประจำทาง)", form.accessibilty.getText().toString());
        assertEquals("อนุสาวรีย์ชัยสมรภูมิ (รถโดยสารประจำทาง)", type(form.sortOrder, "อนุสาวรีย์ชัย"));
        list(search).getChildAt(0).performClick();
        idle();

        // With both ends set, the routes come, each riding line 15, in less than a day whatever the
        // hour (the wait follows the timetable).
        View route = list(search).getChildAt(0);
        List<String> tags = new ArrayList<>();
        tagTexts(route, tags);
        assertTrue(tags.contains("15"));
        Matcher duration = Pattern.compile("(?:(\\d+) ชม\\. )?\\d+ นาที").matcher(rowText(list(search), 0, R.id.dateText));
        assertTrue(duration.matches());
        assertTrue(duration.group(1) == null || Integer.parseInt(duration.group(1)) < 24);

        // The route picked opens its guide with both ends.
        route.performClick();
        Intent guide = shadowOf(search).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        boolean ridesLine15 = false;
        for (GuideInstruction step : ((GuideItemViewModel) guide.getParcelableExtra("guideItem")).getGuideList()) {
            ridesLine15 |= step.getTripId() != null && step.getTripId() == 101;
        }
        assertTrue(ridesLine15);
        assertEquals("อนุสาวรีย์ชัยสมรภูมิ (รถโดยสารประจำทาง)", guide.getStringExtra("placeName"));

        // An empty "from" is refused: Search brings no routes, the recent places (now these two) stay.
        form.clearStartButton.performClick();
        idle();
        form.searchButton.performClick();
        idle();
        assertEquals("", form.accessibilty.getText().toString());
        assertEquals(search.getString(R.string.recent_places), rowText(list(search), 0, R.id.historyHeaderText));
        RecyclerView recent = list(search);
        assertEquals(4, recent.getAdapter().getItemCount());
        recent.scrollToPosition(3);
        idle();
        assertEquals("สนามหลวง (รถโดยสารประจำทาง)", rowText(recent, recent.getChildCount() - 1, R.id.historyTitle));
    }
}
