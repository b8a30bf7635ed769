package com.renvivel.common.downloader;

/**
 * Order of waiting downloads: FOREGROUND ones are taken before BACKGROUND ones.
 */
public enum Priority {
    FOREGROUND, BACKGROUND
}
