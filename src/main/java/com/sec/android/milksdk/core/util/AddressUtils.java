package com.sec.android.milksdk.core.util;

import address.AddressFormatter;

/**
 * Address and name texts of the stored addresses.
 */
public class AddressUtils {

    /** first and last name separated by a space, leaving out the empty one; null when both are */
    public static String joinNames(String firstName, String lastName) {
        return AddressFormatter.joinWithSpace(firstName, lastName);
    }

    /** the recipient's name above the address */
    public static String joinWithAddress(String name, String address) {
        return AddressFormatter.join(name, address);
    }
}
