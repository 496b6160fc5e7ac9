/*
 * Wraps navigation arguments in a HashMap in which only the "email" entry is read, and bases
 * equality, hashing and text form on that entry alone.
 */
package app.ui;

import java.util.HashMap;

public final class ResetPasswordArgs {

    public final HashMap<String, Object> arguments = new HashMap<>();

    public final String getEmail() {
        return (String) arguments.get("email");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ResetPasswordArgs that = (ResetPasswordArgs) object;
        // A missing key and a key mapped to null both make getEmail return null, so the key check
        // keeps the two cases unequal.
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Hashing uses only the email. For example, a missing or null email gives 31 * 1 + 0 = 31,
        // which stays consistent with equals.
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ResetPasswordFragment02Args{"
                + "email=" + getEmail()
                + "}";
    }

}
