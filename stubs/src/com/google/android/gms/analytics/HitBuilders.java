// Stand-in for Google Analytics' HitBuilders: the event builder and the screen-view builder make a
// hit as a map of fields.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds each hit as a copied map under plain names such as hitType and category, where the real
 * builders use Measurement Protocol keys; the nth product added goes under productn., so a second
 * product's price is product2.price.
 */
public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> hit = new LinkedHashMap<>();

        public EventBuilder() {
            hit.put("hitType", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            hit.put("value", String.valueOf(value));
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(hit);
        }
    }

    public static class ScreenViewBuilder {
        private final Map<String, String> hit = new LinkedHashMap<>();
        private int products;

        public ScreenViewBuilder() {
            hit.put("hitType", "screenview");
        }

        public ScreenViewBuilder addProduct(Product product) {
            products++;
            for (Map.Entry<String, String> field : product.fields.entrySet()) {
                hit.put("product" + products + "." + field.getKey(), field.getValue());
            }
            return this;
        }

        public ScreenViewBuilder setProductAction(ProductAction action) {
            hit.putAll(action.fields);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(hit);
        }
    }
}
