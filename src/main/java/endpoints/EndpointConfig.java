package endpoints;

/**
 * The server environment ("prod" and the like) the app's endpoints belong to.
 */
public class EndpointConfig {

    private static String sEnvironment;

    public static void setEnvironment(String environment) {
        sEnvironment = environment;
    }
}
