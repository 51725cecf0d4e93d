package a8;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import app.callbacks.DialogClickListener;
import app.search.ui.SearchTimeListener;

import th.go.pridarix.namtang.R;

/**
 * Picks the departure date of the search. The listener gets the start of the chosen day in
 * seconds and then asks for the time of day; the "now" button clears the search time
 * (DialogClickListener 3).
 */
public class SearchTimeDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public SearchTimeListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.search_date_now_desc), new DialogClickListener(3, this));
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, dayOfMonth);
        if (listener != null) {
            listener.onTimeChanged(day.getTimeInMillis() / 1000);
        }
    }
}
