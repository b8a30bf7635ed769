package co.ixleza.sdk.models;

/**
 * The website id's state from the SDK verification: enabled, disabled, or not known yet.
 */
public enum SdkStatus {
    ACTIVE,
    INACTIVE,
    UNDEFINED
}
