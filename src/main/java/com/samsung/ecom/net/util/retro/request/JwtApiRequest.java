package com.samsung.ecom.net.util.retro.request;

/**
 * This is a class to make base request with JWT
 */
public abstract class JwtApiRequest<RetrofitServerType, InputType, OutputType> extends RetroApiRequest<RetrofitServerType, InputType, OutputType> {

    /**
     * Only stored here. It stays null until setJwToken is called.
     */
    protected String mJwToken = null;

    public JwtApiRequest(InputType input) {
        super(input);
    }

    /**
     * Get the JWT Token
     * @return the JWT Token
     */
    public String getJwToken() {
        return mJwToken;
    }

    /**
     * Set the JWT Token
     * @param mJwToken
     */
    public void setJwToken(String mJwToken) {
        this.mJwToken = mJwToken;
    }
}
