/*
 * Handles callbacks for the album edit screen, and the int given at construction picks which
 * branch g runs. sendSelectionRequest may first reset the stored album name, then posts the
 * current item order to the API as a comma-separated list of each item's duration field. g passes
 * a picked Uri or a picker result to the fragment's startCrop, and turns a crop result into a
 * multipart upload. k watches the window insets for keyboard visibility. Each network observer is
 * stored on the fragment as loadObserver, and results are observed on the Android main thread.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import app.adapter.SelectionListener;
import app.api.ApiService;
import app.args.ArgsMapper;
import app.config.AppConfig;
import app.config.AppConstants;
import app.listener.LoggingSingleObserver;
import app.log.LogUtil;
import app.ui.listeners.MyAlbumRepository;
import app.viewmodel.MyAlbumViewModel;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

public final class AlbumEditCallback implements f.b_2, SelectionListener, R.o_2 {
    /**
     * Selects the branch in g: 0 handles a crop result, 3 a picked Uri, and any other value a
     * picker result. sendSelectionRequest and k ignore it.
     */
    public final int type;
    public final MyAlbumEditFragment fragment;

    public AlbumEditCallback(MyAlbumEditFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // app.adapter.SelectionListener
    public void sendSelectionRequest(int i) {
        ArrayList arrayList = MyAlbumEditFragment.selectedImages;
        MyAlbumEditFragment myAlbumEditFragment = this.fragment;
        // When the stored album name is not the resource string compared here, the title input
        // gets a second resource string and the stored name is set to the first one, so the next
        // call skips this reset.
        if (!AppConfig.getInstance().albumName.equals(myAlbumEditFragment.o().getString(2132017965))) {
            myAlbumEditFragment.binding.titleInput.setText(myAlbumEditFragment.o().getString(2132018050));
            AppConfig.getInstance();
            AppConfig.albumName = myAlbumEditFragment.o().getString(2132017965);
        }
        // Collects the duration field of every item in current list order. For example, items with
        // durations 7, 3 and 9 are sent as "7,3,9".
        ArrayList itemIds = new ArrayList();
        Iterator it = myAlbumEditFragment.items.iterator();
        while (it.hasNext()) {
            itemIds.add(Integer.valueOf(((ContentItem) it.next()).duration));
        }
        MyAlbumViewModel viewModel = myAlbumEditFragment.viewModel;
        String joinedIds = TextUtils.join(",", itemIds);
        MyAlbumRepository repository = viewModel.repository;
        String language = AppConstants.language;
        String carrier = AppConstants.carrier;
        String mcc = AppConstants.mcc;
        String connection = com.google.gson.internal.sql.a_2.I();
        String token = ArgsMapper.getToken();
        // The request uses the shared AppConstants values, the connection string and the token
        // from ArgsMapper, alongside fixed client fields.
        Single single = ((ApiService) repository.api).updateMyAlbumOrder("DEMOCLIENT", "a", "1.1.8", language, carrier, mcc, connection, token, joinedIds).d(Schedulers.b)
                .b(AndroidSchedulers.mainThread());
        // The response goes to a LoggingSingleObserver, and that observer replaces any earlier
        // loadObserver on the fragment.
        LoggingSingleObserver observer = new LoggingSingleObserver(1);
        single.subscribe(observer);
        myAlbumEditFragment.loadObserver = observer;
    }

    // 0: cropped image result, 3: picked image Uri, otherwise: picker result
    @Override
    public void g(Object obj) {
        MyAlbumEditFragment myAlbumEditFragment = this.fragment;
        switch (this.type) {
            // The loading dialog is hidden first, so it closes even when the result is rejected or
            // has no output Uri.
            case 0:
                {
                    f.a_2 result = (f.a_2) obj;
                    ArrayList arrayList = MyAlbumEditFragment.selectedImages;
                    myAlbumEditFragment.loadingDialog.hide();
                    // Nothing is uploaded unless t equals -1, the Intent is present, and the
                    // output Uri has a non-null path.
                    if (result.t == -1) {
                        Intent data = result.v;
                        if (data != null) {
                            Uri outputUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                            if (outputUri != null && outputUri.getPath() != null) {
                                File file = new File(outputUri.getPath());
                                // The cropped file is exposed through the FileProvider authority,
                                // which is the package name plus ".fileprovider". That Uri is
                                // passed with the activity to a_2.P, and the File it returns is
                                // the one uploaded.
                                Uri uri = FileProvider.getUriForFile(myAlbumEditFragment.P(), myAlbumEditFragment.P().getPackageName() + ".fileprovider", file);
                                android.support.v4.media.session.u_2 builder = new android.support.v4.media.session.u_2(1);
                                builder.H(E8.w_2.f);
                                String os = AppConstants.os;
                                // The form repeats the client fields sent by the other API calls,
                                // and adds the private flag and this album's number.
                                builder.d("os", "a");
                                builder.d("app", "DEMOPLATFORM");
                                builder.d("version", "1.1.8");
                                builder.d("lang", AppConstants.language);
                                builder.d("carrier", AppConstants.carrier);
                                builder.d("mcc", AppConstants.mcc);
                                builder.d("connection", com.google.gson.internal.sql.a_2.I());
                                AppConfig.getInstance();
                                builder.d("private", AppConfig.getPrivateFlag());
                                builder.d("my_album_no", Integer.toString(myAlbumEditFragment.albumNo));
                                // If an IOException is thrown here, its message is logged and the
                                // request below is still built and sent, without the image part.
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    File imageFile = com.google.gson.internal.sql.a_2.P(myAlbumEditFragment.activity, uri);
                                    String name = imageFile.getName();
                                    Pattern pattern = E8.u_2.d;
                                    E8.u_2 mediaType = J2.f_2.N("multipart/form-data");
                                    builder.h("image", name, new E8.A_2(mediaType, imageFile, 0));
                                } catch (IOException e) {
                                    String message = e.getMessage();
                                    Objects.requireNonNull(message);
                                    LogUtil.error(message);
                                }
                                MyAlbumViewModel viewModel = myAlbumEditFragment.viewModel;
                                E8.w_2 body = builder.n();
                                Single single = ((ApiService) viewModel.repository.api).uploadMyAlbumImage(body).d(Schedulers.b).b(AndroidSchedulers.mainThread());
                                // AlbumEditObserver with type 0 receives the upload response and
                                // becomes the fragment's loadObserver.
                                AlbumEditObserver observer = new AlbumEditObserver(myAlbumEditFragment, 0);
                                single.subscribe(observer);
                                myAlbumEditFragment.loadObserver = observer;
                            }
                        }
                    }
                    return;
                }
            // A null Uri is ignored. Otherwise cropping starts at once, so this path also ends in
            // the crop result and upload above.
            case 3:
                {
                    Uri uri = (Uri) obj;
                    ArrayList arrayList = MyAlbumEditFragment.selectedImages;
                    if (uri != null) {
                        myAlbumEditFragment.startCrop(uri);
                    }
                    return;
                }
            // Uses the same -1 check as the crop result. The picker Intent's data Uri is only sent
            // to startCrop when both the Intent and its data are non-null.
            default:
                {
                    f.a_2 result = (f.a_2) obj;
                    ArrayList arrayList = MyAlbumEditFragment.selectedImages;
                    if (result.t == -1) {
                        Intent data = result.v;
                        if (data != null && data.getData() != null) {
                            myAlbumEditFragment.startCrop(data.getData());
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public R.w0_2 k(View view, R.w0_2 windowInsets) {
        ArrayList arrayList = MyAlbumEditFragment.selectedImages;
        MyAlbumEditFragment myAlbumEditFragment = this.fragment;
        // 8 is the IME inset type
        boolean imeVisible = windowInsets.a.f(8).d > 0;
        // Only a change of state is acted on, so repeated insets with the same keyboard state do
        // nothing.
        if (myAlbumEditFragment.keyboardVisible != imeVisible) {
            myAlbumEditFragment.keyboardVisible = imeVisible;
            // Focus is cleared only when the keyboard closes while the name or memo input holds
            // focus. Opening the keyboard just updates the flag.
            if (!imeVisible && (myAlbumEditFragment.binding.nameInput.hasFocus() || myAlbumEditFragment.binding.memoInput.hasFocus())) {
                myAlbumEditFragment.updateFocus(null);
            }
        }
        // The insets are returned unchanged, so this listener does not consume them.
        return windowInsets;
    }
}
