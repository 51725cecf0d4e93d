/*
 * Observes six SearchActivity view model values, one per mode, and mirrors them onto the screen.
 * Mode 0 shows the search time and mode 1 the sort label. Modes 2 and 3 feed the origin and
 * destination text into suggestions, and modes 4 and 5 turn the accessibilty and sortOrder views
 * on or off. Only modes 0 and 1 end by calling showRouteResult, so a new time or sort order
 * refreshes the results while typing does not.
 */
package app.search.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.search.SearchActivity;

public final class SearchObserver implements Observer {
    public final int mode;
    public final SearchActivity activity;

    public SearchObserver(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        SearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                Long l = (Long) obj;
                if (l != null) {
                    // The value is in seconds.
                    long millis = l.longValue() * 1000;
                    // Day, month and time are formatted separately so the month can be replaced by
                    // a Thai abbreviation. Each SimpleDateFormat uses the device's default time
                    // zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
                    Date date = new Date(millis);
                    TextView textView = activity.getBinding2().dateText;
                    List<String> months = Arrays.asList("ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค.");
                    String format = new SimpleDateFormat("MM").format(new Date(millis));
                    // MM yields 01 to 12, so subtracting 1 gives the list index: 03 parses to 3
                    // and picks the third entry.
                    textView.setText(simpleDateFormat.format(date) + " " + months.get(Integer.parseInt(format) - 1) + " " + new SimpleDateFormat("HH:mm").format(new Date(millis)));
                } else {
                    // A null time shows the text for searching from now instead of a date.
                    activity.getBinding2().dateText.setText(activity.getResources().getString(R.string.search_date_now_desc));
                }
                activity.showRouteResult();
                return;
            case 1:
                String sort = (String) obj;
                TextView sortText = activity.getBinding2().sortText;
                Resources resources = activity.getResources();
                boolean isBest = Objects.equals(sort, "best");
                // This first label is kept for best and for any unrecognized or null sort value.
                int labelId = 2131952030;
                if (!isBest) {
                    if (Objects.equals(sort, "time")) {
                        labelId = 2131952033;
                    } else if (Objects.equals(sort, "price")) {
                        labelId = 2131952032;
                    } else if (Objects.equals(sort, "distance")) {
                        labelId = 2131952031;
                    }
                }
                sortText.setText(resources.getString(labelId));
                activity.showRouteResult();
                return;
            case 2:
                String startQuery = (String) obj;
                // Suggestions appear only for non-empty text while the accessibilty field holds
                // focus. Otherwise the list is cleared.
                if (startQuery != null && startQuery.length() != 0 && activity.getBinding2().accessibilty.isFocused()) {
                    activity.showSuggestions(1, startQuery);
                } else {
                    activity.clearSuggestions();
                }
                return;
            case 3:
                String endQuery = (String) obj;
                if (endQuery != null && endQuery.length() != 0 && activity.getBinding2().sortOrder.isFocused()) {
                    activity.showSuggestions(2, endQuery);
                } else {
                    activity.clearSuggestions();
                }
                return;
            case 4:
                Boolean startEnabled = (Boolean) obj;
                View accessibilty = activity.getBinding2().accessibilty;
                // Unboxing means a null value here throws NullPointerException.
                boolean start = startEnabled;
                // Focus in touch mode, focus and clicks are switched together, so a disabled view
                // can neither take focus nor react to taps.
                accessibilty.setFocusableInTouchMode(start);
                accessibilty.setFocusable(start);
                accessibilty.setClickable(start);
                return;
            default:
                Boolean endEnabled = (Boolean) obj;
                View sortOrder = activity.getBinding2().sortOrder;
                boolean end = endEnabled;
                sortOrder.setFocusableInTouchMode(end);
                sortOrder.setFocusable(end);
                sortOrder.setClickable(end);
                return;
        }
    }
}
