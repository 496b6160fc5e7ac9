/*
 * Immutable value around one nullable Integer product id, whose equality, hash and text come from
 * that id alone.
 */
package app.events;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof ProductData) {
                Integer num = this.productId;
                Integer num2 = ((ProductData) o).productId;
                // A null id equals only another null id. Otherwise Integer.equals compares the two
                // values.
                return num == null ? num2 == null : num.equals(num2);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes as 0 before the XOR, which keeps the hash consistent with equals.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
