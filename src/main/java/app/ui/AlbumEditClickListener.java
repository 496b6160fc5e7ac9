/*
 * Dispatches clicks on the album edit screen to an action chosen by the type given at
 * construction. Types 0 and 1 both toggle selection mode. Type 2 deletes checked items from the
 * list and then on the server. Type 3 opens a three-option dialog. Any other type opens the image
 * picker. Every value read or changed lives on the fragment or in its static lists.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import app.api.ApiService;
import app.args.ArgsMapper;
import app.callback.ViewModelFactoryHolder;
import app.config.AppConfig;
import app.config.AppConstants;
import app.dialog.DialogHelper;
import app.listener.DialogActionClickListener;
import app.ui.listeners.MyAlbumRepository;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.models.ContentItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlbumEditClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own cases, and anything else opens the picker.
     */
    public final int type;
    public final MyAlbumEditFragment fragment;

    public AlbumEditClickListener(MyAlbumEditFragment myAlbumEditFragment, int i) {
        this.type = i;
        this.fragment = myAlbumEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyAlbumEditFragment myAlbumEditFragment = this.fragment;
        switch (this.type) {
            case 0:
                ArrayList arrayList = MyAlbumEditFragment.selectedImages;
                myAlbumEditFragment.toggleSelectionMode();
                return;
            case 1:
                ArrayList arrayList2 = MyAlbumEditFragment.selectedImages;
                myAlbumEditFragment.toggleSelectionMode();
                return;
            case 2:
                ArrayList arrayList3 = MyAlbumEditFragment.selectedImages;
                ArrayList removedIds = new ArrayList();
                // Walks the list from the end, so removing an index does not shift positions still
                // to be visited. Each removed item's duration is kept as its id, and the adapter
                // is told the removed position. Example: with five items and checked items at 1
                // and 3, position 3 is removed and then position 1, leaving three items.
                for (int size = myAlbumEditFragment.items.size() - 1; size >= 0; size--) {
                    if (((ContentItem) myAlbumEditFragment.items.get(size)).completed) {
                        removedIds.add(Integer.valueOf(((ContentItem) myAlbumEditFragment.items.get(size)).duration));
                        myAlbumEditFragment.items.remove(size);
                        myAlbumEditFragment.adapter.l(size);
                    }
                }
                // An emptied list gets its counters, flag and select-all check reset here, because
                // the loop below has no items to visit.
                if (myAlbumEditFragment.items.isEmpty()) {
                    myAlbumEditFragment.selectedCount = 0;
                    myAlbumEditFragment.allSelected = false;
                    myAlbumEditFragment.hasSelection = false;
                    myAlbumEditFragment.binding.selectAllCheck.setChecked(false);
                }
                // Every remaining item is unchecked and the count cleared, so no selection
                // survives the delete.
                Iterator it = myAlbumEditFragment.items.iterator();
                while (it.hasNext()) {
                    ((ContentItem) it.next()).completed = false;
                    myAlbumEditFragment.selectedCount = 0;
                    myAlbumEditFragment.allSelected = false;
                }
                // The list is refreshed before the request is sent, so the screen does not wait
                // for the server.
                myAlbumEditFragment.updateSelectionUi();
                myAlbumEditFragment.adapter.g();
                // Ids go out in reverse list order, for example "12,5". If nothing was checked,
                // the string is empty and the request is still made.
                String joinedIds = TextUtils.join(",", removedIds);
                MyAlbumRepository repository = myAlbumEditFragment.viewModel.repository;
                String language = AppConstants.language;
                String carrier = AppConstants.carrier;
                String mcc = AppConstants.mcc;
                String connection = com.google.gson.internal.sql.a_2.I();
                String token = ArgsMapper.getToken();
                ((ApiService) repository.api).deleteMyAlbumItems("DEMOCLIENT", "a", "1.1.8", language, carrier, mcc, connection, token, joinedIds).s(new ViewModelFactoryHolder(11, myAlbumEditFragment));
                return;
            case 3:
                ArrayList arrayList4 = MyAlbumEditFragment.selectedImages;
                // The three resource strings become the dialog entries, and
                // DialogActionClickListener with type 8 handles the chosen entry.
                String[] strArr = {myAlbumEditFragment.o().getString(2132017970), myAlbumEditFragment.o().getString(2132017972), myAlbumEditFragment.o().getString(2132017938)};
                AlertDialog.Builder builder = new AlertDialog.Builder(myAlbumEditFragment.activity);
                AlertDialog.Builder items = builder.setItems(strArr, new DialogActionClickListener(8, myAlbumEditFragment));
                items.create().show();
                return;
            default:
                ArrayList arrayList5 = MyAlbumEditFragment.selectedImages;
                DialogHelper dialogHelper = myAlbumEditFragment.dialogHelper;
                Activity activity = myAlbumEditFragment.activity;
                ArrayList arrayList6 = MyAlbumEditFragment.selectedImages;
                ArrayList arrayList7 = MyAlbumEditFragment.selectedImageUris;
                AppConfig.getInstance();
                String albumName = AppConfig.albumName;
                // The picker receives the activity, the fragment, both static selection lists, and
                // the album name stored in AppConfig.
                DialogHelper.showPicker(activity, myAlbumEditFragment, arrayList6, arrayList7, albumName);
                return;
        }
    }
}
