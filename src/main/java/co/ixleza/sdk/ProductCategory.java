/*
 * Holds a category title, URL and list of item ids; the constructor never sets title, so it stays
 * null unless filled reflectively, as JsonSerializer.productCategoryFromJSON does.
 */
package co.ixleza.sdk;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class ProductCategory {

    String title;
    URL url;
    List<String> itemIds;

    /**
     * If the fixed address fails to parse, the fallback has a null URL.
     */
    public static ProductCategory empty() {
        try {
            URL url = new URL("https://www.shop-sdk.example");
            return new ProductCategory(url, Collections.emptyList());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return new ProductCategory(null, Collections.emptyList());
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public String getTitle() {
        return title;
    }

    public URL getUrl() {
        return url;
    }

    public ProductCategory(URL url, List<String> itemIds) {
        this.url = url;
        this.itemIds = itemIds;
    }
}
