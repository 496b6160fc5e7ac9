/*
 * Checks JoinFragmentArgs.fromBundle against a full bundle, against equal copies of it, and
 * against bundles where the int is absent or a string is null.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-up confirmation screen's arguments: every one is required, none is defaulted. */
@RunWith(RobolectricTestRunner.class)
public class NavigationArgsTest {
    /**
     * Built anew on each call, so a test can remove or null a key without changing another read's
     * bundle.
     */
    private static Bundle joinArgs() {
        Bundle b = new Bundle();
        b.putString("email", "a@b.c");
        b.putString("privatekey", "key");
        b.putString("frompage", "join");
        b.putInt("no", 7);
        return b;
    }

    @Test
    public void completeBundleIsRead() {
        JoinFragmentArgs args = JoinFragmentArgs.fromBundle(joinArgs());
        assertEquals("a@b.c", args.getEmail());
        assertEquals(7, args.getNo());
        // Two separately built bundles give equal args, so equality compares values.
        assertEquals(args, JoinFragmentArgs.fromBundle(joinArgs()));
    }

    @Test
    public void missingOrNullArgumentIsRefused() {
        Bundle noNumber = joinArgs();
        noNumber.remove("no");
        assertThrows(IllegalArgumentException.class, () -> JoinFragmentArgs.fromBundle(noNumber));
        Bundle nullEmail = joinArgs();
        // The key stays present with a null value, a different case from removing it; both are
        // refused.
        nullEmail.putString("email", null);
        assertThrows(IllegalArgumentException.class, () -> JoinFragmentArgs.fromBundle(nullEmail));
    }
}
