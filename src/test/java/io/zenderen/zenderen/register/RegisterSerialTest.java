/*
 * Drives the serial-number form from an empty field through to the register screen. It navigates
 * straight to the form, types one character short of a full serial, and then types the whole
 * serial. The button is enabled only after the full text is in the field. After the tap, the test
 * checks that the register activity was started with the same serial and that the form left the
 * screen.
 */
package io.zenderen.zenderen.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.RegisterSerialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Registering by typing the serial number: the button waits for 16 characters, then the register screen checks it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterSerialTest {

    @Test
    public void typedSerialOpensTheRegisterScreenForIt() {
        Store store = RegisterState.fresh();
        RegisterState.member(store, "typedfan@example.com");
        // The serial is "ZD", three album digits, the two-letter tag and nine zero-padded digits,
        // which makes 2+3+2+9 = 16 characters; that fixed length is what the button waits for.
        Store.Serial serial = RegisterState.serial(store, 103, "TY");
        MainActivity main = RegisterState.startApp();
        Bundle args = new Bundle();
        // The destination gets an empty serialnumber argument, so the serial checked below comes
        // only from typing.
        args.putString("serialnumber", "");
        main.navController.navigate(R.id.registerSerialFragment, args);
        // Lets the navigation settle before the shown fragment is read.
        RegisterState.pass(java.time.Duration.ofMillis(500));
        RegisterSerialFragment form = (RegisterSerialFragment) RegisterState.screen(main);

        // Fifteen characters, one short of a serial, must leave the button disabled.
        AppDriver.type(form.binding.serialInput, serial.serialnumber.substring(0, 15));
        assertFalse(form.binding.registerButton.isEnabled());
        AppDriver.type(form.binding.serialInput, serial.serialnumber);
        assertTrue(form.binding.registerButton.isEnabled());
        RegisterState.click(form.binding.registerButton);

        // Robolectric's queue hands back, and removes, the next intent main started.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AppDriver.describe(main), AlbumRegisterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(serial.serialnumber, started.getStringExtra("serialnumber"));
        // The form is gone from the navigation host once the register screen opens.
        assertFalse(RegisterState.screen(main) instanceof RegisterSerialFragment);
    }
}
