// Stand-in for the marketing SDK's HTTP methods.
package com.adobe.marketing.mobile.services;

public enum HttpMethod {
    GET, POST
}
