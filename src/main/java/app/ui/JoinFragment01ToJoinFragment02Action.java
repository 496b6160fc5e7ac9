/*
 * Describes the navigation step from the first join screen to the second, carrying email,
 * privatekey, frompage and no as arguments. The constructor fills a string-keyed map. getArguments
 * copies that map into a Bundle for the navigation library, and getActionId names the action
 * resource. equals and hashCode compare the same four entries, and hashCode also folds in the
 * action id.
 */
package app.ui;

import android.os.Bundle;

import io.zenderen.zenderen.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class JoinFragment01ToJoinFragment02Action implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Both strings are required: a null email or privateKey throws IllegalArgumentException, so a
     * constructed action holds all four keys.
     */
    public JoinFragment01ToJoinFragment02Action(String email, int no, String privateKey) {
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("email", email);
        if (privateKey == null) {
            throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("privatekey", privateKey);
        // frompage is not a parameter; every action built here records JOIN as its origin.
        this.arguments.put("frompage", "JOIN");
        // Stored boxed so the map can hold it beside the strings; getNo unboxes it again.
        this.arguments.put("no", Integer.valueOf(no));
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // Each key is copied only when present, with the typed Bundle setter matching how it was
        // stored; with the map as the constructor leaves it, all four are copied.
        if (hashMap.containsKey("email")) {
            bundle.putString("email", (String) hashMap.get("email"));
        }
        if (hashMap.containsKey("privatekey")) {
            bundle.putString("privatekey", (String) hashMap.get("privatekey"));
        }
        if (hashMap.containsKey("frompage")) {
            bundle.putString("frompage", (String) hashMap.get("frompage"));
        }
        if (hashMap.containsKey("no")) {
            bundle.putInt("no", ((Integer) hashMap.get("no")).intValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_joinFragment01_to_joinFragment02;
    }

    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    public final String getFromPage() {
        return (String) this.arguments.get("frompage");
    }

    public final int getNo() {
        // Needs the no entry to be present, which the constructor guarantees; an absent entry
        // would throw on unboxing.
        return ((Integer) this.arguments.get("no")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JoinFragment01ToJoinFragment02Action.class != obj.getClass()) {
            return false;
        }
        JoinFragment01ToJoinFragment02Action joinFragment01ToJoinFragment02Action = (JoinFragment01ToJoinFragment02Action) obj;
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("email") != joinFragment01ToJoinFragment02Action.arguments.containsKey("email")) {
            return false;
        }
        // Null-safe comparison: two absent or null emails are equal, otherwise String.equals
        // decides.
        if (getEmail() == null ? joinFragment01ToJoinFragment02Action.getEmail() != null : !getEmail().equals(joinFragment01ToJoinFragment02Action.getEmail())) {
            return false;
        }
        if (hashMap.containsKey("privatekey") != joinFragment01ToJoinFragment02Action.arguments.containsKey("privatekey")) {
            return false;
        }
        if (getPrivateKey() == null ? joinFragment01ToJoinFragment02Action.getPrivateKey() != null : !getPrivateKey().equals(joinFragment01ToJoinFragment02Action.getPrivateKey())) {
            return false;
        }
        if (hashMap.containsKey("frompage") != joinFragment01ToJoinFragment02Action.arguments.containsKey("frompage")) {
            return false;
        }
        if (getFromPage() == null ? joinFragment01ToJoinFragment02Action.getFromPage() != null : !getFromPage().equals(joinFragment01ToJoinFragment02Action.getFromPage())) {
            return false;
        }
        // no is compared by primitive value after its presence check, so it needs no null
        // handling, unlike the strings.
        if (hashMap.containsKey("no") != joinFragment01ToJoinFragment02Action.arguments.containsKey("no")) {
            return false;
        }
        if (getNo() != joinFragment01ToJoinFragment02Action.getNo()) {
            return false;
        }
        return true;
    }

    public final String getPrivateKey() {
        return (String) this.arguments.get("privatekey");
    }

    @Override
    public final int hashCode() {
        // Chains email, privatekey, frompage and no with the usual multiplier 31, then adds the
        // action id last; null strings would count as 0. The int arithmetic may wrap on overflow,
        // which hashing tolerates.
        return (((((((((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + (getPrivateKey() != null ? getPrivateKey().hashCode() : 0)) * 31) + (getFromPage() != null ? getFromPage().hashCode() : 0)) * 31) + getNo()) * 31) + R.id.action_joinFragment01_to_joinFragment02;
    }

    @Override
    public final String toString() {
        // Prints the action id first, then the four arguments in the order the constructor stores
        // them.
        StringBuilder sb = new StringBuilder("ActionJoinFragment01ToJoinFragment02(actionId=");
        sb.append(R.id.action_joinFragment01_to_joinFragment02);
        sb.append("){email=");
        sb.append(getEmail());
        sb.append(", privatekey=");
        sb.append(getPrivateKey());
        sb.append(", frompage=");
        sb.append(getFromPage());
        sb.append(", no=");
        sb.append(getNo());
        sb.append("}");
        return sb.toString();
    }
}
