// Stand-in for the marketing SDK's Edge Identity attribute store: string attributes kept in a
// data-store collection (none kept without one). The recovered OperationalDataSync and
// OperationalDataDeduplicator named it androidx.media3.extractor.text.cea.CeaSubtitle, a class the
// release build's class merging folded it into.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.services.NamedCollection;

public final class AttributeStore {
    private final NamedCollection collection;

    public AttributeStore(NamedCollection collection) {
        this.collection = collection;
    }

    public String getString(String key) {
        return collection == null ? null : collection.getString(key, null);
    }

    public void setString(String key, String value) {
        if (collection != null) {
            collection.setString(key, value);
        }
    }

    public void remove(String key) {
        if (collection != null) {
            collection.remove(key);
        }
    }
}
