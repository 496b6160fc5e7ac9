/*
 * Immutable value holding a non-null name. Two instances are equal exactly when their names are
 * equal, and the hash and string forms come from that name alone.
 */
package app.events;

import text.StringBuilders;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        // Rejecting null here lets equals and hashCode call name's methods with no null check.
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringBuilders.append(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
