package auth;

/**
 * A JWT the ecom and radon servers accept, with the HTTP status and message of the call that
 * obtained it.
 */
public class AuthToken {

    public final String token;
    public final int httpCode;
    public final String message;

    public AuthToken(String token, int httpCode, String message) {
        this.token = token;
        this.httpCode = httpCode;
        this.message = message;
    }
}
