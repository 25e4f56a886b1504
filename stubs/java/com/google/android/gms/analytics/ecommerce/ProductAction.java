// Stand-in for Google Analytics (play-services-analytics, not on Maven Central): the action of an
// ecommerce hit ("purchase", say).
package com.google.android.gms.analytics.ecommerce;

public class ProductAction {
    private final String action;

    public ProductAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
