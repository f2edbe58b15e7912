// Stand-in for Google Analytics' ecommerce ProductAction: its fields go into the hit it is set on.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductAction {
    public final Map<String, String> fields = new LinkedHashMap<>();

    public ProductAction(String action) {
        fields.put("productAction", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        fields.put("transactionId", transactionId);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        fields.put("affiliation", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        fields.put("revenue", String.valueOf(revenue));
        return this;
    }
}
