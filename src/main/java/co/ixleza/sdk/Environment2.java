/*
 * Lists the two deployment targets, each with a short name and the base URL of its event
 * collector.
 */
package co.ixleza.sdk;

public enum Environment2{
    STAGING(
            "staging",
            "https://event-collector.stg.sdk.example/"
    ),
    PRODUCTION(
        "production",
        "https://event-collector.sdk.example/"
    );

    private final String name;
    private final String url;

    /**
     * Both URLs end with a slash, and the values are fixed per constant.
     */
    Environment2(String name, String url){
        this.name = name;
        this.url = url;
    }

    public String getUrl(){
        return this.url;
    }

    public String getName(){
        return this.name;
    }
}
