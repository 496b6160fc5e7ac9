/*
 * Builds the dialog from the dialog_message layout in onCreate, then fills it by one of two paths
 * chosen by type. bindMessage maps the key to a string resource, a confirm label and whether
 * cancel is shown. bindDeviceList turns the server's device rows into radio rows or plain text
 * rows. Both end in bindButtons, which wires the clicks and hands results to the optional listener
 * through deliver. The views exist only once onCreate has run, so messageKey, value, usage, list
 * and type have to be set before show.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.ui.adapter.CheckChangeListener;
import io.zenderen.zenderen.R;

/**
 * The app's notice and confirmation dialog. The message key picks the text and the buttons; the
 * value, when given, is put into the text (an e-mail, a date, a size). The confirm button hands
 * the dialog to the listener with BUTTON_POSITIVE; the cancel button only closes it. The device
 * list of the login (REGISTERED_DEVICE_LIST_RADIO_Y/N) hands the chosen device_no instead, 0 when
 * none is chosen, and stays open for the listener to close.
 */
public class MessageDialog extends Dialog {

    /** A message with one or two buttons. */
    public static final int TYPE_MESSAGE = 0;
    /** The list of the member's registered devices. */
    public static final int TYPE_DEVICE_LIST = 1;

    /**
     * TYPE_DEVICE_LIST is set only by the five-argument constructor; the other constructors set
     * TYPE_MESSAGE.
     */
    public int type;
    public Context context;
    public String messageKey;
    /** For ALREADY_MEMBER_IN_OTHER_APPS: the server's use_<app> flags ("Y"/"N"). */
    public JSONObject usage;
    /**
     * Used as a format argument through shown(), so null becomes an empty string, not the text
     * "null". It is also the fallback text for unknown keys.
     */
    public String value;
    /** For the device list: the server's device rows. */
    public JSONArray list;
    public DialogInterface.OnClickListener listener;
    /**
     * Null until onCreate runs; every bind method dereferences it.
     */
    public Views binding;

    /** The dialog's views. */
    public static final class Views {
        /**
         * The root is kept so callers can reach views beyond the named ones.
         */
        public final View root;
        public final TextView titleText;
        public final TextView messageText;
        public final ScrollView listScroll;
        public final LinearLayout listLayout;
        public final RadioGroup deviceGroup;
        public final LinearLayout confirmLayout;
        public final CheckBox confirmCheckBox;
        public final TextView confirmText;
        public final MaterialButton cancelButton;
        public final MaterialButton confirmButton;

        /**
         * A view missing from dialog_message leaves its field null, and the bind methods would
         * then throw on the first use.
         */
        Views(View root) {
            this.root = root;
            titleText = root.findViewById(R.id.messageTitle);
            messageText = root.findViewById(R.id.messageText);
            listScroll = root.findViewById(R.id.messageListScroll);
            listLayout = root.findViewById(R.id.messageListLayout);
            deviceGroup = root.findViewById(R.id.messageDeviceGroup);
            confirmLayout = root.findViewById(R.id.messageConfirmLayout);
            confirmCheckBox = root.findViewById(R.id.messageConfirmCheckBox);
            confirmText = root.findViewById(R.id.messageConfirmText);
            cancelButton = root.findViewById(R.id.messageCancelButton);
            confirmButton = root.findViewById(R.id.messageConfirmButton);
        }
    }

    /** The fields are set by the caller before show(). */
    public MessageDialog(Context context) {
        // This constructor sets no key or listener. With no key set, bindMessage falls through to
        // its default case.
        super(context);
        this.type = TYPE_MESSAGE;
        this.context = context;
    }

    public MessageDialog(Context context, String messageKey, DialogInterface.OnClickListener listener) {
        this(context, messageKey, null, listener);
    }

    /**
     * Fields are only stored here. Nothing is read until onCreate.
     */
    public MessageDialog(Context context, String messageKey, String value, DialogInterface.OnClickListener listener) {
        super(context);
        this.type = TYPE_MESSAGE;
        this.context = context;
        this.messageKey = messageKey;
        this.value = value;
        this.listener = listener;
    }

