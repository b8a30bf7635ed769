package config;

/**
 * The preference keys under which the ETags of the catalog, deals and pricing downloads are kept.
 */
public interface ETagKeys {
    String CATALOG_ETAG = "catalog_etag";
    String DEALS_ETAG = "deals_etag";
    String PRICING_ETAG = "pricing_etag";
}
