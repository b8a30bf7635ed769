/*
 * Wraps the given data store in a StoreResponsePayloadManager, created once per builder and
 * exposed through a final field.
 */
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.services.NamedCollection;

public final class DeviceAttributesRequestBuilder {

    public final StoreResponsePayloadManager storeResponsePayloadManager;

    public DeviceAttributesRequestBuilder(final NamedCollection dataStore) {
        storeResponsePayloadManager = new StoreResponsePayloadManager(dataStore);
    }
}
