/*
 * Reacts to LiveData updates in one of three ways, chosen by an integer kind fixed at
 * construction. Kind 1 saves a non-null UserForm through AppConfig, kind 2 copies a Boolean into
 * the static CardLayoutHelper.isActive flag, and kind 0 receives a UserForm. Each branch casts the
 * payload to the type it expects, so an observer must only be registered on a LiveData of that
 * type.
 */
package app.listener;

import androidx.lifecycle.Observer;

import config.AppConfig;
import config.CardLayoutHelper;
import com.google.android.material.appbar.AppBarLayout;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.UserForm;

import java.util.ArrayList;

public final class AlbumLiveDataObserver implements Observer {

    /**
     * Selects the branch onChanged takes; a value other than 0, 1 or 2 matches no case, so changes
     * are ignored.
     */
    public final int kind;

    public AlbumLiveDataObserver(int i) {
        this.kind = i;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                UserForm userForm = (UserForm) obj;
                int flag = AlbumRegisterActivity.INITIAL_VALUE;
                // LiveData can deliver null, and a null form is skipped so nothing is saved.
                if (userForm != null) {
                    AppConfig.getInstance().getClass();
                    AppConfig.saveUserForm(userForm);
                }
                break;
            case 2:
                Boolean bool = (Boolean) obj;
                AppBarLayout navLayout = MainActivity.infoPanel;
                CardLayoutHelper updater = CardLayoutHelper.getInstance();
                updater.getClass();
                // The field is static, so the value is shared by every reader of CardLayoutHelper
                // rather than held per instance.
                CardLayoutHelper.isActive = bool;
                break;
            /* Not built: the default kind serves io.zenderen.zenderen.activity.OfflineAlbumListActivity, left out of the build (audio, over budget).
            default:
                Boolean bool2 = (Boolean) obj;
                int flag2 = OfflineAlbumListActivity.DEFAULT_MODE;
                updater = CardLayoutHelper.getInstance();
                updater.getClass();
                CardLayoutHelper.isActive = bool2;
                break;
            */
            case 0:
                UserForm user = (UserForm) obj;
                int flag3 = AlbumRegisterActivity.INITIAL_VALUE;
                if (user != null) {
                    ArrayList sections = user.joinTypes;
                    sections.isEmpty();
                    ArrayList items = user.joinTypes;
                    items.isEmpty();
                }
        }
    }

    /**
     * The registration screen uses this constructor; it keeps no reference to the activity and
     * always takes the kind 0 branch.
     */
    public AlbumLiveDataObserver(AlbumRegisterActivity activity) {
        this.kind = 0;
    }

}
