package com.samsung.ecomm.commons.ui;

/**
 * The component the app's native screens are injected from (AppComponentProvider hands it out).
 */
public interface CommonsUiComponent {
}
