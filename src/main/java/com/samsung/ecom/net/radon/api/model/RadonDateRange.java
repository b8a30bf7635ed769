package com.samsung.ecom.net.radon.api.model;

import java.util.Date;
import java.util.Objects;

import ld.DateParser;

import util.StringUtils2;

import com.google.gson.annotations.SerializedName;

/**
 * Class that models a date range.
 */

public class RadonDateRange {
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;

    public RadonDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Compares the raw strings, so the same day written in two formats is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RadonDateRange that = (RadonDateRange) o;
        return Objects.equals(startDate, that.startDate) &&
                Objects.equals(endDate, that.endDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startDate, endDate);
    }

    /**
     * Returns the end date
     *
     * @return Date object of the endDate
     */
    public Date getEndDate() {
        // Parses on every call; a null result from the parser makes hasBothDates return false.
        return DateParser.parse(endDate);
    }

    /**
     * Returns the start date if it is not empty. Else returns
     * the end date. Perfect for one date ranges
     *
     * @return the single date string
     */
    public String getSingleDate() {
        // An empty start falls back to the end, which may itself be null or empty.
        if (StringUtils2.isEmpty(startDate)) {
            return endDate;
        } else {
            return startDate;
        }
    }

    public Date getStartDate() {
        return DateParser.parse(startDate);
    }

    /**
     * Tells us if the range has both valid dates
     *
     * @return true if the dates are is valid (startDate is before or on
     * the endDate)
     */
    public boolean hasBothDates() {
        // Equal start and end count as valid; only an end before the start fails.
        Date start = this.getStartDate();
        Date end = this.getEndDate();
        if (start == null || end == null) {
            return false;
        }

        if (end.before(start)) {
            return false;
        }

        return true;
    }

    /**
     * Tells us if the date is empty, i.e. both startDate and endDate are null or
     * empty
     *
     * @return True if the startDate and endDate are both blank
     */
    public boolean isEmpty() {
        return StringUtils2.isEmpty(this.startDate) &&
                StringUtils2.isEmpty(this.endDate);
    }

    /**
     * Tells us if the date is for a single day
     *
     * @return True if the startDate and endDate are equal or if either one
     * of them is empty/null
     */
    public boolean isSingleDate() {
        // Both empty gives false, and exactly one empty gives true. Equality is textual, not by
        // parsed date.
        if (isEmpty()) return false;

        if (StringUtils2.isEmpty(this.startDate) || StringUtils2.isEmpty(this.endDate)) {
            return true;
        }

        return this.startDate.equals(this.endDate);
    }

}
