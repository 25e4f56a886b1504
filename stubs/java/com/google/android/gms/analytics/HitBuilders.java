// Stand-in for Google Analytics (play-services-analytics, not on Maven Central): builds the hit's
// fields for Tracker.send, which records nothing.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public EventBuilder addProduct(Product product) {
            fields.put("product", product.toString());
            return this;
        }

        public EventBuilder setProductAction(ProductAction action) {
            fields.put("action", action.toString());
            return this;
        }

        public Map<String, String> build() {
            return fields;
        }
    }
}
