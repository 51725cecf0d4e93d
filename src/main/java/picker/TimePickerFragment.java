/*
 * Opens a time picker preset to the current hour and minute, in the device's 12- or 24-hour
 * format. It hands the choice to the listener field; if that field is still null when a time is
 * set, the choice is dropped.
 */
package picker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import app.search.ui.SearchTimeListener;

/**
 * Picks the time of day of the search; the listener gets it in seconds after midnight.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    public SearchTimeListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new TimePickerDialog(getActivity(), this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (listener != null) {
            // Long arithmetic gives seconds after midnight, so 14:30 gives 14*3600 + 30*60 =
            // 52200.
            listener.onTimeChanged(hourOfDay * 3600L + minute * 60L);
        }
    }
}
