/*
 * Extends the base delivery dates with separate date sets read from the home-appliances and tv
 * keys, plus an installation type and an API version. The has-methods check that a set holds any
 * single dates or ranges. The first-date getters rely on them and prefer the dates list over
 * dateRanges.
 */
package com.samsung.ecom.net.radon.api.model;

import com.samsung.ecom.net.ecom.api.model.v4.EcomFulfillmentAvailableDeliveryDate;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import sc.EcomApiVersion;

public class RadonDeliveryDatesAPIResultPayload
    extends RadonDeliveryDates {
  @com.google.gson.annotations.Expose
  @SerializedName("home-appliances")
  private RadonDeliveryDates haDeliveryDates = null;

  // TV delivery dates
  @com.google.gson.annotations.Expose
  @SerializedName("tv")
  private RadonDeliveryDates tvDeliveryDates = null;

  @SerializedName("installation_type")
  public String installationType;

  public EcomApiVersion apiVersion;

  /**
   * Returns null when there are no HA dates. Otherwise a first single date becomes a one-day
   * range: for example, dates [d1, d2] gives start and end d1. Only when dates is empty is the
   * first stored range returned, as the same object.
   */
  public RadonDateRange getFirstHADeliveryDate() {
    if (!hasHADeliveryDates()) {
      return null;
    }

    if (this.haDeliveryDates.dates != null && !this.haDeliveryDates.dates.isEmpty()) {
      return new RadonDateRange(this.haDeliveryDates.dates.get(0),
          this.haDeliveryDates.dates.get(0));
    }

    if (this.haDeliveryDates.dateRanges != null && !this.haDeliveryDates.dateRanges.isEmpty()) {
      return this.haDeliveryDates.dateRanges.get(0);
    }

    return null;
  }

  public RadonDateRange getFirstTVDeliveryDate() {
    if (!hasTVDeliveryDates()) {
      return null;
    }

    if (this.tvDeliveryDates.dates != null && !this.tvDeliveryDates.dates.isEmpty()) {
      return new RadonDateRange(this.tvDeliveryDates.dates.get(0),
          this.tvDeliveryDates.dates.get(0));
    }

    if (this.tvDeliveryDates.dateRanges != null && !this.tvDeliveryDates.dateRanges.isEmpty()) {
      return this.tvDeliveryDates.dateRanges.get(0);
    }

    return null;
  }

  public RadonDeliveryDates getHADeliveryDates() {
    return this.haDeliveryDates;
  }

  public RadonDeliveryDates getTvDeliveryDates() {
    return this.tvDeliveryDates;
  }

  public boolean hasHADeliveryDates() {
    return this.haDeliveryDates != null && this.haDeliveryDates.hasListOfDates();
  }

  public boolean hasTVDeliveryDates() {
    return this.tvDeliveryDates != null && this.tvDeliveryDates.hasListOfDates();
  }

  /**
   * Sets the fields of RadonDeliveryDatesAPIResultPayload POJO for getting ranges of dates
   * returned by v4 api, and builds haDeliveryDates from the same dates.
   *
   * @param deliveryDates - List of deliveryDates from V4 API
   */
  @Override
  public void setDateRangesFromV4Data(List<EcomFulfillmentAvailableDeliveryDate> deliveryDates) {
    super.setDateRangesFromV4Data(deliveryDates);
    // Replaces any earlier HA dates. A second call to getRadonDateRanges builds its own list, so
    // the inherited and HA ranges match in content but are separate objects. A null input leaves
    // both lists null and hasHADeliveryDates false.
    this.haDeliveryDates = new RadonDeliveryDates();
    this.haDeliveryDates.dateRanges = getRadonDateRanges(deliveryDates);
  }

  public void setHaDeliveryDates(RadonDeliveryDates haDeliveryDates) {
    this.haDeliveryDates = haDeliveryDates;
  }

  public void setTvDeliveryDates(RadonDeliveryDates tvDeliveryDates) {
    this.tvDeliveryDates = tvDeliveryDates;
  }
}
