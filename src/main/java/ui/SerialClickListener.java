/*
 * Runs the action of one button on the serial registration screen, chosen by the kind fixed when
 * the listener is built. Each instance reads the typed text from the fragment's binding and hands
 * a valid serial to the host activity.
 */
package ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.RegisterSerialFragment;

/**
 * Buttons of the register-by-serial screen: kind 0 registers the typed serial (16 characters, the
 * button is enabled only then; MainActivity.addAlbum checks it with the server), kind 1 goes back.
 */
public final class SerialClickListener implements View.OnClickListener {
    public final RegisterSerialFragment fragment;
    public final int kind;

    /**
     * kind 0 registers; any other value, not only 1, goes to the default branch and just navigates
     * back.
     */
    public SerialClickListener(RegisterSerialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // trim removes surrounding spaces before the length test, so 16 characters padded
                // with spaces still pass.
                String serial = String.valueOf(fragment.binding.serialInput.getText()).trim();
                if (serial.length() < 16) {
                    AppUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.qr_invalid_serialnumber));
                    return;
                }
                AppUtils.logButtonClick(fragment.activity, "시리얼번호로_앨범등록", "등록");
                // The screen is popped first, then addAlbum gets the serial with two null
                // arguments; the cast fails if the host activity is not MainActivity.
                NavHostFragment.findNavController(fragment).popBackStack();
                ((MainActivity) fragment.activity).addAlbum(serial, null, null);
                break;
            }
            default:
                NavHostFragment.findNavController(fragment).popBackStack();
                break;
        }
    }
}
