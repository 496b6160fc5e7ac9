/*
 * Wraps one Product reference fixed at construction. The product itself stays mutable.
 */
package io.zenderen.zenderen.models;

public final class ProductHolder {
    public final Product product;
    public ProductHolder(Product product) {
        this.product = product;
    }
}
