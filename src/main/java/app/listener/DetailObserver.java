package app.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.StatusViewModel;

/**
 * The observer that a detail screen's header hands its next load on to, with the value the header
 * was bound from. Kind 4 (the album detail, ScreenObserver kind 7): the album's contents go to the
 * activity's StatusViewModel, where the detail's pages read them: the album as loadingState and
 * its cards as errorState (RecyclerFragment's list, the info page's track list).
 */
public final class DetailObserver implements Observer {
    public final int kind;
    public final Fragment target;
    public final Object value;

    public DetailObserver(int kind, Fragment target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onChanged(Object contents) {
        // Kind 4 is the only kind the app creates.
        StatusViewModel status = new ViewModelProvider(target.requireActivity()).get(StatusViewModel.class);
        status.loadingState.setValue(value);
        status.errorState.setValue(contents);
    }
}
