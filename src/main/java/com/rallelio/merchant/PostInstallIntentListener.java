package com.rallelio.merchant;

/**
 * Told of a Post Install Intent match by ButtonInternal.handlePostInstallIntent.
 */
public interface PostInstallIntentListener {
}
