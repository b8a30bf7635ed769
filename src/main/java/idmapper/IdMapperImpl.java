/*
 * Holds the consumer credentials passed at construction in a final field and returns that same
 * object from getCredentials.
 */
package idmapper;

import auth.ConsumerCredentials;

public class IdMapperImpl implements IdMapper {
    private final ConsumerCredentials credentials;

    public IdMapperImpl(ConsumerCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public ConsumerCredentials getCredentials() {
        return credentials;
    }
}
