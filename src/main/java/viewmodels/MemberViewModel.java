package viewmodels;

import androidx.lifecycle.ViewModel;

import app.zenderen.support.TaskHolder;

/**
 * The member info screen's view model. api holds the API client (primary), the server's date
 * format (secondary) and the pending requests (tertiary).
 */
public class MemberViewModel extends ViewModel {
    public final TaskHolder api = new TaskHolder(11, (byte) 0);
}
