/*
 * Holds an immutable shop listing with number, name, retail and sale prices as doubles, an image
 * and a sold-out flag. It is serializable so it can be passed whole.
 */
package io.zenderen.zenderen.models;

import java.io.Serializable;

public final class ShopProduct implements Serializable {
    public final int productNo;
    public final String productName;
    public final double retailPrice;
    public final double price;
    public final String imageUrl;
    public final boolean soldOut;

    public ShopProduct(int productNo, String productName, double retailPrice, double price, String imageUrl, boolean soldOut) {
        this.productNo = productNo;
        this.productName = productName;
        this.retailPrice = retailPrice;
        this.price = price;
        this.imageUrl = imageUrl;
        this.soldOut = soldOut;
    }

    @Override
    public String toString() {
        // Leaves out imageUrl and prints prices as doubles in quotes. For example, it prints
        // ShopProduct{product_no=5, product_name='Cap', retail_price='12000.0', price='9000.0',
        // sold_out='false'}.
        return "ShopProduct{" +
                "product_no=" + this.productNo +
                ", product_name='" + this.productName + '\'' +
                ", retail_price='" + this.retailPrice + '\'' +
                ", price='" + this.price + '\'' +
                ", sold_out='" + this.soldOut + '\'' +
                '}';
    }
}
