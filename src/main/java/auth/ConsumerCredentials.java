/*
 * Holds a back end's consumer key and secret as an immutable pair, built by setting each part on a
 * Builder and calling build().
 */
package auth;

/**
 * A consumer key and secret of a back end, built with builder().
 */
public final class ConsumerCredentials {
    private final String key;
    private final String secret;

    private ConsumerCredentials(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    public static final class Builder {
        private String key;
        private String secret;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder secret(String secret) {
            this.secret = secret;
            return this;
        }

        /**
         * Nothing is checked here: a part never set comes out null, and the same builder can be
         * changed and built again for another instance.
         */
        public ConsumerCredentials build() {
            return new ConsumerCredentials(key, secret);
        }
    }
}
