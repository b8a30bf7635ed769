/*
 * Orders date ranges newest start date first by parsing each yyyy-MM-dd start date string with a
 * US-locale day format.
 */
package com.samsung.ecom.net.radon.api.model.sort;

import com.samsung.ecom.net.radon.api.model.RadonDateRange;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

public class RadonDateRangeStartDateDescendingComparator implements Comparator<RadonDateRange> {

    final DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    public int compare(RadonDateRange lhs, RadonDateRange rhs) {

        if (lhs != null && rhs != null) {

            // For lhs 2020-05-01 and rhs 2020-06-01, rhs parses later, so the result is positive
            // and lhs sorts after rhs.
            try {
                // later start dates come first; equal dates compare as equal
                return dayFormat.parse(rhs.startDate).compareTo(dayFormat.parse(lhs.startDate));
            } catch (ParseException e) {
            }
        }

        // Reached when either range is null or a start date fails to parse, and the pair then
        // ties.
        return 0;
    }
}
