/*
 * Wraps one Product reference fixed at construction. The product itself stays mutable.
 */
package io.zenderen.zenderen.models;

public final class ItemHolder {
    public final Product product;
    public ItemHolder(Product product) {
        this.product = product;
    }
}
