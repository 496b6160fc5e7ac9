package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.function.Consumer;

/** What the two-way form bindings share: an input shows the form's value, and each edit is written back. */
final class FormFields {
    private FormFields() {
    }

    static void show(TextView view, String value) {
        String text = value != null ? value : "";
        if (view != null && !text.contentEquals(view.getText())) {
            view.setText(text);
        }
    }

    /** Hands each edit of the input to the setter, which writes it into the form bound at that time. */
    static void watch(TextView view, Consumer<String> setter) {
        if (view == null) {
            return;
        }
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setter.accept(s.toString());
            }
        });
    }
}
