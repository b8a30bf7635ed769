package ed;

/**
 * The reply of a partner API call (referral, SSO) that a response event carries to its
 * subscribers.
 */
public class ApiResponse<T> {
}
