/*
 * Navigation directions that carry a master number, a category number and a category guide text to
 * a fixed action id. The constructor fills a HashMap, getArguments copies whichever keys are
 * present into a Bundle, and equals, hashCode and toString read the values back through the typed
 * getters. Two instances compare equal when all three values match.
 */
package app.ui;

import android.os.Bundle;

import A0.ArgsMapper;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class InquiryCategoryToDetailAction
        implements NavDirections {
    public final HashMap args = new HashMap();

    public InquiryCategoryToDetailAction(int n, String string) {
        ArgsMapper.putIntPair(0, this.args, "master_no", n, "category_no");
        // A null guide is rejected with IllegalArgumentException before it reaches the map, so a
        // newly built instance starts with a non-null guide.
        if (string == null) throw new IllegalArgumentException("Argument \"category_guide\" is marked as non-null but was passed a null value.");
        this.args.put("category_guide", string);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.args.containsKey("master_no")) {
            bundle.putInt("master_no", (Integer)this.args.get("master_no"));
        }
        if (this.args.containsKey("category_no")) {
            bundle.putInt("category_no", (Integer)this.args.get("category_no"));
        }
        if (this.args.containsKey("category_guide")) {
            bundle.putString("category_guide", (String)this.args.get("category_guide"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131361861;
    }

    public final String getCategoryGuide() {
        return (String)this.args.get("category_guide");
    }

    /**
     * Unboxes the stored Integer, so it throws NullPointerException if category_no is absent from
     * the map; equals, hashCode and toString call it without checking.
     */
    public final int getCategoryNo() {
        return (Integer)this.args.get("category_no");
    }

    public final int getMasterNo() {
        return (Integer)this.args.get("master_no");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires exactly this class, so another NavDirections type with identical arguments is
        // not equal.
        if (object == null || InquiryCategoryToDetailAction.class != object.getClass()) {
            return false;
        }
        InquiryCategoryToDetailAction other = (InquiryCategoryToDetailAction)object;
        if (this.args.containsKey("master_no") != other.args.containsKey("master_no")) {
            return false;
        }
        if (this.getMasterNo() != other.getMasterNo()) {
            return false;
        }
        if (this.args.containsKey("category_no") != other.args.containsKey("category_no")) {
            return false;
        }
        if (this.getCategoryNo() != other.getCategoryNo()) {
            return false;
        }
        if (this.args.containsKey("category_guide") != other.args.containsKey("category_guide")) {
            return false;
        }
        if (this.getCategoryGuide() != null ? !this.getCategoryGuide().equals(other.getCategoryGuide()) : other.getCategoryGuide() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the values with multiplier 31, starting from an implicit 1. For example, masterNo
        // 1, categoryNo 2 and a null guide give ((1+31)*31+2)*31+0 = 30814, and then 30814*31 +
        // 2131361861 = 2132317095.
        int n = 0;
        int n2 = this.getMasterNo();
        int n3 = this.getCategoryNo();
        if (this.getCategoryGuide() == null) return (((n2 + 31) * 31 + n3) * 31 + n) * 31 + 2131361861;
        n = this.getCategoryGuide().hashCode();
        return (((n2 + 31) * 31 + n3) * 31 + n) * 31 + 2131361861;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("ActionInquiryCategoryFragmentToInquiryDetailFragment(actionId=2131361861){masterNo=").append(this.getMasterNo()).append(", categoryNo=").append(this.getCategoryNo()).append(", categoryGuide=");
        String string = this.getCategoryGuide();
        stringBuilder.append(string).append("}");
        return stringBuilder.toString();
    }
}
