/*
 * Holds two navigation arguments, email and password_key, in a map built from a Bundle. fromBundle
 * demands both keys with non-null values and throws IllegalArgumentException otherwise, so an
 * instance fresh from it holds both. equals compares key presence and values, while hashCode and
 * toString read through the getters.
 */
package app.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class ResetPasswordFragment03Args {
    /**
     * Keyed by the same names as the bundle, and the getters cast stored values to String.
     */
    public final HashMap values = new HashMap();

    public static ResetPasswordFragment03Args fromBundle(Bundle bundle) {
        ResetPasswordFragment03Args resetPasswordFragment03Args = new ResetPasswordFragment03Args();
        bundle.setClassLoader(ResetPasswordFragment03Args.class.getClassLoader());
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("email");
        // Checks run in order: email present, email non-null, then the same two for password_key;
        // the first failure decides the message.
        if (string != null) {
            HashMap hashMap = resetPasswordFragment03Args.values;
            hashMap.put("email", string);
            if (!bundle.containsKey("password_key")) {
                throw new IllegalArgumentException("Required argument \"password_key\" is missing and does not have an android:defaultValue");
            }
            String string2 = bundle.getString("password_key");
            if (string2 != null) {
                hashMap.put("password_key", string2);
                return resetPasswordFragment03Args;
            }
            throw new IllegalArgumentException("Argument \"password_key\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }

    public final String getEmail() {
        return (String) this.values.get("email");
    }

    public final String getPasswordKey() {
        return (String) this.values.get("password_key");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Subclasses never compare equal, since the classes must match exactly.
        if (obj != null && ResetPasswordFragment03Args.class == obj.getClass()) {
            ResetPasswordFragment03Args resetPasswordFragment03Args = (ResetPasswordFragment03Args) obj;
            HashMap hashMap = this.values;
            boolean containsKey = hashMap.containsKey("email");
            HashMap hashMap2 = resetPasswordFragment03Args.values;
            if (containsKey != hashMap2.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(resetPasswordFragment03Args.getEmail()) : resetPasswordFragment03Args.getEmail() != null) {
                return false;
            }
            if (hashMap.containsKey("password_key") != hashMap2.containsKey("password_key")) {
                return false;
            }
            if (getPasswordKey() != null ? !getPasswordKey().equals(resetPasswordFragment03Args.getPasswordKey()) : resetPasswordFragment03Args.getPasswordKey() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with 31, counting null as 0: two null values give (0 + 31) * 31
        // + 0 = 961, and equal objects hash alike.
        return ((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31 + (getPasswordKey() != null ? getPasswordKey().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ResetPasswordFragment03Args{email=" + getEmail() + ", passwordKey=" + getPasswordKey() + "}";
    }
}
