package app.listener;

import io.zenderen.zenderen.activity.CardViewActivity;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import A0.ArgsMapper;
import config.AppConfig;
import app.ui.listeners.AnalyticsHelper;
import io.zenderen.zenderen.activity.SplashActivity;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One Handler type serves several unrelated owners; kind picks the branch in handleMessage and
 * fixes what target must be cast to, so a kind and its target type have to be changed together.
 */
public final class MessageHandler extends Handler {

    public final int kind;
    public final Object target;

    /**
     * Binds to no explicit Looper, so it takes the calling thread's Looper and must be created on
     * a thread that has one.
     */
    public MessageHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 14 falls through to the default branch, which casts target to BackgroundContext; the
     * null check makes a missing dispatcher fail here instead of on the first message.
     */
    /* library-internal constructor, kept as written, not compiled
    public MessageHandler(BackgroundContext backgroundDispatcher) {
        super(Looper.getMainLooper());
        kind = 14;
        ObjectValidator.checkNotNull(backgroundDispatcher, "backgroundDispatcher");
        target = backgroundDispatcher;
    }
    */

    /**
     * Kind 8 replies are delivered on the main thread, so pendingCallbacks is only touched there
     * by this handler.
     */
    /* library-internal constructor, kept as written, not compiled
    public MessageHandler(RouteProviderClient providerClient) {
        super(Looper.getMainLooper());
        kind = 8;
        target = providerClient;
    }
    */

    /* library-internal constructor, kept as written, not compiled
    public MessageHandler(Looper looper, RequestDispatcher dispatcher) {
        super(looper);
        kind = 5;
        target = dispatcher;
    }
    */

    /**
     * Kind 7: what 1 queues a plain input buffer, 2 a secure one, 3 opens the enqueuer's
     * condition, 4 applies codec parameters, and anything else is recorded as an error named after
     * the what value.
     */
    /* library-internal handler (media3 codec buffer enqueuer), kept as written, not compiled
    private final void handleCodecMessage(Message message) {
        BufferParams params;
        CodecBufferEnqueuer enqueuer = (CodecBufferEnqueuer) target;
        MediaCodec mediaCodec = enqueuer.codec;
        int what = message.what;
        if (what != 1) {
            params = null;
            if (what != 2) {
                if (what != 3) {
                    if (what != 4) {
                        // An unknown what is stored as an IllegalStateException carrying that
                        // number, for example "5" for what 5, and nothing is sent to the codec.
                        AtomicReference pendingException = enqueuer.pendingException;
                        IllegalStateException exception = new IllegalStateException(String.valueOf(message.what));
                        // Only the first failure is kept
                        do {
                            // The loop leaves once this exception is stored or another thread has
                            // stored one first, so an earlier failure is never overwritten.
                            if (pendingException.compareAndSet(null, exception)) {
                                return;
                            }
                        } while (pendingException.get() == null);
                        return;
                    }
                    Bundle bundle = (Bundle) message.obj;
                    try {
                        mediaCodec.setParameters(bundle);
                        return;
                    } catch (RuntimeException runtimeException) {
                        // A failed setParameters is kept for the producer to find later instead of
                        // being thrown on the handler thread.
                        AtomicReference pendingException = enqueuer.pendingException;
                        while (true) {
                            if (pendingException.compareAndSet(null, runtimeException)) {
                                break;
                            }
                            if (pendingException.get() != null) {
                                break;
                            }
                        }
                        return;
                    }
                }
                // Opening the condition releases a thread waiting for every message queued before
                // this one to be handled, since the queue runs in order.
                enqueuer.condition.open();
                return;
            }
            params = (BufferParams) message.obj;
            int index = params.index;
            MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
            long presentationTimeUs = params.presentationTimeUs;
            int flags = params.flags;
            try {
                // Secure queueing is serialized across all enqueuers by one shared lock.
                synchronized (CodecBufferEnqueuer.QUEUE_SECURE_LOCK) {
                    mediaCodec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                }
            } catch (RuntimeException runtimeException) {
                // Same first-error-wins rule as the other branches; the params object is still
                // returned to the pool below.
                AtomicReference pendingException = enqueuer.pendingException;
                while (true) {
                    if (pendingException.compareAndSet(null, runtimeException)) {
                        break;
                    }
                    if (pendingException.get() != null) {
                        break;
                    }
                }
            }
        } else {
            params = (BufferParams) message.obj;
            int index = params.index;
            int size = params.size;
            long presentationTimeUs = params.presentationTimeUs;
            int flags = params.flags;
            try {
                mediaCodec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
            } catch (RuntimeException runtimeException) {
                AtomicReference pendingException = enqueuer.pendingException;
                while (true) {
                    if (pendingException.compareAndSet(null, runtimeException)) {
                        break;
                    }
                    if (pendingException.get() != null) {
                        break;
                    }
                }
            }
        }
        // Only what 1 and 2 take a params object from the pool, and it goes back on success or
        // failure, so a params object must not be used after it is sent.
        if (params != null) {
            ArrayDeque paramsPool = CodecBufferEnqueuer.PARAMS_POOL;
            synchronized (paramsPool) {
                paramsPool.add(params);
            }
        }
    }
    */

