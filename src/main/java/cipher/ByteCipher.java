package cipher;

/**
 * Stands where the app decodes the secrets it hides as pairs of byte arrays. It decodes nothing:
 * every call returns an empty array, so what is signed or sent with such a secret uses an empty
 * one. (No decoder is written for these secrets, by the project's rule.)
 */
public class ByteCipher {

    public static byte[] decode(byte[] data, byte[] key) {
        return new byte[0];
    }
}
