/*
 * Holds the email and ldh_user_no arguments in a string-keyed map and gives them value semantics.
 * equals and hashCode compare both key presence and values, and toString prints both.
 */
package app.ui;

import java.util.HashMap;

public final class JoinFragment01Args {
    /**
     * Both getters return null when their key is absent, so an empty map reads as two null
     * arguments.
     */
    public final HashMap arguments = new HashMap();

    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    public final String getLdhUserNo() {
        return (String) this.arguments.get("ldh_user_no");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JoinFragment01Args.class != obj.getClass()) {
            return false;
        }
        JoinFragment01Args joinFragment01Args = (JoinFragment01Args) obj;
        HashMap hashMap = this.arguments;
        // A missing key and a key mapped to null both read as null, so key presence is compared
        // separately before the values.
        if (hashMap.containsKey("email") != joinFragment01Args.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? joinFragment01Args.getEmail() != null : !getEmail().equals(joinFragment01Args.getEmail())) {
            return false;
        }
        if (hashMap.containsKey("ldh_user_no") != joinFragment01Args.arguments.containsKey("ldh_user_no")) {
            return false;
        }
        return getLdhUserNo() == null ? joinFragment01Args.getLdhUserNo() == null : getLdhUserNo().equals(joinFragment01Args.getLdhUserNo());
    }

    @Override
    public final int hashCode() {
        // Null values hash as 0, so with neither argument set the result is (0 + 31) * 31 + 0 =
        // 961.
        return ((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31 + (getLdhUserNo() != null ? getLdhUserNo().hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JoinFragment01Args{email=");
        sb.append(getEmail());
        sb.append(", ldhUserNo=");
        sb.append(getLdhUserNo());
        sb.append("}");
        return sb.toString();
    }
}
