// Stand-in for Google Analytics' ecommerce ProductAction: its fields go into the hit it is set on.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductAction {
    public final Map<String, String> fields = new LinkedHashMap<>();

    public ProductAction(String action) {
        fields.put("productAction", action);
    }

    /** Transaction id. */
    public ProductAction a(String transactionId) {
        fields.put("transactionId", transactionId);
        return this;
    }

    /** Affiliation. */
    public ProductAction b(String affiliation) {
        fields.put("affiliation", affiliation);
        return this;
    }

    /** Revenue. */
    public ProductAction a(double revenue) {
        fields.put("revenue", String.valueOf(revenue));
        return this;
    }
}
