// Stand-in for Google Analytics' ecommerce Product: its fields go into the hit it is added to.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class Product {
    public final Map<String, String> fields = new LinkedHashMap<>();

    /** Id. */
    public Product a(String id) {
        fields.put("id", id);
        return this;
    }

    /** Name. */
    public Product b(String name) {
        fields.put("name", name);
        return this;
    }

    /** Brand. */
    public Product c(String brand) {
        fields.put("brand", brand);
        return this;
    }

    /** Category. */
    public Product d(String category) {
        fields.put("category", category);
        return this;
    }

    public Product setPrice(double price) {
        fields.put("price", String.valueOf(price));
        return this;
    }

    /** Quantity. */
    public Product a(int quantity) {
        fields.put("quantity", String.valueOf(quantity));
        return this;
    }
}
