/*
 * Turns a tap on an album option into a second bottom sheet. onClick dismisses the sheet it was
 * given, then opens a new themed sheet and wires its views. The close button and the first row
 * only dismiss the new sheet, while the second row hands the fragment, the new sheet, the channel
 * and the stored position to an OptionClickListener.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener.DialogDismissListener;
import app.sheet.BottomSheet;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Channel;

import java.util.ArrayList;

public final class AlbumOptionClickListener implements View.OnClickListener {
    public final AlbumListFragment fragment;
    public final BottomSheet dialog;
    public final Context context;
    public final Channel channel;
    public final int position;

    public AlbumOptionClickListener(AlbumListFragment albumListFragment, BottomSheet bottomSheet, Context context, Channel channel, int i) {
        fragment = albumListFragment;
        dialog = bottomSheet;
        this.context = context;
        this.channel = channel;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = AlbumListFragment.items;
        final AlbumListFragment albumListFragment = this.fragment;
        albumListFragment.getClass();
        // The old sheet is dismissed before the new one is built and shown, so only the new sheet
        // stays on screen.
        this.dialog.dismiss();
        final BottomSheet sheet = new BottomSheet(this.context, 2132082986);
        sheet.setContentView(2131558456);
        sheet.show();
        // Views are looked up only after setContentView and show. Each may be null if the layout
        // lacks it, so every listener is attached behind a null check.
        final ConstraintLayout constraintLayout = (ConstraintLayout)sheet.findViewById(2131362529);
        final ConstraintLayout constraintLayout2 = (ConstraintLayout)sheet.findViewById(2131362556);
        AppCompatImageButton btnClose = (AppCompatImageButton)sheet.findViewById(2131362368);
        
        if (btnClose != null) {
            btnClose.setOnClickListener(new DialogDismissListener(5, sheet));
        }
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(new DialogDismissListener(6, sheet));
        }
        
        if (constraintLayout2 != null) {
            constraintLayout2.setOnClickListener(new OptionClickListener(albumListFragment, sheet, this.channel, this.position, 0));
        }
    }
}
