package app.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.zenderen.zenderen.R;

import java.util.HashMap;

/**
 * Navigation from the login screen to the second join step, for an account whose e-mail is not
 * confirmed yet. It carries "email", "privatekey", "no" and a fixed "frompage" value of "LOGIN".
 * The graph has no action for this move, so the join step's destination id serves as the action id.
 */
public final class LoginFragmentToJoinFragment02Action implements NavDirections {
    public final HashMap arguments = new HashMap();

    public LoginFragmentToJoinFragment02Action(String email, int no, String privateKey) {
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("email", email);
        if (privateKey == null) {
            throw new IllegalArgumentException("Argument \"privatekey\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("privatekey", privateKey);
        this.arguments.put("frompage", "LOGIN");
        this.arguments.put("no", Integer.valueOf(no));
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("email", (String) this.arguments.get("email"));
        bundle.putString("privatekey", (String) this.arguments.get("privatekey"));
        bundle.putString("frompage", (String) this.arguments.get("frompage"));
        bundle.putInt("no", ((Integer) this.arguments.get("no")).intValue());
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.joinFragment02;
    }
}
