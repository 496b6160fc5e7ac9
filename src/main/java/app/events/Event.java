/*
 * Immutable value that bundles an optional integer code, a payload, a priority and optional
 * product data. Equality, hashing and text are all built from these four fields.
 */
package app.events;

public final class Event {
    public final Integer code;
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(Integer code, Object payload, Priority priority, ProductData productData) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        Event event = (Event) o;
        Integer num = this.code;
        // code and productData are compared null-safely. payload and priority are dereferenced
        // directly, so equals and hashCode expect both to be non-null.
        if (num == null ? event.code == null : num.equals(event.code)) {
            if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
                ProductData productData = this.productData;
                if (productData == null ? event.productData == null : productData.equals(event.productData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // Each field's hash is folded in the same order as equals compares them, by XOR and then
        // multiplying by 1000003. Equal fields therefore give equal hashes, and a null code or
        // productData adds 0.
        int hashCode = ((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return ((productData == null ? 0 : productData.hashCode()) ^ hashCode) * 1000003;
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + ((Object) null) + "}";
    }
}