    /** The registered-device list of a login that hit the device limit; value is the nickname. */
    public MessageDialog(Context context, String messageKey, String value, JSONArray list, DialogInterface.OnClickListener listener) {
        // Only messageKey "REGISTERED_DEVICE_LIST_RADIO_Y" turns the list into selectable radio
        // rows. Any other key, null included, gives read-only rows.
        super(context);
        this.type = TYPE_DEVICE_LIST;
        this.context = context;
        this.messageKey = messageKey;
        this.value = value;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the platform requires for window features, so the
        // dialog shows with no system title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null, false);
        setContentView(root);
        binding = new Views(root);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // The width is 88% of the screen width in pixels, truncated: a 1080-px screen gives
            // (int) 950.4 = 950. The height follows the content.
            window.setLayout((int) (metrics.widthPixels * 0.88f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The choice depends on type alone; messageKey only picks text within each path.
        if (type == TYPE_DEVICE_LIST) {
            bindDeviceList();
        } else {
            bindMessage();
        }
    }

    /**
     * Formats the string resource with args. Calls with no args pass an empty array.
     */
    private String text(int id, Object... args) {
        return getContext().getResources().getString(id, args);
    }

    private String shown(String text) {
        return text == null ? "" : text;
    }

    private void bindMessage() {
        // A null key becomes "", which no case matches, so it reaches the default case.
        String key = messageKey == null ? "" : messageKey;
        int confirmLabel = R.string.btn_confirm;
        boolean withCancel = false;
        String message;
        // Each case sets the message, and may change the confirm label and withCancel; the buttons
        // are wired only after the switch.
        switch (key) {
            case "SESSION_EXPIRED":
                message = text(R.string.message_dialog_session_expired);
                break;
            case "OTHER_DEVICE_LOGOUT":
                message = text(R.string.message_dialog_other_device_logout);
                break;
            case "NO_EXIST_EMAIL":
                message = text(R.string.message_dialog_no_exist_email, shown(value));
                confirmLabel = R.string.message_dialog_sign_up;
                withCancel = true;
                break;
            case "ALREADY_MEMBER_IN_OTHER_APPS":
                message = text(R.string.message_dialog_member_in_other_apps, shown(value), memberApps());
                confirmLabel = R.string.message_dialog_continue;
                withCancel = true;
                // The member has to agree to use the account here before going on.
                binding.confirmLayout.setVisibility(View.VISIBLE);
                binding.confirmText.setText(R.string.message_dialog_member_in_other_apps_agree);
                binding.confirmCheckBox.setOnCheckedChangeListener(new CheckChangeListener(3, this));
                binding.confirmButton.setEnabled(false);
                break;
            case "RELEASE_NOT_YET":
                message = text(R.string.message_dialog_release_not_yet, shown(value));
                break;
            case "VOICECARD_SPECIAL_DATE":
                message = text(R.string.message_dialog_voicecard_special_date, shown(value));
                break;
            case "DUPLICATE_CONTENT":
                message = text(R.string.message_dialog_duplicate_content);
                break;
            case "CAPTURE_WARNING":
                message = text(R.string.message_dialog_capture_warning);
                break;
            case "CONFIRM_LOGOUT":
                message = text(R.string.message_dialog_confirm_logout);
                confirmLabel = R.string.message_dialog_logout;
                withCancel = true;
                break;
            case "CONFIRM_DELETE":
                message = text(R.string.message_dialog_confirm_delete);
                confirmLabel = R.string.message_dialog_remove;
                withCancel = true;
                break;
            case "CONFIRM_REMOVE_DOWNLOADS":
                message = text(R.string.message_dialog_confirm_remove_downloads);
                confirmLabel = R.string.message_dialog_remove;
                withCancel = true;
                break;
            case "CONFIRM_HIDE":
                message = text(R.string.message_dialog_confirm_hide);
                confirmLabel = R.string.message_dialog_hide;
                withCancel = true;
                break;
            case "CONFIRM_CANNOT_DELETE":
                message = text(R.string.message_dialog_cannot_delete);
                break;
            case "NOT_SUPPORTED_LINK":
                message = text(R.string.message_dialog_not_supported_link);
                break;
            case "AUDIO_NOT_DOWNLOADED":
                message = text(R.string.message_dialog_audio_not_downloaded);
                break;
            case "ALBUM_DOWNLOAD":
                message = text(R.string.message_dialog_album_download, shown(value));
                confirmLabel = R.string.message_dialog_download;
                withCancel = true;
                break;
            default:
                // Unknown keys show the value if one was given, or else the key itself. For
                // example, key "X" with value null shows "X".
                message = value != null ? value : key;
                break;
        }
        binding.messageText.setText(message);
        // With withCancel false, the cancel button is neither made visible nor given a listener
        // here, so its state is whatever the layout declares.
        bindButtons(confirmLabel, withCancel);
    }

    /** The names of the other apps the e-mail is a member of, one per line. */
    private String memberApps() {
        StringBuilder names = new StringBuilder();
        // With no usage object, the list is empty, and the message gets "" as that format
        // argument.
        if (usage == null) {
            return "";
        }
        // apps and labels are parallel arrays of the same length; index i pairs a use_ flag with
        // its display name.
        String[] apps = {"zenderen", "yg", "jyp", "fnc", "wakeone", "fanding", "gd", "theblacklabel", "ldh", "starship", "a2o"};
        int[] labels = {R.string.app_name, R.string.app_name_yg, R.string.app_name_jyp, R.string.app_name_fnc,
                R.string.app_name_wakeone, R.string.app_name_fanding, R.string.app_name_gd,
                R.string.app_name_theblacklabel, R.string.app_name_ldh, R.string.app_name_starship, R.string.app_name_a2o};
        for (int i = 0; i < apps.length; i++) {
            // optString gives "" for a missing flag, so only present flags reading Y, in either
            // case, count. With use_yg "y" and use_ldh "Y", the result is "• <yg name>\n• <ldh
            // name>", in array order.
            if (usage.optString("use_" + apps[i]).toUpperCase(Locale.ROOT).equals("Y")) {
                // A newline goes before every entry except the first, so the text has no leading
                // or trailing blank line.
                if (names.length() > 0) {
                    names.append('\n');
                }
                names.append("• ").append(text(labels[i]));
            }
        }
        return names.toString();
    }

    private void bindDeviceList() {
        // The exact key string decides both the row kind and the confirm label further down.
        boolean canDelete = "REGISTERED_DEVICE_LIST_RADIO_Y".equals(messageKey);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.message_dialog_devices_title);
        binding.messageText.setText(text(canDelete ? R.string.message_dialog_devices_delete
                : R.string.message_dialog_devices_contact, shown(value)));
        binding.listScroll.setVisibility(View.VISIBLE);
        ArrayList<Integer> deviceNos = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                // Entries that are not JSON objects are skipped without a row.
                JSONObject device = list.optJSONObject(i);
                if (device == null) {
                    continue;
                }
                // Missing fields become "", so a row can show blank parts but never "null".
                String label = text(R.string.message_dialog_device_row, device.optString("device_name"),
                        device.optString("os"), device.optString("recent_logindate"));
                // Only a use value equal to Y, in either case, adds the in-use note.
                if ("Y".equalsIgnoreCase(device.optString("use"))) {
                    label = label + " " + text(R.string.message_dialog_device_in_use);
                }
                if (canDelete) {
                    RadioButton row = new RadioButton(getContext());
                    // A generated id lets the RadioGroup track and report which row is checked,
                    // since getCheckedRadioButtonId returns ids.
                    row.setId(View.generateViewId());
                    row.setText(label);
                    row.setTextColor(getContext().getColor(R.color.white_80));
                    // The device_no is stored as an Integer tag for selectedDeviceNo to read back.
                    // optInt gives 0 when the field is missing.
                    row.setTag(device.optInt("device_no"));
                    binding.deviceGroup.addView(row);
                    deviceNos.add(device.optInt("device_no"));
                } else {
                    TextView row = new TextView(getContext());
                    row.setText(label);
                    row.setTextColor(getContext().getColor(R.color.white_80));
                    // setPadding takes raw pixels, so this is 8 px, not 8 dp.
                    row.setPadding(0, 8, 0, 8);
                    binding.listLayout.addView(row);
                }
            }
        }
        // Both variants show the cancel button, labelled close, and it only dismisses.
        bindButtons(canDelete ? R.string.message_dialog_unregister : R.string.message_dialog_contact, true);
    }

    /** The device_no of the chosen row, 0 when no row is chosen. */
    private int selectedDeviceNo() {
        int checked = binding.deviceGroup.getCheckedRadioButtonId();
        // NO_ID is what the group reports when no row has been checked yet. That maps to 0 for the
        // listener.
        if (checked == View.NO_ID) {
            return 0;
        }
        View row = binding.deviceGroup.findViewById(checked);
        // A row without an Integer tag also yields 0.
        return row != null && row.getTag() instanceof Integer ? (Integer) row.getTag() : 0;
    }

    private void bindButtons(int confirmLabel, boolean withCancel) {
        binding.confirmButton.setText(confirmLabel);
        binding.confirmButton.setOnClickListener(v -> {
            // The device list does not dismiss on confirm; the listener decides whether to close
            // it.
            if (type == TYPE_DEVICE_LIST) {
                if ("REGISTERED_DEVICE_LIST_RADIO_Y".equals(messageKey)) {
                    // The device_no itself is passed as the listener's which argument, 0 when no
                    // row is chosen.
                    deliver(selectedDeviceNo());
                } else {
                    deliver(DialogInterface.BUTTON_POSITIVE);
                }
                return;
            }
            // The dialog is dismissed before the listener runs, so the listener sees a closed
            // dialog and may open another.
            dismiss();
            deliver(DialogInterface.BUTTON_POSITIVE);
        });
        if (withCancel) {
            binding.cancelButton.setVisibility(View.VISIBLE);
            binding.cancelButton.setText(type == TYPE_DEVICE_LIST ? R.string.message_dialog_close : R.string.btn_cancel);
            // Cancel never calls the listener; callers learn nothing from it unless they set their
            // own dismiss listener.
            binding.cancelButton.setOnClickListener(v -> dismiss());
        }
    }

    private void deliver(int which) {
        // Without a listener, a confirm just closes a message dialog, and does nothing at all on
        // the device list.
        if (listener != null) {
            listener.onClick(this, which);
        }
    }
}
