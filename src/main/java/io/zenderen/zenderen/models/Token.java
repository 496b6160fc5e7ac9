/*
 * Wraps one string value fixed at construction.
 */
package io.zenderen.zenderen.models;

public final class Token {
    public final String value;

    public Token(String v) {
        this.value = v;
    }
}
