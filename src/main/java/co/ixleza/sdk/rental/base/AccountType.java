/*
 * Two kinds of rental account, each carrying a one-letter identifier string.
 */
package co.ixleza.sdk.rental.base;

import org.jetbrains.annotations.NotNull;

public enum AccountType {
    BUSINESS("B"),
    LEISURE("L");

    @NotNull public final String identifier;

    AccountType(String id) {
        this.identifier = id;
    }
}
