package com.rallelio.merchant;

/**
 * The answer to ButtonApi.getPendingLink: whether the install matched a link, and the deep link to
 * open when it did.
 */
public class PostInstallLink {

    private final boolean match;

    private final String action;

    PostInstallLink(boolean match, String action) {
        this.match = match;
        this.action = action;
    }

    public boolean isMatch() {
        return this.match;
    }

    public String getAction() {
        return this.action;
    }
}
