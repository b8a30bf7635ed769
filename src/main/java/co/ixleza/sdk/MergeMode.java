/*
 * Declares the two merge modes, replace and remove, whose ordinals follow declaration order.
 */
package co.ixleza.sdk;

public enum MergeMode {
    replace,
    remove
}
