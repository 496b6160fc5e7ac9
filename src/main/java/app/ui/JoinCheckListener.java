/*
 * Checkbox listener for the join form's agreement terms. Each kind tints one term label with one
 * of two colours, depending on the checked state. Every kind except 2 then asks JoinFragment01 to
 * re-evaluate its submit button.
 */
package app.ui;

import android.widget.CompoundButton;

import io.zenderen.zenderen.fragment.JoinFragment01;

public final class JoinCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the label: 0 service, 1 marketing, 2 optional, 3 age, and any other value privacy.
     */
    public final int kind;
    public final JoinFragment01 fragment;

    public JoinCheckListener(JoinFragment01 joinFragment01, int kind) {
        this.kind = kind;
        this.fragment = joinFragment01;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        switch(this.kind) {
            case 0: {
                JoinFragment01 joinFragment = this.fragment;
                // The first colour id is used when checked and the second when unchecked. Every
                // term uses the same pair.
                joinFragment.binding.serviceTermLabel.setTextColor(joinFragment.activity.getColor((z ? 2131099684 : 2131099808)));
                joinFragment.updateSubmitButton();
                return;
            }
            case 1: {
                JoinFragment01 joinFragment = this.fragment;
                joinFragment.binding.marketingTermLabel.setTextColor(joinFragment.activity.getColor((z ? 2131099684 : 2131099808)));
                // Only the marketing term writes into joinForm, storing "Y" or "N".
                joinFragment.joinForm.marketingYn = z ? "Y" : "N";
                joinFragment.updateSubmitButton();
                return;
            }
            case 2: {
                JoinFragment01 joinFragment = this.fragment;
                // Kind 2 ignores the callback's flag and reads allAgreementCheckBox instead, so
                // the optional label follows that box whichever button fired. It leaves the submit
                // button alone.
                boolean checked = joinFragment.binding.allAgreementCheckBox.isChecked();
                joinFragment.binding.optionalTermLabel.setTextColor(joinFragment.activity.getColor((checked ? 2131099684 : 2131099808)));
                return;
            }
            case 3: {
                JoinFragment01 joinFragment = this.fragment;
                joinFragment.binding.ageTermLabel.setTextColor(joinFragment.activity.getColor((z ? 2131099684 : 2131099808)));
                joinFragment.updateSubmitButton();
                return;
            }
            default: {
                JoinFragment01 joinFragment = this.fragment;
                joinFragment.binding.privacyTermLabel.setTextColor(joinFragment.activity.getColor((z ? 2131099684 : 2131099808)));
                joinFragment.updateSubmitButton();
            }
        }
    }
}
