// Stand-in for Google Analytics' HitBuilders: the event builder (a) and the screen-view builder
// (c_2) make a hit as a map of fields.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    /** The event builder. */
    public static class a {
        private final Map<String, String> hit = new LinkedHashMap<>();

        public a() {
            hit.put("hitType", "event");
        }

        /** Category. */
        public a a(String category) {
            hit.put("category", category);
            return this;
        }

        /** Action. */
        public a b(String action) {
            hit.put("action", action);
            return this;
        }

        /** Label. */
        public a c(String label) {
            hit.put("label", label);
            return this;
        }

        /** Value. */
        public a a(long value) {
            hit.put("value", String.valueOf(value));
            return this;
        }

        /** Builds the hit. */
        public Map<String, String> a() {
            return new LinkedHashMap<>(hit);
        }
    }

    /** The screen-view builder. */
    public static class c_2 {
        private final Map<String, String> hit = new LinkedHashMap<>();
        private int products;

        public c_2() {
            hit.put("hitType", "screenview");
        }

        public c_2 addProduct(Product product) {
            products++;
            for (Map.Entry<String, String> field : product.fields.entrySet()) {
                hit.put("product" + products + "." + field.getKey(), field.getValue());
            }
            return this;
        }

        public c_2 setProductAction(ProductAction action) {
            hit.putAll(action.fields);
            return this;
        }

        /** Builds the hit. */
        public Map<String, String> a() {
            return new LinkedHashMap<>(hit);
        }

        public Map<String, String> build() {
            return a();
        }
    }
}
