package com.renvivel.perfectlib.ph.kernelctrl.sku;

/**
 * The answer of a SKU metadata request: the SKUs, or the error that stopped the request.
 */
public final class SkuMetadataResult<T> {
    private final T value;
    private final Throwable error;

    public SkuMetadataResult(T value) {
        this.value = value;
        this.error = null;
    }

    public SkuMetadataResult(Throwable error) {
        this.value = null;
        this.error = error;
    }

    public boolean hasValue() {
        return error == null;
    }

    public T getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }
}
