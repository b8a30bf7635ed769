package auth;

/**
 * A JWT the ecom and radon servers accept, with the HTTP status and reason of the call that
 * obtained it.
 */
public class AuthToken {

    public final String token;
    public final int httpCode;
    public final String reason;

    public AuthToken(String token, int httpCode, String reason) {
        this.token = token;
        this.httpCode = httpCode;
        this.reason = reason;
    }
}
