package co.ixleza.sdk.rental.base;

public final class RentalAccount {
    public AccountType accountType;
    public Integer age;
    public String countryOfResidence;
    public String affiliateNumber;

    /** Placeholder for JsonSerializer to overwrite; the account type and country stay unset. */
    public static RentalAccount empty() {
        return new RentalAccount();
    }

    // XOR each char with 0xC8, then rotate printable ASCII by 47.
    public static String decodeOne(char[] encodedBytes) {
        // Works on a copy, so the caller's array is left unchanged. An empty array yields an empty
        // string.
        char[] destinationArray = encodedBytes.clone();
        for (int index = 0; index < destinationArray.length; index++) {
            destinationArray[index] ^= 200;
            if (destinationArray[index] >= '!' && destinationArray[index] <= '~') {
                destinationArray[index] += '/';
                // Subtracting 94 wraps the value back into the printable range. Example: '~' (126)
                // + 47 = 173, and 173 - 94 = 79.
                if (destinationArray[index] > '~') destinationArray[index] -= 65 + 29;
            }

        }
        return new String(destinationArray);
    }
}
