/*
 * Reads an optional email and password string out of an argument Bundle into a map, and offers
 * getters, value-based equality, hashing and a text form over those two entries. Instances built
 * by fromBundle always hold both keys, mapped to null when the Bundle lacked them.
 */
package app.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class InquiryOldFragmentArgs {
    /**
     * Keyed by the literal strings email and password; a missing key and a key mapped to null both
     * read back as null through the getters.
     */
    public final HashMap values = new HashMap();

    public static InquiryOldFragmentArgs fromBundle(Bundle bundle) {
        InquiryOldFragmentArgs inquiryOldFragmentArgs = new InquiryOldFragmentArgs();
        // Set before any read so the Bundle unparcels its values with this class's loader.
        bundle.setClassLoader(InquiryOldFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("email")) {
            inquiryOldFragmentArgs.values.put("email", bundle.getString("email"));
        } else {
            // Storing null keeps the key present, so equals sees the same key set for every
            // instance built here.
            inquiryOldFragmentArgs.values.put("email", null);
        }
        if (bundle.containsKey("password")) {
            inquiryOldFragmentArgs.values.put("password", bundle.getString("password"));
        } else {
            inquiryOldFragmentArgs.values.put("password", null);
        }
        return inquiryOldFragmentArgs;
    }

    public final String getEmail() {
        return (String) this.values.get("email");
    }

    public final String getPassword() {
        return (String) this.values.get("password");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InquiryOldFragmentArgs.class != obj.getClass()) {
            return false;
        }
        InquiryOldFragmentArgs inquiryOldFragmentArgs = (InquiryOldFragmentArgs) obj;
        // Key presence is compared before the values, so a map missing a key differs from one
        // holding that key mapped to null.
        if (this.values.containsKey("email") != inquiryOldFragmentArgs.values.containsKey("email")) {
            return false;
        }
        if (getEmail() == null ? inquiryOldFragmentArgs.getEmail() != null : !getEmail().equals(inquiryOldFragmentArgs.getEmail())) {
            return false;
        }
        if (this.values.containsKey("password") != inquiryOldFragmentArgs.values.containsKey("password")) {
            return false;
        }
        return getPassword() == null ? inquiryOldFragmentArgs.getPassword() == null : getPassword().equals(inquiryOldFragmentArgs.getPassword());
    }

    public final int hashCode() {
        // A null field hashes as 0; with both fields null the result is (0 + 31) * 31 + 0 = 961.
        return (((getEmail() != null ? getEmail().hashCode() : 0) + 31) * 31) + (getPassword() != null ? getPassword().hashCode() : 0);
    }

    public final String toString() {
        return "InquiryOldFragmentArgs{email=" + getEmail() + ", password=" + getPassword() + "}";
    }
}
