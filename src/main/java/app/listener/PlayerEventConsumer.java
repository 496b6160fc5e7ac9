/*
 * Handles the response to a play request for one Product. When AppUtils reports the success code,
 * it posts an ItemHolder and a ProductHolder wrapping that product on the default EventBus, and
 * kind 0 also posts a Section for the current language. A response without the success code
 * produces no events.
 */
package app.listener;

import app.api.ApiResponse;
import config.AppConfig;
import util.AppUtils;

import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.models.ItemHolder;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.ProductHolder;
import io.zenderen.zenderen.models.Section;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class PlayerEventConsumer implements Consumer {

    public final int kind;
    public final Product item;

    /**
     * The same Product instance is wrapped in every event posted, so subscribers share it.
     */
    public PlayerEventConsumer(Product track, int kind) {
        this.kind = kind;
        this.item = track;
    }

    @Override
    public final void accept(Object response) {
        Product track = this.item;
        ApiResponse playResponse = (ApiResponse) response;
        switch (this.kind) {
            // Although the default label comes first in the switch, only kinds other than 0 land
            // here.
            default:
                if (AppUtils.isResponseCode00(playResponse)) {
                    EventBus.getDefault().post(new ItemHolder(track));
                    EventBus.getDefault().post(new ProductHolder(track));
                }
                break;
            case 0:
                ArrayList languageCodes = PlaylistActivity.languageCodes;
                if (AppUtils.isResponseCode00(playResponse)) {
                    EventBus.getDefault().post(new ItemHolder(track));
                    EventBus.getDefault().post(new ProductHolder(track));
                    EventBus eventBus = EventBus.getDefault();
                    AppConfig appConfig = AppConfig.getInstance();
                    appConfig.getClass();
                    String lang = AppConfig.getLanguage();
                    eventBus.post(new Section(lang));
                }
        }
    }

}
