package idmapper;

import auth.ConsumerCredentials;

/**
 * Maps the app's ids for the chat back end, signed with the consumer credentials.
 */
public interface IdMapper {
    ConsumerCredentials getCredentials();
}
