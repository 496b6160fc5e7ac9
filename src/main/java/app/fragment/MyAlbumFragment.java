package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.internal.sql.AppUtils;

import app.listener.ActionObserver;
import app.ui.ShareHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import viewmodels.ListViewModel;

import java.util.ArrayList;

/**
 * The "new my album" dialog (tag myAlbumAddDialog): a name (required) and a memo. The album is
 * created with postMyAlbum (answer: ActionObserver kind 6). Cards handed in as the argument
 * listCardNo ("1001,1002", empty for none) are added to the new album at once. Either way the dialog
 * closes and the list reloads with the new album (the add-track screen that opened next is left out
 * of the build).
 */
public class MyAlbumFragment extends DialogFragment {
    /** The views of the dialog. */
    public static final class Views {
        public AppCompatEditText input;
        public AppCompatEditText memoInput;
        public Button confirmButton;
        public Button cancelButton;
    }

    public Views binding;
    public Activity activity;
    public ListViewModel repository;
    /** Told when the album has been created (the library list reloads). */
    public ShareHolder onAddListener;
    /** Handed to the add-track screen, which opens the new album once tracks are added. */
    public ShareHolder shareHolder;
    public final ArrayList<Integer> pending = new ArrayList<>();
    public ActionObserver observer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
        shareHolder = onAddListener;
        pending.clear();
        String cards = getArguments() != null ? getArguments().getString("listCardNo", "") : "";
        for (String card : cards.split(",")) {
            if (!card.trim().isEmpty()) {
                pending.add(Integer.parseInt(card.trim()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "마이앨범_생성", "MyAlbumAdd");
        Context context = requireContext();
        binding = new Views();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) AppUtils.dpToPx(context, 20.0f);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(R.string.my_album_add_title);
        layout.addView(title);
        binding.input = new AppCompatEditText(context);
        binding.input.setHint(R.string.my_album_name_hint);
        binding.input.setSingleLine(true);
        layout.addView(binding.input);
        binding.memoInput = new AppCompatEditText(context);
        binding.memoInput.setHint(R.string.my_album_memo_hint);
        binding.memoInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        layout.addView(binding.memoInput);
        LinearLayout buttons = new LinearLayout(context);
        binding.cancelButton = new Button(context);
        binding.cancelButton.setText(R.string.confirm_cancel);
        binding.cancelButton.setOnClickListener(v -> dismiss());
        buttons.addView(binding.cancelButton);
        binding.confirmButton = new Button(context);
        binding.confirmButton.setText(R.string.my_album_add_create);
        binding.confirmButton.setOnClickListener(v -> create());
        buttons.addView(binding.confirmButton);
        layout.addView(buttons);
        return layout;
    }

    /** A name is required: a blank one is refused with a message and nothing is sent. */
    public final void create() {
        String name = String.valueOf(binding.input.getText()).trim();
        String memo = String.valueOf(binding.memoInput.getText()).trim();
        if (name.isEmpty()) {
            AppUtils.showToast(activity, getResources().getString(R.string.my_album_name_empty));
            return;
        }
        binding.confirmButton.setEnabled(false);
        observer = new ActionObserver(6, this);
        repository.createMyAlbum(name, memo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** The album is made: the dialog closes and the list is told. */
    public final void updateAlbum() {
        if (onAddListener != null) {
            onAddListener.reload();
        }
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public final void startAlbumActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (observer != null) {
            observer.dispose();
        }
        super.onDestroy();
    }
}
