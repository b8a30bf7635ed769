package com.rallelio.merchant;

/**
 * Told when ButtonInternal.reportOrder has been handled.
 */
public interface OrderListener {
}
