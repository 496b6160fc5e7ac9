package core;

import android.content.DialogInterface;

import app.task.DispatchTask;
import app.zenderen.parse.TaggedDelegate;

/**
 * Button handler of the scanner's dialogs (kind 7): the dialog closes and the scanner of the
 * delegate's activity starts reading codes again.
 */
public final class ActionHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final TaggedDelegate delegate;

    public ActionHandler(int kind, TaggedDelegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new DispatchTask(7, delegate).run();
    }
}
