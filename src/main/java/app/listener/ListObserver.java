/*
 * Observes a list of content items during splash loading. Each item goes through an ItemConsumer
 * built from the owner, items and session. Then the splash activity's secondary view model loads
 * the given category, and a kind 3 CompletionObserver watches that result with the shared pending
 * counter.
 */
package app.listener;

import config.CardLayoutHelper;
import app.ui.listeners.AnalyticsHelper;
import io.zenderen.zenderen.activity.SplashActivity;
import util.ValueHolder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ListObserver implements androidx.lifecycle.H_2 {

    public final ArrayList items;
    public final int categoryId;
    public final SplashDataLoader owner;
    public final CardLayoutHelper session;
    public final AtomicInteger pending;

    public ListObserver(SplashDataLoader owner, ArrayList items, CardLayoutHelper session, int categoryId, AtomicInteger pending) {
        this.owner = owner;
        this.items = items;
        this.session = session;
        this.categoryId = categoryId;
        this.pending = pending;
    }

    @Override
    public final void b(Object contentItems) {
        ArrayList list = (ArrayList) contentItems;
        SplashDataLoader owner = this.owner;
        list.forEach(new ItemConsumer(owner, items, session));
        ValueHolder holder = (ValueHolder) owner.callback;
        // The activity comes from owner.callback through a ValueHolder, MessageHandler and
        // AnalyticsHelper chain; a mismatched type anywhere throws ClassCastException.
        BaseAppActivity baseAppActivity = (SplashActivity) ((AnalyticsHelper) ((MessageHandler) holder.value).target).value;
        baseAppActivity.secondaryViewModel.loadCategory(baseAppActivity, categoryId)
                .e((SplashActivity) ((AnalyticsHelper) ((MessageHandler) holder.value).target).value, new CompletionObserver(3, owner, pending));
    }
}
