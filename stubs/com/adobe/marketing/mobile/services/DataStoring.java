// Stand-in for the marketing SDK's data-store service.
package com.adobe.marketing.mobile.services;

public interface DataStoring {
    NamedCollection getNamedCollection(String name);
}
