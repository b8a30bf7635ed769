/*
 * Holds an email, a phone number and a flag marking the email as hashed; the constructor is
 * private, and none of the static factories sets a phone.
 */
package co.ixleza.sdk;

public class Customer {

    String email;
    String phone;
    Boolean isHashed;

    private Customer(String email, String phone, Boolean isHashed) {
        this.email = email;
        this.phone = phone;
        this.isHashed = isHashed;
    }

    public static Customer createCustomer(String email) {
        return new Customer(email, null, false);
    }

    public static Customer createHashedCustomer(String email) {
        return new Customer(email, null, true);
    }

    /**
     * Unhashed with an empty email; Order.empty and JsonSerializer.newInstance start from it.
     */
    public static Customer empty() {
        return Customer.createCustomer("");
    }

    public String getEmail() {
        return email;
    }

    public Boolean getIsHashed() {
        return isHashed;
    }

    public String getPhone() {
        return phone;
    }
}
