// Stand-in for Google Analytics (play-services-analytics, not on Maven Central): a product of an
// ecommerce hit.
package com.google.android.gms.analytics.ecommerce;

public class Product {
    private String id;
    private String name;
    private double price;
    private int quantity;

    public Product setId(String id) {
        this.id = id;
        return this;
    }

    public Product setName(String name) {
        this.name = name;
        return this;
    }

    public Product setPrice(double price) {
        this.price = price;
        return this;
    }

    public Product setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    @Override
    public String toString() {
        return id + "/" + name + "/" + price + "x" + quantity;
    }
}