    /**
     * Kind 10: only what 1 is handled. The session, callback and handler are read under the
     * callback's lock, then the dispatch runs outside it.
     */
    /* library-internal handler (media session callback), kept as written, not compiled
    private final void handleSessionMessage(Message message) {
        if (message.what == 1) {
            android.support.v4.media.session.p_2 session;
            SessionCallback callback;
            MessageHandler callbackHandler;
            synchronized (((SessionCallback) target).lock) {
                session = (android.support.v4.media.session.p_2) ((SessionCallback) target).sessionRef.get();
                callback = (SessionCallback) target;
                callbackHandler = (MessageHandler) callback.callbackHandler;
            }
            // Dispatch only when the session still exists and still uses this same callback; a
            // replaced or collected session drops the message.
            if (session != null && callback == session.b() && callbackHandler != null) {
                session.f((RemoteUserInfo) message.obj);
                ((SessionCallback) target).dispatchToLegacySession(session, callbackHandler);
                // The caller info is cleared after dispatch so it applies only to this one call.
                session.f(null);
                return;
            }
        }
    }
    */

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0: {
                // Kind 0 shows the front image only if the card is still on its front side when
                // the timer fires.
                CardViewActivity cardViewActivity = ((DelayedMessageTask) target).activity;
                if (cardViewActivity.isFrontSide) {
                    Glide.with(cardViewActivity).load(cardViewActivity.card.venue)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(cardViewActivity.binding.frontImageView);
                    cardViewActivity.binding.frontImageView.setVisibility(0);
                    cardViewActivity.binding.frontLoadingView.setVisibility(4);
                }
                return;
            }
            case 1: {
                CardViewActivity cardViewActivity = ((DelayedMessageTask) target).activity;
                // Kind 1 loads the back image only while the back side is up and not yet shown, so
                // a repeated timer does not reload it.
                if (!cardViewActivity.isFrontSide) {
                    if (cardViewActivity.isBackVisible) {
                        return;
                    }
                    Glide.with(cardViewActivity).load(cardViewActivity.card.owner)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(cardViewActivity.binding.backImageView);
                    cardViewActivity.binding.backImageView.setVisibility(0);
                    cardViewActivity.binding.backLoadingView.setVisibility(4);
                    return;
                }
                return;
            }
            case 2: {
                // Kind 2 tries automatic login only when a saved login exists and auto-login is
                // enabled; otherwise the permission check runs at once.
                boolean hasSavedLogin = AppConfig.isLoggedIn();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) target;
                if (hasSavedLogin && ArgsMapper.hasSession()) {
                    AppConfig.getInstance().getClass();
                    Log.d("TAG_APP", "AppDataManager.getInstance().getMemberEmail() read");
                    AppConfig.getInstance().getClass();
                    Log.d("TAG_APP", "AppDataManager.getInstance().getMemberPrivate() read");
                    BaseAppActivity baseAppActivity = (SplashActivity) analyticsHelper.target;
                    AppConfig.getInstance().getClass();
                    String email = AppConfig.getMemberEmail();
                    String token = ArgsMapper.getPrivateKey();
                    // The login result is observed against the splash activity's lifecycle, so it
                    // is not delivered after that activity is destroyed.
                    LiveData liveData = baseAppActivity.primaryViewModel.api.observeRequest(baseAppActivity, email, token, true);
                    ScreenObserver observer = new ScreenObserver(3, this);
                    liveData.observe((SplashActivity) analyticsHelper.target, observer);
                } else {
                    SplashActivity splashActivity = (SplashActivity) analyticsHelper.target;
                    int flag = SplashActivity.DEFAULT_FLAG;
                    splashActivity.checkPermissionAndProceed();
                }
                return;
            }
            /* library-internal code the app never creates (kinds 3-14 and the default are media3 DRM/codec/session, mediarouter and Firebase sessions handlers); kept as written, not compiled
            case 3: {
                // Kind 3 takes a Pair of request and response; what 1 is a provisioning reply and
                // what 2 is a key reply.
                Pair pair = (Pair) message.obj;
                Object request = pair.first;
                Object response = pair.second;
                int what = message.what;
                if (what != 1) {
                    if (what == 2) {
                        DrmSession session = (DrmSession) target;
                        // A reply is used only if it matches the current key request and the
                        // session is still open; stale replies are dropped.
                        if (request == session.currentKeyRequest && session.isOpened()) {
                            session.currentKeyRequest = null;
                            TypedAction action;
                            synchronized (session.lock) {
                                AnalyticsHelper pendingHelper = session.pendingHelper;
                                action = new TypedAction(26);
                                ((PendingTask) pendingHelper.value).cancel();
                                session.pendingHelper = null;
                            }
                            // The response can be an error object instead of data; that case goes
                            // to onError with false, while a failure from applying good data
                            // passes true.
                            if (!(response instanceof Exception) && !(response instanceof NoSuchMethodError)) {
                                Throwable error;
                                try {
                                    byte[] data = ((DrmResponse) response).data;
                                    byte[] keySetId = session.mediaDrm.provideKeyResponse(session.sessionId, data);
                                    // The stored key set id is replaced only when one already
                                    // exists and the new id is non-empty.
                                    if (session.offlineLicenseKeySetId != null && keySetId != null && keySetId.length != 0) {
                                        session.offlineLicenseKeySetId = keySetId;
                                    }
                                    session.state = 4;
                                    ListenerSet listenerSet = session.eventListeners;
                                    Set listeners;
                                    // Only the set reference is read under the lock; listeners are
                                    // then called outside it.
                                    synchronized (listenerSet.lock) {
                                        listeners = listenerSet.listeners;
                                    }
                                    for (DrmEventListener listener : (Set<DrmEventListener>) listeners) {
                                        listener.onEvent(action);
                                    }
                                    return;
                                } catch (Exception e) {
                                    error = e;
                                } catch (NoSuchMethodError e) {
                                    error = e;
                                }
                                session.onError(error, true);
                            } else {
                                session.onError((Throwable) response, false);
                            }
                        }
                    }
                } else {
                    DrmSession session = (DrmSession) target;
                    // A provisioning reply is accepted in state 2 as well as when opened.
                    if (request == session.currentProvisionRequest && (session.state == 2 || session.isOpened())) {
                        session.currentProvisionRequest = null;
                        boolean failed = response instanceof Exception;
                        ProvisioningManager provisioningManager = session.provisioningManager;
                        if (failed) {
                            provisioningManager.onProvisionError((Exception) response, false);
                        } else {
                            try {
                                session.mediaDrm.provideProvisionResponse(((DrmResponse) response).data);
                            } catch (Exception e) {
                                provisioningManager.onProvisionError(e, true);
                                return;
                            }
                            // The waiting set is copied and cleared before sessions reopen, so
                            // sessions added during this loop are not processed twice or lost.
                            provisioningManager.provisioningSession = null;
                            HashSet waitingSessions = (HashSet) provisioningManager.sessions;
                            FrozenList snapshot = FrozenList.copyOf(waitingSessions);
                            waitingSessions.clear();
                            FrozenListIterator iterator = snapshot.listIterator(0);
                            while (iterator.hasNext()) {
                                DrmSession waitingSession = (DrmSession) iterator.next();
                                // Keys are requested only for sessions that reopen successfully.
                                if (waitingSession.openSession()) {
                                    waitingSession.requestKeys(true);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                // Kind 4: a null id is ignored. The list is searched by array contents, since byte
                // arrays do not compare by value with equals.
                byte[] sessionId = (byte[]) message.obj;
                if (sessionId != null) {
                    ArrayList sessions = ((DrmSessionHolder) target).sessions;
                    int size = sessions.size();
                    int index = 0;
                    DrmSession session;
                    do {
                        if (index >= size) {
                            return;
                        }
                        Object element = sessions.get(index);
                        index++;
                        session = (DrmSession) element;
                        // checkState runs on every session passed during the search, not just the
                        // match.
                        session.checkState();
                    } while (!Arrays.equals(session.sessionId, sessionId));
                    // Keys are refreshed only for what 2 and only when the matched session is in
                    // state 4; a missing match just returns.
                    if (message.what != 2 || session.state != 4) {
                        return;
                    }
                    String userAgent = UserAgentProvider.USER_AGENT;
                    session.requestKeys(false);
                }
                return;
            }
            case 5: {
                LoadRequest loadRequest = (LoadRequest) message.obj;
                RequestDispatcher dispatcher = (RequestDispatcher) target;
                // Kind 5 finishes a load only while the dispatcher still counts it as active, so a
                // cancelled request is not completed twice.
                if (dispatcher.isActive(loadRequest)) {
                    LoadTask task = loadRequest.task;
                    task.finish();
                    dispatcher.complete(loadRequest);
                }
                return;
            }
            case 6: {
                if (message.what == 1) {
                    SessionImpl session;
                    SessionCallback callback;
                    MessageHandler callbackHandler;
                    // Kind 6 follows the same rule as kind 10, except the session's current
                    // callback is read under the session's own lock.
                    synchronized (((SessionCallback) target).lock) {
                        session = (SessionImpl) ((SessionCallback) target).sessionRef.get();
                        callback = (SessionCallback) target;
                        callbackHandler = (MessageHandler) callback.callbackHandler;
                    }
                    if (session != null) {
                        SessionCallback currentCallback;
                        synchronized (session.lock) {
                            currentCallback = session.callback;
                        }
                        if (callback == currentCallback && callbackHandler != null) {
                            session.setCurrentControllerInfo((ControllerInfo) message.obj);
                            ((SessionCallback) target).dispatchToSession(session, callbackHandler);
                            session.setCurrentControllerInfo(null);
                        }
                    }
                }
                return;
            }
            case 7:
                handleCodecMessage(message);
                return;
            case 8: {
                int what = message.what;
                int requestId = message.arg1;
                Object obj = message.obj;
                Bundle bundle = message.peekData();
                RouteProviderClient providerClient = (RouteProviderClient) target;
                // Kind 8 keys callbacks by request id from arg1; a reply whose id is unknown is
                // only logged.
                ControlRequestCallback callback = (ControlRequestCallback) providerClient.pendingCallbacks.get(requestId);
                if (callback == null) {
                    Log.w("MR2Provider", "Pending callback not found for control request.");
                    return;
                }
                // The callback is removed before the result is checked, so each request id is
                // answered at most once; what values other than 3 and 4 drop it silently.
                providerClient.pendingCallbacks.remove(requestId);
                if (what != 3) {
                    if (what == 4) {
                        String errorMessage;
                        if (bundle != null) {
                            errorMessage = bundle.getString("error");
                        } else {
                            errorMessage = null;
                        }
                        ControlRequestCallback.onControlError(errorMessage, (Bundle) obj);
                        return;
                    }
                    return;
                }
                // What 3 is a success whose result is the Bundle in obj.
                bundle = (Bundle) obj;
                callback.onResult(bundle);
                return;
            }
            case 9: {
                int what = message.what;
                RouteProvider provider = (RouteProvider) target;
                if (what != 1) {
                    if (what == 2) {
                        // Kind 9 clears each pending flag before delivering, so a change made
                        // during delivery can schedule another message.
                        provider.descriptorChangePending = false;
                        provider.deliverDescriptorChanged(provider.descriptor);
                        return;
                    }
                    return;
                } else {
                    provider.discoveryRequestPending = false;
                    ValueHolder providerCallback = provider.callback;
                    // A discovery update is dropped when the provider has no callback or the
                    // router no longer has a record for it.
                    if (providerCallback != null) {
                        DiscoveryRequest discoveryRequest = provider.discoveryRequest;
                        RouterState routerState = (RouterState) providerCallback.value;
                        ProviderRecord record = routerState.findProviderRecord(provider);
                        if (record != null) {
                            routerState.updateDiscoveryRequest(record, discoveryRequest);
                        }
                    }
                    return;
                }
            }
            case 10:
                handleSessionMessage(message);
                return;
            case 11: {
                int what = message.what;
                androidx.mediarouter.app.d_2 dialog = (androidx.mediarouter.app.d_2) target;
                if (what != 1) {
                    if (what != 2) {
                        // Kind 11 moves to state 2 and then 3 only while C is empty; state 3
                        // follows 15 seconds after state 2.
                        if (what == 3 && dialog.C.isEmpty()) {
                            dialog.j(3);
                            Handler handler = dialog.Q;
                            handler.removeMessages(2);
                            // Entering state 3 removes every pending message of types 1, 2 and 3.
                            handler.removeMessages(3);
                            handler.removeMessages(1);
                            dialog.z.h(dialog.A);
                        }
                    } else if (dialog.C.isEmpty()) {
                        dialog.j(2);
                        Handler handler = dialog.Q;
                        handler.removeMessages(2);
                        handler.removeMessages(3);
                        handler.sendMessageDelayed(handler.obtainMessage(3), 15000L);
                    }
                } else {
                    dialog.g((List) message.obj);
                }
                return;
            }
            case 12: {
                if (message.what == 1) {
                    List routes = (List) message.obj;
                    androidx.mediarouter.app.z_2 dialog = (androidx.mediarouter.app.z_2) target;
                    // Kind 12 records when the route list was last replaced, then swaps the
                    // contents rather than the list object.
                    dialog.J = SystemClock.uptimeMillis();
                    dialog.D.clear();
                    dialog.D.addAll(routes);
                    dialog.E.w();
                }
                return;
            }
            case 13: {
                int what = message.what;
                androidx.mediarouter.app.M dialog = (androidx.mediarouter.app.M) target;
                if (what != 1) {
                    // Kind 13 what 2 acts only while Q is set and clears it first, so a duplicate
                    // message does nothing.
                    if (what == 2 && dialog.Q != null) {
                        dialog.Q = null;
                        dialog.o();
                    }
                    return;
                }
                dialog.n();
                return;
            }
            default: {
                ObjectValidator.checkNotNull(message, "msg");
                if (message.what == 3) {
                    Bundle data = message.getData();
                    String sessionUpdate;
                    // Missing data or a missing extra becomes an empty update string.
                    if (data == null || (sessionUpdate = data.getString("SessionUpdateExtra")) == null) {
                        sessionUpdate = "";
                    }
                    Log.d("SessionLifecycleClient", "Session update received.");
                    // The update task runs in a coroutine on the background context given to the
                    // constructor, not on this main-thread handler.
                    CoroutineLauncher.launch(CoroutineLauncher.scope((BackgroundContext) target), null, 0, new SessionUpdateTask(sessionUpdate, null), 3);
                } else {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + message);
                    super.handleMessage(message);
                }
                return;
            }
            */
        }
    }

    /**
     * Same as the kind-and-target constructor but bound to the given Looper.
     */
    public MessageHandler(Object object, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = object;
    }
}
