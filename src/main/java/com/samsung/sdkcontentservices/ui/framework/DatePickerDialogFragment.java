/*
 * Shows a date picker dialog that opens on the year, month and day-of-month from its arguments, or
 * on today when no arguments are set. The latest date it allows is the moment the dialog is built.
 * setListener must be called before the dialog is created, because onCreateDialog hands the
 * listener to the picker only at that point.
 */
package com.samsung.sdkcontentservices.ui.framework;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.samsung.sdkcontentservices.R;

import java.util.Calendar;

/**
 * Custom Date picker
 */
public class DatePickerDialogFragment extends DialogFragment {
    public static final String EXTRA_YEAR = "year";
    public static final String EXTRA_MONTH = "month";
    public static final String EXTRA_DOM = "dom";
    DatePickerDialog.OnDateSetListener mListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the current date as the default date in the picker
        int year;
        int month;
        int day;
        Bundle arguments = getArguments();
        if (arguments == null) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        else {
            // A key missing from the bundle reads as 0. Month is zero-based like Calendar.MONTH,
            // so 0 means January and 11 means December.
            year = arguments.getInt(EXTRA_YEAR);
            month = arguments.getInt(EXTRA_MONTH);
            day = arguments.getInt(EXTRA_DOM);
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.CustomDatePicker,
                mListener, year, month, day);

        // Set the date after today's date as invalid
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        return datePickerDialog;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.mListener = listener;
    }
}
