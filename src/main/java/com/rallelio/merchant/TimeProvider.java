package com.rallelio.merchant;

/**
 * The clock a TtlReference checks its time of death against.
 */
interface TimeProvider {
    long getTimeInMs();
}
