/*
 * Holds the four navigation arguments of a sign-up screen in a map and rebuilds them from a
 * Bundle. fromBundle requires email, privatekey, frompage and no. It throws
 * IllegalArgumentException when a key is missing or one of the three strings is null, so every
 * object it returns has all four entries. The getters cast the map entries back to their types.
 * equals, hashCode and toString compare, hash and print the same four values.
 */
package app.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class JoinFragmentArgs {
    /**
     * Keys are the bundle key names. Values are Strings, except "no", which is an Integer.
     */
    public final HashMap arguments = new HashMap();

    public static JoinFragmentArgs fromBundle(Bundle bundle) {
        JoinFragmentArgs mAlbumId = new JoinFragmentArgs();
        bundle.setClassLoader(JoinFragmentArgs.class.getClassLoader());
        // Keys are checked in the order email, privatekey, frompage, no, and the first missing or
        // null one decides which exception message is thrown.
        if (bundle.containsKey("email")) {
            Object object = bundle.getString("email");
            if (object != null) {
                mAlbumId.arguments.put("email", object);
            } else {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("privatekey")) {
            Object object = bundle.getString("privatekey");
            if (object != null) {
                mAlbumId.arguments.put("privatekey", object);
            } else {
                throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"privatekey\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("frompage")) {
            Object object = bundle.getString("frompage");
            if (object != null) {
                mAlbumId.arguments.put("frompage", object);
            } else {
                throw new IllegalArgumentException("Argument \"frompage\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"frompage\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("no")) {
            // "no" is a primitive int, so only its presence is checked. If the key holds a non-int
            // value, getInt yields 0 rather than throwing.
            mAlbumId.arguments.put("no", Integer.valueOf(bundle.getInt("no")));
            return mAlbumId;
        }
        throw new IllegalArgumentException("Required argument \"no\" is missing and does not have an android:defaultValue");
    }

    public final String getEmail() {
        return (String) this.arguments.get("email");
    }

    public final String getFromPage() {
        return (String) this.arguments.get("frompage");
    }

    public final int getNo() {
        // Unboxing throws NullPointerException on an instance that was not filled by fromBundle
        // and has no "no" entry.
        return (Integer) this.arguments.get("no");
    }

    public final String getPrivateKey() {
        return (String) this.arguments.get("privatekey");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires exactly the same class.
        if (object == null || JoinFragmentArgs.class != object.getClass()) {
            return false;
        }
        JoinFragmentArgs other = (JoinFragmentArgs) object;
        HashMap hashMap = this.arguments;
        HashMap otherMap = other.arguments;
        // For each key, presence must match first, then the values must match, with null equal
        // only to null.
        if (hashMap.containsKey("email") != otherMap.containsKey("email")) return false;
        if (this.getEmail() != null ? !this.getEmail().equals(other.getEmail()) : other.getEmail() != null) return false;
        if (hashMap.containsKey("privatekey") != otherMap.containsKey("privatekey")) return false;
        if (this.getPrivateKey() != null ? !this.getPrivateKey().equals(other.getPrivateKey()) : other.getPrivateKey() != null) return false;
        if (hashMap.containsKey("frompage") != otherMap.containsKey("frompage")) return false;
        if (this.getFromPage() != null ? !this.getFromPage().equals(other.getFromPage()) : other.getFromPage() != null) return false;
        if (hashMap.containsKey("no") != otherMap.containsKey("no")) return false;
        return this.getNo() == other.getNo();
    }

    @Override
    public final int hashCode() {
        // Starts from 31 plus the email hash, then folds in each later part as h*31 + part, with a
        // null string adding 0. For example, all strings null and no = 2 gives 31, then
        // ((31*31)*31)*31 = 923521, plus 2 = 923523. Larger values wrap silently in int
        // arithmetic.
        int n2 = 31 + (this.getEmail() != null ? this.getEmail().hashCode() : 0);
        n2 = ((n2 * 31 + (this.getPrivateKey() != null ? this.getPrivateKey().hashCode() : 0)) * 31
                + (this.getFromPage() != null ? this.getFromPage().hashCode() : 0)) * 31;
        return n2 + this.getNo();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed label is the fixed text "JoinFragment02Args", not this class's simple name.
        stringBuilder.append("JoinFragment02Args{");
        stringBuilder.append("email=");
        stringBuilder.append(this.getEmail());
        stringBuilder.append(", privatekey=");
        stringBuilder.append(this.getPrivateKey());
        stringBuilder.append(", frompage=");
        stringBuilder.append(this.getFromPage());
        stringBuilder.append(", no=");
        stringBuilder.append(this.getNo());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
