package com.samsung.ecomm;

public final class BuildConfig {
}
