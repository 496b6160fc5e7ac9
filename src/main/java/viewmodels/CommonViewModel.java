package viewmodels;

import androidx.lifecycle.ViewModel;

import app.zenderen.support.TaskHolder;

/**
 * The inquiry screens' view model. repository holds the API client (primary), the server's date
 * format that inquiry messages are read with (secondary) and the pending requests (tertiary).
 */
public class CommonViewModel extends ViewModel {
    public final TaskHolder repository = new TaskHolder(11, (byte) 0);
}
