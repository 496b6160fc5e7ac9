/*
 * Combines four small callbacks in one object, whose behaviour depends on the kind, target and
 * value given at construction. As a ViewCommand it passes value to a SideSheetBehavior target. As
 * an EventInvoker it reports a playback state or an item event to a PlayerEventListener. As an Rx
 * Consumer it either sets a Product's play state and posts a language Section on the EventBus, or
 * resolves a library future and sends its result, or an error result, to a browser callback. Each
 * method casts target without checking, so the target must match the method that will be called.
 */
package app.listener;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.View;

import app.accessibility.ViewCommand;
import app.api.ApiResponse;
import app.common.MediaItemSource;
import app.common.PlayerEventListener;
import app.concurrent.ResultFuture;
import app.config.AppConfig;
import app.media.EventInvoker;
import app.media.Interceptor;
import app.media.MediaLog;
import app.playback.PlaybackInfo;
import app.session.BrowseResult;
import app.session.BrowserCallback;
import app.session.BrowserController;
import app.session.ResultError;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.gson.internal.sql.a_2;

import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Section;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

public final class MixedResultCallback implements Consumer, EventInvoker, Interceptor, ViewCommand {

    /**
     * Chooses the branch in invoke and accept; perform does not read it.
     */
    public final int kind;
    public final Object target;
    /**
     * The integer handed to whichever call the branch makes: the side sheet's argument, the
     * listener's first parameter, the product's playState, or the first argument of sendResult.
     */
    public final int value;

    public MixedResultCallback(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final boolean perform(View view) {
        ((SideSheetBehavior) this.target).w(this.value);
        return true;
    }

    @Override
    public final void invoke(Object obj) {
        int mode = this.kind;
        PlayerEventListener remoteCallable = (PlayerEventListener) obj;
        switch (mode) {
            case 1:
                // Kind 1 expects a PlaybackInfo target and sends its state together with value;
                // every other kind expects a MediaItemSource target.
                remoteCallable.onInfoChanged(((PlaybackInfo) this.target).state, this.value);
                break;
            default:
                MediaItemSource browserCallback = (MediaItemSource) this.target;
                remoteCallable.onItemEvent(this.value, browserCallback);
        }
    }

    @Override
    public final void accept(Object obj) {
        int flag = this.value;
        Object playlistObj = this.target;
        switch (this.kind) {
            case 0:
                ApiResponse response = (ApiResponse) obj;
                ArrayList languageCodes = PlaylistActivity.languageCodes;
                Product playlistItem = (Product) playlistObj;
                // The product is changed in place, so every holder of the same Product sees the
                // new play state; the API response itself is not inspected.
                playlistItem.playState = flag;
                EventBus eventBus = EventBus.getDefault();
                AppConfig appConfig = AppConfig.getInstance();
                appConfig.getClass();
                String lang = AppConfig.getLanguage();
                // After the play state changes, a Section for the current language is posted to
                // the default EventBus.
                eventBus.post(new Section(lang));
                break;
            default:
                BrowserController controller = (BrowserController) playlistObj;
                Future libraryFuture = (ResultFuture) obj;
                BrowseResult session;
                try {
                    // get() blocks the calling thread until the future has completed.
                    session = (BrowseResult) libraryFuture.get();
                    a_2.q(session, "LibraryResult must not be null");
                } catch (CancellationException e) {
                    MediaLog.warn("MediaSessionStub", "Library operation cancelled", e);
                    String str = BrowseResult.fieldKey;
                    ResultError error = new ResultError(1,Bundle.EMPTY,"no error message provided");
                    session = new BrowseResult(error.code, SystemClock.elapsedRealtime(),error);
                } catch (ExecutionException | InterruptedException e) {
                    MediaLog.warn("MediaSessionStub", "Library operation failed", e);
                    String str = BrowseResult.fieldKey;
                    ResultError error = new ResultError(-1,Bundle.EMPTY,"no error message provided");
                    session = new BrowseResult(error.code, SystemClock.elapsedRealtime(),error);
                }
                // A RemoteException while sending is only logged; the browser then receives
                // nothing for this request.
                try {
                    BrowserCallback browser = controller.callback;
                    browser.sendResult(flag, session);
                } catch (RemoteException e) {
                    MediaLog.warn("MediaSessionStub","Failed to send result to browser " + controller, e);
                }
        }
    }

}
