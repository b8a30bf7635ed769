/*
 * The three gender values a caller can choose from.
 */
package com.pelteno.insider;

public enum InsiderGender {
    MALE,
    FEMALE,
    OTHER
}
