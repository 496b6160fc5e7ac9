/*
 * Typed navigation arguments for the header web view screen. They are kept in a map keyed by
 * argument name. fromBundle validates a Bundle: pagetype must be present and non-null, fromMenu
 * must be present, and showAppbar defaults to false. The getters unbox the stored values, and
 * equals, hashCode and toString are built on them. After fromBundle succeeds, all three keys are
 * present.
 */
package app.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class WebviewWithHeaderFragmentArgs {
    public final HashMap values = new HashMap();

    public static WebviewWithHeaderFragmentArgs fromBundle(Bundle bundle) {
        WebviewWithHeaderFragmentArgs args = new WebviewWithHeaderFragmentArgs();
        // Setting the class loader lets the Bundle unparcel its values with this app's classes.
        bundle.setClassLoader(WebviewWithHeaderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pagetype")) {
            String string = bundle.getString("pagetype");
            if (string != null) {
                args.values.put("pagetype", string);
                // Checked only after pagetype passes. A missing pagetype or a null pagetype each
                // throws before the other keys are read.
                if (bundle.containsKey("showAppbar")) {
                    args.values.put("showAppbar", Boolean.valueOf(bundle.getBoolean("showAppbar")));
                } else {
                    // For example, {pagetype:"x", fromMenu:true} with no showAppbar gives
                    // showAppbar false.
                    args.values.put("showAppbar", Boolean.FALSE);
                }
                if (bundle.containsKey("fromMenu")) {
                    args.values.put("fromMenu", Boolean.valueOf(bundle.getBoolean("fromMenu")));
                    return args;
                }
                // fromMenu has no default, so its absence throws even when pagetype and showAppbar
                // are valid.
                throw new IllegalArgumentException("Required argument \"fromMenu\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"pagetype\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"pagetype\" is missing and does not have an android:defaultValue");
    }

    public final boolean getFromMenu() {
        // Unboxes the stored value, so the key must already be in the map, as fromBundle ensures.
        return ((Boolean) this.values.get("fromMenu")).booleanValue();
    }

    public final String getPagetype() {
        return (String) this.values.get("pagetype");
    }

    public final boolean getShowAppbar() {
        return ((Boolean) this.values.get("showAppbar")).booleanValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WebviewWithHeaderFragmentArgs other = (WebviewWithHeaderFragmentArgs) obj;
        // Two args differ if one has a key the other lacks, even when the values would compare the
        // same.
        if (this.values.containsKey("pagetype") != other.values.containsKey("pagetype")) {
            return false;
        }
        if (getPagetype() == null ? other.getPagetype() != null : !getPagetype().equals(other.getPagetype())) {
            return false;
        }
        if (this.values.containsKey("showAppbar") != other.values.containsKey("showAppbar") || getShowAppbar() != other.getShowAppbar() || this.values.containsKey("fromMenu") != other.values.containsKey("fromMenu") || getFromMenu() != other.getFromMenu()) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        int i2 = 0;
        if (getPagetype() != null) {
            i = getPagetype().hashCode();
        } else {
            i = 0;
        }
        // The usual 31-based mix. With a null pagetype and showAppbar true, this is 1 + (0 + 31) *
        // 31 = 962. With fromMenu false, the result is 962 * 31 = 29822.
        int showAppbar = (getShowAppbar() ? 1 : 0) + ((i + 31) * 31);
        if (getFromMenu()) {
            i2 = 1;
        }
        return i2 + (showAppbar * 31);
    }

    public final String toString() {
        return "WebviewWithHeaderFragmentArgs{pagetype=" + getPagetype() + ", showAppbar=" + getShowAppbar() + ", fromMenu=" + getFromMenu() + "}";
    }
}
