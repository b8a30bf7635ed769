package com.zendevia.utility

interface UniqueIdProvider {
    /** A new random id at each read. */
    val UUID: String
}
