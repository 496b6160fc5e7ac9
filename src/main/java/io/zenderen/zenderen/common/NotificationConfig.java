package io.zenderen.zenderen.common;

import android.content.Context;

/**
 * Resources of the download notifications: the channel's name and description and the icons of the
 * download states. AppController.initConfig fills it once; MyDownload reads it.
 */
public final class NotificationConfig {
    public final Context context;
    public int channelNameId;
    public int channelDescriptionId;
    public int downloadIconId;
    public int pauseIconId;
    public int playIconId;
    public int cancelIconId;
    public int doneIconId;

    public NotificationConfig(Context context) {
        this.context = context;
    }
}
