/*
 * Pairs an argument value with a qualifier, which is empty by default.
 */
package com.zendevia.di.common

data class DiParameter(val entry: Any, val qualifier: String = "")
