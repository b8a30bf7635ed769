package com.pelteno.insider;

/**
 * The kinds of content-optimizer variables. Hybrid callers pass the index of a constant, so the
 * order is part of the interface.
 */
public enum ContentOptimizerDataType {
    ELEMENT,
    CONTENT
}
