package transform;

/**
 * Turns one value into another (a stored entry into the model sent to a server).
 */
public interface Transformer<From, To> {

    To apply(From value);
}
