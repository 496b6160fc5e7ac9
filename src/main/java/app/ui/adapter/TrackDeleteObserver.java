/*
 * Handles the server reply to deleting one track. On success it drops the entry from the shared
 * list, calls AccountViewModel.updatePlan with MINUS, passes the position to the owner's adapter
 * and sets AppConfig.needsRefresh. Other replies only show a dialog or a message, and errors are
 * only logged.
 */
package app.ui.adapter;

import app.api.ApiResponse;
import app.util.AppUtils;
import config.AppConfig;
import io.zenderen.zenderen.R;
import viewmodels.AccountViewModel;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.ArrayList;

public final class TrackDeleteObserver extends DisposableSingleObserver {
    public final TrackListHost owner;
    public final ArrayList items;
    public final int position;
    public final AccountViewModel callback;

    public TrackDeleteObserver(TrackListHost owner, ArrayList items, int position, AccountViewModel callback) {
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        Log.d("TAG_APP", "onError : " + e.getMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        // The 05 check runs first, so an expired session shows the dialog and never the toast.
        if (AppUtils.isResponseCode05(response)) {
            AppUtils.showSessionExpiredDialog(this.owner.context);
        } else if (!AppUtils.isResponseCode00(response)) {
            Toast.makeText(this.owner.context, response.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // position must still index the deleted track. The list shrinks before the adapter
            // calls, so the size passed on is the new one: with 8 tracks, deleting at 3 passes 3
            // and 7.
            this.items.remove(this.position);
            this.callback.getClass();
            AccountViewModel.updatePlan("MINUS");
            this.owner.adapter.l(this.position);
            this.owner.adapter.a.d(this.position, this.items.size());
            AppConfig.getInstance().getClass();
            AppConfig.needsRefresh = true;
            Context context = this.owner.context;
            com.google.gson.internal.sql.a_2.k0(context, context.getResources().getString(R.string.success_action));
        }
    }
}
