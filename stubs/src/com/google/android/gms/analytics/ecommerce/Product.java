// Stand-in for Google Analytics' ecommerce Product: its fields go into the hit it is added to.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds its fields as strings under plain names, so setPrice(9.99) stores "9.99" under price.
 */
public class Product {
    public final Map<String, String> fields = new LinkedHashMap<>();

    public Product setId(String id) {
        fields.put("id", id);
        return this;
    }

    public Product setName(String name) {
        fields.put("name", name);
        return this;
    }

    public Product setBrand(String brand) {
        fields.put("brand", brand);
        return this;
    }

    public Product setCategory(String category) {
        fields.put("category", category);
        return this;
    }

    public Product setPrice(double price) {
        fields.put("price", String.valueOf(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        fields.put("quantity", String.valueOf(quantity));
        return this;
    }
}
