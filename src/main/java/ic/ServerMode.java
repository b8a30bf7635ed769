package ic;

/** Whether the sign-in SDK talks to the account service's staging servers ("stg-" hosts). */
public final class ServerMode {
    public static boolean stagingMode = false;

    private ServerMode() {
    }
}
