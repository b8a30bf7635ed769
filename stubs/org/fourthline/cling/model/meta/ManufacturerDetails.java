// Stand-in for Cling's org.fourthline.cling.model.meta.ManufacturerDetails (not served).
package org.fourthline.cling.model.meta;

public class ManufacturerDetails {
    private final String manufacturer;

    /**
     * Keeps only the name; Cling's also holds a manufacturer URI.
     */
    public ManufacturerDetails(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturer() {
        return manufacturer;
    }
}
