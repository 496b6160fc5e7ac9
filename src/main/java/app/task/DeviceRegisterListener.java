package app.task;

import io.zenderen.zenderen.activity.CardViewActivity;
import A0.ArgsMapper;
import app.ui.GalleryDetailFragment;

import app.api.ApiResponse;
import app.api.ApiService;
import config.AppConfig;
import config.AppConstants;
import core.RepositoryHolder;
import logging.Logger;
import app.zenderen.parse.TaggedDelegate;
import app.zenderen.support.MultiTaskHandler;
import app.zenderen.support.TaskHolder;
import app.ui.AlbumSyncRunnable;
import app.ui.BaseMusicFragment;
import app.ui.JoinResultObserver;
import app.ui.LoginResultObserver;
import app.ui.listeners.NavigationManager;
import app.ui.listeners.ResultForwardingObserver;
import util.AppUtils;
import viewmodels.AccountViewModel;
import viewmodels.ContentViewModel;
import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.database.LibraryDao;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.fuseable.FuseToObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableConcatMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleToObservable;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many callback interfaces. kind selects the behaviour, and target and payload
 * hold whatever that kind needs, so each kind must be built with matching argument types.
 */
public final class DeviceRegisterListener implements Consumer, DialogInterface.OnClickListener, SingleOnSubscribe, OnSuccessListener, Function {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * obj goes to target and obj2 to payload. Callers must pass them in that order for their kind.
     */
    public DeviceRegisterListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * This constructor always uses kind 1, which is the default branch of b().
     */
    /* Library code (WorkManager) that the app never builds.
    public DeviceRegisterListener(ExecutorService executorService, i8.a_2 block) {
        this.kind = 1;
        this.target = executorService;
        this.payload = (j8.i_2) block;
    }
    */

    /**
     * The cancellation listener is registered on the completer's cancellation future before the
     * task is queued. A cancel that arrives before the task runs therefore still sets the flag the
     * task receives. Without a cancellation future, no listener is added.
     */
    /* Library code (WorkManager) that the app never builds.
    @Override
    public Object b(v.h_2 completer) {
        switch (this.kind) {
            case 0: {
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                CancellationListener listener = new CancellationListener(atomicBoolean, 0);
                DirectExecutor executor = DirectExecutor.INSTANCE;
                v.g_2 cancellationFuture = completer.c;
                if (cancellationFuture != null) {
                    cancellationFuture.g(listener, executor);
                }
                CompleterTask task = new CompleterTask(atomicBoolean, completer, (K2.p_2) this.payload, 0);
                ((Executor) this.target).execute(task);
                // Kind 0 returns this tag string as the completer's label. Every other kind
                // returns U7.l_2.a.
                return "setForegroundAsync";
            }
            default: {
                AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                CancellationListener listener2 = new CancellationListener(atomicBoolean2, 1);
                DirectExecutor executor2 = DirectExecutor.INSTANCE;
                v.g_2 cancellationFuture2 = completer.c;
                if (cancellationFuture2 != null) {
                    cancellationFuture2.g(listener2, executor2);
                }
                CompleterTask task2 = new CompleterTask(atomicBoolean2, completer, (i8.a_2) ((j8.i_2) this.payload));
                ((ExecutorService) this.target).execute(task2);
                return U7.l_2.a;
            }
        }
    }
    */

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 27: {
                // Numbering continues after the given value. For example, 4 gives positions 5, 6,
                // 7 for the first three list items.
                int seq = ((Integer) obj).intValue() + 1;
                AtomicInteger counter = new AtomicInteger(seq);
                ArrayList list = (ArrayList) this.target;
                Objects.requireNonNull(list, "source is null");
                // A null list fails here with "source is null" before any work is subscribed.
                ObservableFromIterable source = new ObservableFromIterable<>(list);
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.payload;
                DeviceRegisterListener mapper = new DeviceRegisterListener(28, counter, libraryViewModel);
                ObjectHelper.verifyPositive(2, "bufferSize");
                Observable concatenated;
                if ((Object) source instanceof ScalarSupplier) {
                    ScalarSupplier supplier = (ScalarSupplier) (Object) source;
                    concatenated = ObservableEmpty.INSTANCE;
                } else {
                    // concatMap maps and inserts one item at a time in list order, so the counter
                    // values follow the list order.
                    concatenated = new ObservableConcatMap<>(source, mapper, 2, ErrorMode.IMMEDIATE);
                }
                return concatenated.toList();
            }
            // Kind 28 inserts one voice product per order detail. It takes the next position from
            // the shared counter and emits the inserted product.
            default: {
                OrderDetail detail = (OrderDetail) obj;
                int andIncrement = ((AtomicInteger) this.target).getAndIncrement();
                int b = ArgsMapper.getMemberNo();
                String audioFile = AppUtils.getAudioFile(detail);
                String videoFile = AppUtils.getVideoFile(detail);
                // The root locale keeps the date digits and separators fixed whatever the device
                // locale is. The time is local device time.
                String createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
                Product prod = new Product(b, "VOICE", detail.quantity, "", detail.discount, detail.orderId, audioFile, videoFile, detail.paymentMethod, detail.status, "", detail.state, 0, detail.address, false, false, false, false, "", true, andIncrement, createDate);
                LibraryDao voiceRepository = ((LibraryViewModel) this.payload).repository;
                voiceRepository.getClass();
                Callable insertTask = () -> voiceRepository.insert(prod);
                SingleFromCallable single = new SingleFromCallable<>(insertTask);
                Observable observable = (Object) single instanceof FuseToObservable
                        ? ((FuseToObservable) (Object) single).fuseToObservable() : new SingleToObservable<>(single);
                Function toProduct = id -> { prod.id = ((Long) id).intValue(); return prod; };
                return new ObservableMap<>(observable, toProduct);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // In onClick, i is the index of the clicked button or item.
        switch (this.kind) {
            case 7: {
                JoinResultObserver joinResultObserver = (JoinResultObserver) this.target;
                String str = (String) this.payload;
                joinResultObserver.getClass();
                dialogInterface.dismiss();
                NavController navController = IntroActivity.sNavigationHost;
                HashMap hashMap = new HashMap();
                String email = str;
                // A null email throws after the dialog has already been dismissed, so nothing is
                // navigated.
                if (email == null) {
                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                }
                hashMap.put("email", email);
                navController.getClass();
                Bundle bundle = new Bundle();
                if (hashMap.containsKey("email")) {
                    bundle.putString("email", (String) hashMap.get("email"));
                }
                navController.navigate(R.id.action_fragment_intro_profile, bundle, null);
                break;
            }
            case 8: {
                LoginResultObserver loginResultObserver = (LoginResultObserver) this.target;
                String str2 = (String) this.payload;
                LoginFragment loginFragment = loginResultObserver.fragment;
                // A null payload throws here. Values other than the two radio keys do nothing and
                // leave the dialog open.
                if (!str2.equals("REGISTERED_DEVICE_LIST_RADIO_N")) {
                    if (str2.equals("REGISTERED_DEVICE_LIST_RADIO_Y")) {
                        com.google.gson.internal.sql.AppUtils.logButtonClick(loginFragment.activity, "\ud31d\uc5c5_\ub4f1\ub85d\uae30\uae30", "\ud655\uc778");
                        // Choice 0 only shows the already-registered message. Any other choice
                        // logs in with that choice passed as the device slot.
                        if (i == 0) {
                            Activity activity = loginFragment.activity;
                            com.google.gson.internal.sql.AppUtils.showToast(activity, activity.getResources().getString(R.string.msg_already_registered_device));
                        } else {
                            AccountViewModel loginPresenter = loginFragment.accountViewModel;
                            UserForm userForm = loginFragment.loginForm;
                            String mbId = userForm.email;
                            String mbPw = userForm.password;
                            TaskHolder taskHolder = loginPresenter.api;
                            taskHolder.getClass();
                            String device = AppConstants.language;
                            String os = AppConstants.carrier;
                            String version = AppConstants.mcc;
                            String uuid = com.google.gson.internal.sql.AppUtils.getNetworkType();
                            ((ApiService) taskHolder.primary).deleteDeviceWithLogin("DEMOLABEL", "a", "1.1.8", device, os, version, uuid, i, mbId, mbPw).enqueue(new MultiTaskHandler(loginResultObserver, dialogInterface, 3, false));
                        }
                    }
                } else {
                    com.google.gson.internal.sql.AppUtils.logButtonClick(loginFragment.activity, "\ud31d\uc5c5_\ub4f1\ub85d\uae30\uae30", "\ubb38\uc758\ud558\uae30");
                    ((IntroActivity) loginFragment.activity).binding.loadingView.setVisibility(0);
                    NavController navController2 = IntroActivity.sNavigationHost;
                    UserForm userForm2 = loginFragment.loginForm;
                    String email2 = userForm2.email;
                    String password = userForm2.password;
                    HashMap hashMap2 = new HashMap();
                    if (email2 == null) {
                        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                    }
                    hashMap2.put("email", email2);
                    if (password == null) {
                        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
                    }
                    hashMap2.put("password", password);
                    navController2.getClass();
                    Bundle bundle2 = new Bundle();
                    if (hashMap2.containsKey("email")) {
                        bundle2.putString("email", (String) hashMap2.get("email"));
                    }
                    if (hashMap2.containsKey("password")) {
                        bundle2.putString("password", (String) hashMap2.get("password"));
                    }
                    navController2.navigate(R.id.action_fragment_intro_login_to_cs, bundle2, null);
                    // The password field is cleared only after navigating, so the support screen
                    // still receives the password in its arguments.
                    dialogInterface.dismiss();
                    loginFragment.binding.passwordEdit.setText("");
                }
                break;
            }
            case 11: {
                HashMap cardCache = SwiperFragment.menuIcons;
                SwiperFragment swiperFragment = (SwiperFragment) this.target;
                swiperFragment.getClass();
                dialogInterface.dismiss();
                swiperFragment.setDownloadBarVisible(true);
                swiperFragment.downloadFromTrack2((ContentItem) this.payload);
                break;
            }
            default: {
                HashMap cardCache2 = SwiperFragment.menuIcons;
                BaseMusicFragment baseMusicFragment = (SwiperFragment) this.target;
                baseMusicFragment.getClass();
                dialogInterface.dismiss();
                // The sync runnable is posted to the UI thread after the dialog closes.
                baseMusicFragment.activity.runOnUiThread((AlbumSyncRunnable) this.payload);
                break;
            }
        }
    }

    /* Library code (datatransport, media3 analytics and session, Firebase components) that the app never builds.
    @Override
    public Object d() {
        V3.g_2 eventStore = (V3.g_2) ((U3.g_2) this.target).c;
        eventStore.getClass();
        Iterable ids = (Iterable) this.payload;
        // An empty id list skips the statement entirely, so no DELETE with an empty IN list is
        // built.
        if (ids.iterator().hasNext()) {
            String sql = "DELETE FROM events WHERE _id in " + V3.g_2.B(ids);
            eventStore.a().compileStatement(sql).execute();
        }
        return null;
    }

    @Override
    public void e(Object obj) {
        K0.j listener = (K0.j) obj;
        listener.getClass();
        K0.a_2 eventTime = (K0.a_2) this.target;
        V0.D_2 mediaPeriodId = eventTime.d;
        // Load events without a media period are ignored.
        if (mediaPeriodId != null) {
            V0.z_2 loadData = (V0.z_2) this.payload;
            A0.y_2 format = loadData.c;
            format.getClass();
            mediaPeriodId.getClass();
            A0.p0_2 timeline = eventTime.b;
            String sessionId = listener.c.c(timeline, mediaPeriodId);
            int selectionReason = loadData.d;
            P_2 pendingFormat = new P_2(format, selectionReason, sessionId, 3);
            int trackType = loadData.b;
            // Track types 0 and 2 fill the pending video slot p, 1 fills audio q, and 3 fills text
            // r. Any other type is dropped.
            if (trackType != 0) {
                if (trackType == 1) {
                    listener.q = pendingFormat;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    listener.r = pendingFormat;
                    return;
                }
            }
            listener.p = pendingFormat;
        }
    }

    @Override
    public Object f(N1.B_2 session, N1.s_2 controller, int i) {
        // When j() is true, the call completes at once with result code -100 and the wrapped
        // handler is never invoked. Otherwise the handler's future is chained with a follow-up
        // task.
        switch (this.kind) {
            case 24:
                return session.j() ? y1_2.m(new w0_2(-100))
                        : D0.Q_2.g0((F5.A_2) ((j0_2) this.target).f(session, controller, i), new BackgroundTaskRunnable(session, controller, (Y_2) this.payload, 7));
            default:
                return session.j() ? y1_2.m(new w0_2(-100))
                        : D0.Q_2.g0((F5.A_2) ((j0_2) this.target).f(session, controller, i), new BackgroundTaskRunnable(session, controller, (i0_2) this.payload, 8));
        }
    }

    @Override
    public void g(N1.s_2 controller) {
        switch (this.kind) {
            case 19: {
                p0_2 player = ((N1.N_2) this.target).h.t;
                ((N1.b_2) this.payload).e(player);
                return;
            }
            default: {
                N1.N_2 legacyStub = (N1.N_2) this.target;
                legacyStub.getClass();
                String mediaId = ((O1.i_2) this.payload).t;
                // An empty or null media id is only logged.
                if (TextUtils.isEmpty(mediaId)) {
                    D0.b_2.m("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
                } else {
                    p0_2 player = legacyStub.h.t;
                    // Command 17 must be available to read the timeline. Only the first window
                    // whose media id matches is removed. No match removes nothing.
                    if (player.b0(17)) {
                        A0.p0_2 timeline = player.x0();
                        o0_2 window = new o0_2();
                        for (int i = 0; i < timeline.o(); i++) {
                            if (TextUtils.equals(timeline.m(i, window, 0L).c.a, mediaId)) {
                                player.C0(i);
                                return;
                            }
                        }
                        return;
                    }
                    D0.b_2.m("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
                }
                return;
            }
        }
    }

    @Override
    public void h(Object obj, A0.v_2 flags) {
        int state = 4;
        K0.e_2 collector = (K0.e_2) this.target;
        J0.C_2 player = (J0.C_2) this.payload;
        K0.j listener = (K0.j) obj;
        SparseArray eventTimes = collector.y;
        // Event times are copied only for the events in this batch. Each must already be present
        // in collector.y, or getClass() fails on the missing entry.
        SparseArray events = new SparseArray<>(flags.a.size());
        for (int i = 0; i < flags.a.size(); i++) {
            int event = flags.b(i);
            K0.a_2 eventTime = (K0.a_2) eventTimes.get(event);
            eventTime.getClass();
            events.append(event, eventTime);
        }
        listener.getClass();
        if (flags.a.size() != 0) {
            for (int i = 0; i < flags.a.size(); i++) {
                int event = flags.b(i);
                K0.a_2 eventTime = (K0.a_2) events.get(event);
                eventTime.getClass();
                // For event 0, the stored timeline is replaced. Sessions that no longer fit the
                // new timeline, or that this event finishes, are removed. The current session is
                // closed before any finish callback. Sessions flagged e are reported as finished.
                if (event == 0) {
                    K0.g_2 sessionManager = listener.c;
                    synchronized (sessionManager) {
                        sessionManager.d.getClass();
                        A0.p0_2 previousTimeline = sessionManager.e;
                        sessionManager.e = eventTime.b;
                        Iterator iterator = sessionManager.c.values().iterator();
                        while (iterator.hasNext()) {
                            K0.f_2 session = (K0.f_2) iterator.next();
                            if (session.b(previousTimeline, sessionManager.e) && !session.a(eventTime)) {
                                continue;
                            }
                            iterator.remove();
                            if (session.a.equals(sessionManager.f)) {
                                sessionManager.a(session);
                            }
                            if (session.e) {
                                sessionManager.d.d(eventTime, session.a);
                            }
                        }
                        sessionManager.d(eventTime);
                    }
                } else if (event == 11) {
                    K0.g_2 sessionManager = listener.c;
                    int discontinuityReason = listener.l;
                    synchronized (sessionManager) {
                        sessionManager.d.getClass();
                        int autoTransition = discontinuityReason == 0 ? 1 : 0;
                        Iterator iterator = sessionManager.c.values().iterator();
                        while (iterator.hasNext()) {
                            K0.f_2 session = (K0.f_2) iterator.next();
                            if (session.a(eventTime)) {
                                iterator.remove();
                                boolean equals = session.a.equals(sessionManager.f);
                                if (equals) {
                                    sessionManager.a(session);
                                }
                                if (session.e) {
                                    if (autoTransition != 0 && equals) {
                                        boolean finished = session.f;
                                    }
                                    sessionManager.d.d(eventTime, session.a);
                                }
                            }
                        }
                        sessionManager.d(eventTime);
                    }
                } else {
                    listener.c.e(eventTime);
                }
            }
            // One timestamp serves every metric event from this batch, so all of them share the
            // same time base e.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (flags.a.get(0)) {
                K0.a_2 eventTime = (K0.a_2) events.get(0);
                eventTime.getClass();
                if (listener.k != null) {
                    listener.c(eventTime.b, eventTime.d);
                }
            }
            // The DRM type is taken from the first selected track in any group that carries DRM
            // init data. Only that track's schemes are checked, in order; the first recognised
            // scheme gives 3, 2 or 6. If none is recognised, the type is 1.
            if (flags.a.get(2) && listener.k != null) {
                A5.a_2 groups = player.L().a.listIterator(0);
                A0.s_2 drmInitData;
                search: while (true) {
                    if (!groups.hasNext()) {
                        drmInitData = null;
                        break;
                    }
                    A0.w0_2 group = (A0.w0_2) groups.next();
                    for (int i = 0; i < group.a; i++) {
                        if (group.e[i]) {
                            drmInitData = group.b.d[i].r;
                            if (drmInitData != null) {
                                break search;
                            }
                        }
                    }
                }
                if (drmInitData != null) {
                    PlaybackMetrics.Builder metricsBuilder = listener.k;
                    String sdkTag = D0.Q_2.a;
                    PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) metricsBuilder;
                    int schemeIndex = 0;
                    while (true) {
                        int drmType;
                        if (schemeIndex < drmInitData.x) {
                            UUID uuid = drmInitData.t[schemeIndex].v;
                            if (uuid.equals(A0.k.d)) {
                                drmType = 3;
                            } else if (uuid.equals(A0.k.e)) {
                                drmType = 2;
                            } else {
                                if (!uuid.equals(A0.k.c)) {
                                    schemeIndex++;
                                    continue;
                                }
                                drmType = 6;
                            }
                        } else {
                            drmType = 1;
                        }
                        D0.v_2.o(builder, drmType);
                        break;
                    }
                }
            }
            // Event 1011 is counted in A on every batch that contains it.
            if (flags.a.get(1011)) {
                listener.A++;
            }
            // A pending error is reported exactly once: o is cleared after queuing the event, and
            // B is set.
            PlaybackException error = listener.o;
            if (error != null) {
                // Parse and content-type errors map to 10 when w is 4, and to 11 otherwise.
                int manifestError = listener.w == 4 ? 1 : 0;
                int errorCode = error.t;
                A0.n_2 errorInfo;
                // Error code 1001 maps to (20, 0) before the cause is examined, so its cause is
                // never inspected.
                if (errorCode == 1001) {
                    errorInfo = new A0.n_2(20, 0, 4);
                } else {
                    int rendererError;
                    int formatSupport;
                    if (error instanceof ExoPlaybackException) {
                        ExoPlaybackException exoError = (ExoPlaybackException) error;
                        if (exoError.D == 1) {
                            rendererError = 1;
                        } else {
                            rendererError = 0;
                        }
                        formatSupport = exoError.H;
                    } else {
                        rendererError = 0;
                        formatSupport = 0;
                    }
                    // Every path below reads the cause, so an error with no cause fails here
                    // before anything is reported.
                    Throwable cause = error.getCause();
                    cause.getClass();
                    boolean isIoError = cause instanceof IOException;
                    // 27 is the fallback when a DRM diagnostic code is not one of 6002 to 6005.
                    int drmErrorType = 27;
                    if (isIoError) {
                        // An HTTP response-code error keeps the response code as the sub-code. For
                        // example, a 404 response gives (5, 404).
                        if (cause instanceof HttpDataSource$InvalidResponseCodeException) {
                            HttpDataSource$InvalidResponseCodeException responseError = (HttpDataSource$InvalidResponseCodeException) cause;
                            errorInfo = new A0.n_2(5, responseError.x, 4);
                        } else if (!(cause instanceof HttpDataSource$InvalidContentTypeException)
                                && !(cause instanceof ParserException)) {
                            boolean isHttpError = cause instanceof HttpDataSource$HttpDataSourceException;
                            if (!isHttpError && !(cause instanceof UdpDataSource$UdpDataSourceException)) {
                                if (errorCode == 1002) {
                                    errorInfo = new A0.n_2(21, 0, 4);
                                } else if (cause instanceof DrmSession$DrmSessionException) {
                                    Throwable drmCause = cause.getCause();
                                    drmCause.getClass();
                                    if (drmCause instanceof MediaDrm.MediaDrmStateException) {
                                        int diagnosticCode = D0.Q_2.y(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                        switch (D0.Q_2.x(diagnosticCode)) {
                                            case 6002:
                                                drmErrorType = 24;
                                                break;
                                            case 6003:
                                                drmErrorType = 28;
                                                break;
                                            case 6004:
                                                drmErrorType = 25;
                                                break;
                                            case 6005:
                                                drmErrorType = 26;
                                                break;
                                            default:
                                                break;
                                        }
                                        errorInfo = new A0.n_2(drmErrorType, diagnosticCode, 4);
                                    } else if (drmCause instanceof MediaDrmResetException) {
                                        errorInfo = new A0.n_2(27, 0, 4);
                                    } else if (drmCause instanceof NotProvisionedException) {
                                        errorInfo = new A0.n_2(24, 0, 4);
                                    } else if (drmCause instanceof DeniedByServerException) {
                                        errorInfo = new A0.n_2(29, 0, 4);
                                    } else if (drmCause instanceof UnsupportedDrmException) {
                                        errorInfo = new A0.n_2(23, 0, 4);
                                    } else if (drmCause instanceof DefaultDrmSessionManager$MissingSchemeDataException) {
                                        errorInfo = new A0.n_2(28, 0, 4);
                                    } else {
                                        errorInfo = new A0.n_2(30, 0, 4);
                                    }
                                } else if (cause instanceof FileDataSource$FileDataSourceException
                                        && cause.getCause() instanceof FileNotFoundException) {
                                    Throwable fileCause = cause.getCause();
                                    fileCause.getClass();
                                    Throwable errnoCause = fileCause.getCause();
                                    // A missing file that fails with EACCES maps to 32. Any other
                                    // missing-file cause maps to 31.
                                    if (errnoCause instanceof ErrnoException
                                            && ((ErrnoException) errnoCause).errno == OsConstants.EACCES) {
                                        errorInfo = new A0.n_2(32, 0, 4);
                                    } else {
                                        errorInfo = new A0.n_2(31, 0, 4);
                                    }
                                } else {
                                    errorInfo = new A0.n_2(9, 0, 4);
                                }
                            } else if (D0.z_2.a(listener.a).b() == 1) {
                                errorInfo = new A0.n_2(3, 0, 4);
                            } else {
                                Throwable networkCause = cause.getCause();
                                if (networkCause instanceof UnknownHostException) {
                                    errorInfo = new A0.n_2(6, 0, 4);
                                } else if (networkCause instanceof SocketTimeoutException) {
                                    errorInfo = new A0.n_2(7, 0, 4);
                                } else if (isHttpError && ((HttpDataSource$HttpDataSourceException) cause).w == 1) {
                                    errorInfo = new A0.n_2(4, 0, 4);
                                } else {
                                    errorInfo = new A0.n_2(8, 0, 4);
                                }
                            }
                        } else {
                            errorInfo = new A0.n_2(manifestError != 0 ? 10 : 11, 0, 4);
                        }
                    } else {
                        // 24 is the crypto type for 6002. Codes outside 6002 to 6005 become 27.
                        int cryptoErrorType = 24;
                        if (rendererError != 0 && (formatSupport == 0 || formatSupport == 1)) {
                            errorInfo = new A0.n_2(35, 0, 4);
                        } else if (rendererError != 0 && formatSupport == 3) {
                            errorInfo = new A0.n_2(15, 0, 4);
                        } else if (rendererError != 0 && formatSupport == 2) {
                            errorInfo = new A0.n_2(23, 0, 4);
                        } else if (cause instanceof MediaCodecRenderer$DecoderInitializationException) {
                            int diagnosticCode = D0.Q_2.y(((MediaCodecRenderer$DecoderInitializationException) cause).x);
                            errorInfo = new A0.n_2(13, diagnosticCode, 4);
                        } else if (cause instanceof MediaCodecDecoderException) {
                            MediaCodecDecoderException decoderError = (MediaCodecDecoderException) cause;
                            errorInfo = new A0.n_2(14, decoderError.t, 4);
                        } else if (cause instanceof OutOfMemoryError) {
                            errorInfo = new A0.n_2(14, 0, 4);
                        } else if (cause instanceof AudioSink$InitializationException) {
                            AudioSink$InitializationException initError = (AudioSink$InitializationException) cause;
                            errorInfo = new A0.n_2(17, 0, 4);
                        } else if (cause instanceof AudioSink$WriteException) {
                            AudioSink$WriteException writeError = (AudioSink$WriteException) cause;
                            errorInfo = new A0.n_2(18, writeError.t, 4);
                        } else if (cause instanceof MediaCodec.CryptoException) {
                            int cryptoCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                            switch (D0.Q_2.x(cryptoCode)) {
                                case 6002:
                                    break;
                                case 6003:
                                    cryptoErrorType = 28;
                                    break;
                                case 6004:
                                    cryptoErrorType = 25;
                                    break;
                                case 6005:
                                    cryptoErrorType = 26;
                                    break;
                                default:
                                    cryptoErrorType = 27;
                                    break;
                            }
                            errorInfo = new A0.n_2(cryptoErrorType, cryptoCode, 4);
                        } else {
                            errorInfo = new A0.n_2(22, 0, 4);
                        }
                    }
                }
                PlaybackErrorEvent event = K0.h_2.c().setTimeSinceCreatedMillis(elapsedRealtime - listener.e)
                        .setErrorCode(errorInfo.b).setSubErrorCode(errorInfo.c).setException(error).build();
                B.F_2 task = new B.F_2(21, listener, event);
                listener.b.execute(task);
                listener.B = true;
                listener.o = null;
            }
            int fallbackState;
            if (flags.a.get(2)) {
                x0_2 tracks = player.L();
                boolean hasVideo = tracks.a(2);
                boolean hasAudio = tracks.a(1);
                boolean hasText = tracks.a(3);
                if (hasVideo || hasAudio || hasText) {
                    // When the new tracks have audio or text but no video, a video format still
                    // held in s is cleared and reported with a null format. changeReason is always
                    // 0 here because s was non-null just before.
                    if (!hasVideo) {
                        if (Objects.equals(listener.s, null)) {
                            fallbackState = 11;
                        } else {
                            int changeReason = listener.s == null ? 1 : 0;
                            listener.s = null;
                            fallbackState = 11;
                            listener.e(1, elapsedRealtime, null, changeReason);
                        }
                    } else {
                        fallbackState = 11;
                    }
                    if (!hasAudio && !Objects.equals(listener.t, null)) {
                        int changeReason = listener.t == null ? 1 : 0;
                        listener.t = null;
                        listener.e(0, elapsedRealtime, null, changeReason);
                    }
                    if (!hasText && !Objects.equals(listener.u, null)) {
                        int changeReason = listener.u == null ? 1 : 0;
                        listener.u = null;
                        listener.e(2, elapsedRealtime, null, changeReason);
                    }
                } else {
                    fallbackState = 11;
                }
            } else {
                fallbackState = 11;
            }
            // A pending video format is applied only once its v field is known (not -1). Otherwise
            // it stays pending in p and is retried on a later batch. Audio and text formats are
            // applied at once.
            if (listener.a(listener.p)) {
                P_2 pendingVideo = listener.p;
                A0.y_2 format = (A0.y_2) pendingVideo.w;
                if (format.v != -1) {
                    int reason = pendingVideo.v;
                    if (!Objects.equals(listener.s, format)) {
                        // A first format with reason 0 is reported with reason 1. For example,
                        // with no previous video format and reason 0, the change reason becomes 1.
                        // With reason 2 it stays 2.
                        int changeReason = listener.s == null && reason == 0 ? 1 : reason;
                        listener.s = format;
                        listener.e(1, elapsedRealtime, format, changeReason);
                    }
                    listener.p = null;
                }
            }
            if (listener.a(listener.q)) {
                P_2 pendingAudio = listener.q;
                A0.y_2 format = (A0.y_2) pendingAudio.w;
                int reason = pendingAudio.v;
                if (!Objects.equals(listener.t, format)) {
                    int changeReason = listener.t == null && reason == 0 ? 1 : reason;
                    listener.t = format;
                    listener.e(0, elapsedRealtime, format, changeReason);
                }
                listener.q = null;
            }
            if (listener.a(listener.r)) {
                P_2 pendingText = listener.r;
                A0.y_2 format = (A0.y_2) pendingText.w;
                int reason = pendingText.v;
                if (!Objects.equals(listener.u, format)) {
                    int changeReason = listener.u == null && reason == 0 ? 1 : reason;
                    listener.u = format;
                    listener.e(2, elapsedRealtime, format, changeReason);
                }
                listener.r = null;
            }
            int networkType;
            // The network type is reported only when it changes from n. Codes without their own
            // mapping, including 6 and 8, report 1.
            switch (D0.z_2.a(listener.a).b()) {
                case 0:
                    networkType = 0;
                    break;
                case 1:
                    networkType = 9;
                    break;
                case 2:
                    networkType = 2;
                    break;
                case 3:
                    networkType = 4;
                    break;
                case 4:
                    networkType = 5;
                    break;
                case 5:
                    networkType = 6;
                    break;
                case 7:
                    networkType = 3;
                    break;
                case 9:
                    networkType = 8;
                    break;
                case 10:
                    networkType = 7;
                    break;
                default:
                    networkType = 1;
                    break;
            }
            if (networkType != listener.n) {
                listener.n = networkType;
                NetworkEvent event = K0.h_2.b().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - listener.e)
                        .build();
                B.F_2 task = new B.F_2(20, listener, event);
                listener.b.execute(task);
            }
            // v holds only while the player is in state 2. x is set by event 10 and cleared as
            // soon as the player has no error from q().
            if (player.g() != 2) {
                listener.v = false;
            }
            if (player.q() == null) {
                listener.x = false;
            } else if (flags.a.get(10)) {
                listener.x = true;
            }
            // The state is chosen in priority order. v wins (5), then x (13), and only then the
            // player's own state. An idle player keeps the previous m, or becomes 12 once m is
            // non-zero. A ready player that is not E() keeps the initial 4 set at the top of the
            // method. An ended player (state 4) takes fallbackState, which is 11 there.
            int playbackState = player.g();
            if (listener.v) {
                state = 5;
            } else if (listener.x) {
                state = 13;
            } else if (playbackState != 4) {
                // From here on fallbackState is 2, so a buffering player whose previous state m
                // was 0, 2 or 12 reports 2. Every other path leaves fallbackState at 11.
                fallbackState = 2;
                if (playbackState != 2) {
                    if (playbackState == 3) {
                        if (player.E()) {
                            if (player.r0() != 0) {
                                state = 9;
                            } else {
                                state = 3;
                            }
                        }
                    } else if (playbackState == 1 && listener.m != 0) {
                        state = 12;
                    } else {
                        state = listener.m;
                    }
                } else {
                    // Buffering after some other state is reported as a pause-like state: 7 when
                    // not E(), 10 when r0() is non-zero, otherwise 6.
                    int currentState = listener.m;
                    if (currentState != 0 && currentState != 2 && currentState != 12) {
                        if (!player.E()) {
                            state = 7;
                        } else if (player.r0() != 0) {
                            state = 10;
                        } else {
                            state = 6;
                        }
                    } else {
                        state = fallbackState;
                    }
                }
            } else {
                state = fallbackState;
            }
            // A state event is queued only when the computed state differs from m. Repeated
            // batches in the same state send nothing more.
            if (listener.m != state) {
                listener.m = state;
                listener.B = true;
                PlaybackStateEvent event = D0.v_2.m().setState(listener.m).setTimeSinceCreatedMillis(elapsedRealtime - listener.e)
                        .build();
                B.F_2 task = new B.F_2(23, listener, event);
                listener.b.execute(task);
            }
            // Event 1028 ends every session. The current one is closed first, then all are
            // removed, and those flagged e are reported as finished.
            if (flags.a.get(1028)) {
                K0.g_2 sessionManager = listener.c;
                K0.a_2 eventTime = (K0.a_2) events.get(1028);
                eventTime.getClass();
                synchronized (sessionManager) {
                    String currentSessionId = sessionManager.f;
                    if (currentSessionId != null) {
                        K0.f_2 session = (K0.f_2) sessionManager.c.get(currentSessionId);
                        session.getClass();
                        sessionManager.a(session);
                    }
                    Iterator iterator = sessionManager.c.values().iterator();
                    while (iterator.hasNext()) {
                        K0.f_2 session = (K0.f_2) iterator.next();
                        iterator.remove();
                        if (session.e) {
                            K0.j sessionListener = sessionManager.d;
                            if (sessionListener != null) {
                                sessionListener.d(eventTime, session.a);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object n(I_2 container) {
        // The trace section is ended in finally, so begin and end stay paired even when creating
        // the component throws.
        String sectionName = (String) this.target;
        M5.a_2 component = (M5.a_2) this.payload;
        try {
            Trace.beginSection(sectionName);
            return component.f.n(container);
        } finally {
            Trace.endSection();
        }
    }
    */

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 3: {
                File val = (File) obj;
                CardViewActivity cardViewActivity = (CardViewActivity) this.target;
                // A null file does nothing.
                if (val == null) {
                    int saveRequest = CardViewActivity.DEFAULT_STATE;
                } else {
                    cardViewActivity.saveFile = val;
                    String str = (String) this.payload;
                    cardViewActivity.fileName = str;
                    String[] split = str.split("/");
                    // The title is the text after the last "/". For example, "cards/12/front.jpg"
                    // gives "front.jpg". A name without "/" is used whole.
                    cardViewActivity.fileTitle = split[split.length - 1];
                    cardViewActivity.saveCardImage();
                }
                break;
            }
            /* Kind 9 is not built anywhere yet; it needs the player helper (y1_2) and AppUtils.resolveUrl.
            case 9: {
                ApiResponse val2 = (ApiResponse) obj;
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                playerFragment.getClass();
                // The track is stored only on a successful response while s() holds and j() is
                // non-null.
                if (AppUtils.isSuccess(val2) && playerFragment.s() && playerFragment.j() != null) {
                    String key = (String) this.payload;
                    y1_2.B(playerFragment.appController, key, playerFragment.currentTrack.saved);
                    String filePath = playerFragment.currentTrack.filePath;
                    AppConfig.getInstance();
                    y1_2.n(playerFragment.appController, key, AppUtils.resolveUrl(filePath, !AppConfig.isOffline), playerFragment.currentTrack.fileName);
                    if (PlaylistActivity.isStarted || FullscreenAudioPlayerActivity.isForeground) {
                        EventBus.getDefault().post(new ProductHolder(playerFragment.currentTrack));
                    }
                    // When X() holds and the playing track matches the stored profile, the data is
                    // only refreshed. Otherwise a new profile is set. An absent profile throws.
                    if (com.google.gson.internal.sql.AppUtils.isAppInForeground()) {
                        int trackNo = playerFragment.currentTrack.trackNo;
                        Reservation profile = (Reservation) playerFragment.translationViewModel.getProfile().d();
                        Objects.requireNonNull(profile);
                        if (trackNo != profile.product.trackNo) {
                            playerFragment.translationViewModel.setProfile(new Reservation(playerFragment.currentTrack, 0, true, false, true));
                        } else {
                            playerFragment.refreshPlaybackData(true);
                        }
                    } else if (!com.google.gson.internal.sql.AppUtils.isAppInForeground()) {
                        playerFragment.translationViewModel.setProfile(new Reservation(playerFragment.currentTrack, 0, true, false, true));
                    }
                }
                break;
            }
            */
            case 10: {
                File val3 = (File) obj;
                GalleryDetailFragment galleryDetailFragment = (GalleryDetailFragment) this.target;
                if (val3 != null) {
                    galleryDetailFragment.saveFile = val3;
                    galleryDetailFragment.downloadUrl = (String) this.payload;
                    String[] split2 = ((String) this.payload).split("/");
                    // mimeType receives the last segment of the URL. For example,
                    // ".../img/photo.png" gives "photo.png".
                    galleryDetailFragment.mimeType = split2[split2.length - 1];
                    galleryDetailFragment.startDownload();
                }
                break;
            }
            case 13: {
                ApiResponse val4 = (ApiResponse) obj;
                BaseMusicFragment voiceArtistHomeFragment = (VoiceArtistHomeFragment) this.target;
                if (AppUtils.isSuccess(val4)) {
                    // Only the first product in the list is used. An empty list throws.
                    voiceArtistHomeFragment.translationViewModel.setProfile(new Reservation((Product) ((ArrayList) this.payload).get(0), 0, true, true, true));
                    /* No hook for a started playback exists in the app yet.
                    ActivityHelper.onPlaybackStarted(voiceArtistHomeFragment.activity);
                    */
                }
                break;
            }
            /* Kind 14 needs VoiceCardMainFragment; kinds 21 to 23 are library code (media3 session) that the app never builds.
            case 14: {
                ArrayList val5 = (ArrayList) obj;
                BaseMusicFragment voiceCardMainFragment = (VoiceCardMainFragment) this.target;
                voiceCardMainFragment.getClass();
                // The fetch uses the first product's voice number. An empty list throws.
                new CompositeDisposable().e(voiceCardMainFragment.repository.fetchCard(((Product) val5.get(0)).voiceNo)
                        .subscribe(new BackgroundTaskRunnable(voiceCardMainFragment, val5, (Activity) this.payload, 3), new K0.d_2(19)));
                break;
            }
            case 21: {
                p0_2 player = (p0_2) obj;
                l0_2 dispatcher = (l0_2) this.target;
                v0_2 parameters = (v0_2) this.payload;
                Q_2 overrides = parameters.H;
                // Overrides whose group key is known to the player are rebuilt on the player's
                // group, but only when both groups have the same track count a. All other
                // overrides are passed on unchanged.
                if (!overrides.isEmpty()) {
                    u0_2 builder = parameters.a().c();
                    Iterator iterator = overrides.f_4().h_4();
                    while (iterator.hasNext()) {
                        r0_2 override = (r0_2) iterator.next();
                        q0_2 group = override.a;
                        q0_2 playerGroup = (q0_2) dispatcher.h.B.get(group.b);
                        if (playerGroup != null && override.a.a == playerGroup.a) {
                            builder.a(new r0_2(playerGroup, override.b));
                            continue;
                        }
                        builder.a(override);
                    }
                    parameters = builder.b();
                }
                player.A(parameters);
                break;
            }
            case 22: {
                p0_2 player = (p0_2) obj;
                N1.B_2 playerWrapper = (N1.B_2) ((l0_2) this.target).e.get();
                // Nothing is sent once the wrapper is gone or j() is true.
                if (playerWrapper != null && !playerWrapper.j()) {
                    playerWrapper.g((N1.s_2) this.payload, false);
                }
                break;
            }
            case 23: {
                p0_2 player2 = (p0_2) obj;
                l0_2 dispatcher2 = (l0_2) this.target;
                N1.B_2 playerWrapper2 = (N1.B_2) dispatcher2.e.get();
                playerWrapper2.getClass();
                Surface surface = (Surface) this.payload;
                // A null surface clears the player's output and drops the stored wrapper.
                // Otherwise the new wrapper is kept in j_2.
                if (surface == null) {
                    player2.S0(null);
                    dispatcher2.j_2 = null;
                } else {
                    player2.S0(dispatcher2.j_2 = new k0_2(surface));
                }
                break;
            }
            */
            default:
                if (AppUtils.isSuccess((ApiResponse) obj)) {
                    ((TranslationViewModel) this.target).setProfile(new Reservation((Product) this.payload, 0, true, true, true));
                }
                break;
        }
    }

    /* Not built anywhere yet (it needs the main screen's binding); j is library code (Rx) that the app never builds.
    @Override
    public void a(int i, J.b_2 spacing) {
        AudioController audioController = (AudioController) this.target;
        // The top inset i becomes top padding for the header and the toolbar.
        com.google.gson.internal.sql.AppUtils.setMargins(audioController.headerLayout, 0, i, 0, 0);
        com.google.gson.internal.sql.AppUtils.setMargins(audioController.toolbarLayout, 0, i, 0, 0);
        View view = audioController.playerBar.container;
        int padding = (int) com.google.gson.internal.sql.AppUtils.dpToPx((MainActivity) this.payload, 20.0F);
        // The player bar gets the side insets plus a margin of 20.0 scaled by G, the top inset i,
        // and the bottom inset from spacing.
        view.setPadding(spacing.a + padding, i, padding + spacing.c, spacing.d);
    }

    @Override
    public void j(o6.b_2 disposable) {
        ((o6.a_2) this.target).j(disposable);
        ((o6.a_2) this.payload).j(disposable);
    }
    */

    /**
     * Kind 15 emits at most one bundle. A Single keeps only its first onSuccess, so a valid "data"
     * payload takes priority over the path fields. If neither part matches, the Single never
     * signals.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 15: {
                BaseBundle bundle = (Bundle) this.target;
                if (bundle != null) {
                    String string = bundle.getString("data");
                    BaseBundle bundle3 = (Bundle) this.payload;
                    if (string != null) {
                        try {
                            JSONObject jSONObject = new JSONObject(string);
                            // A missing "page" key throws JSONException. The error is logged and
                            // the path fields below are still tried.
                            bundle3.putString("target_page", jSONObject.getString("page"));
                            bundle3.putInt("target_push_no", jSONObject.optInt("push_no", 0));
                            // Only these four pages add ids. Any other page still emits with just
                            // target_page and target_push_no.
                            switch (jSONObject.getString("page")) {
                                case "CARD":
                                    bundle3.putInt("target_no", jSONObject.getInt("album_no"));
                                    bundle3.putInt("target_sub_no", jSONObject.getInt("card_no"));
                                    break;
                                case "GALLERY":
                                    bundle3.putInt("target_no", jSONObject.getInt("album_no"));
                                    break;
                                case "INQUIRY":
                                    bundle3.putInt("target_no", jSONObject.getInt("master_no"));
                                    break;
                                case "NOTICE":
                                    bundle3.putInt("target_no", jSONObject.getInt("notice_no"));
                                    break;
                            }
                            emitter.onSuccess(bundle3);
                        } catch (JSONException e) {
                            String message = e.getMessage();
                            Objects.requireNonNull(message);
                            Logger.log(message);
                        }
                    }
                    // A missing "path" defaults to "a". Paths are compared in lower case, using
                    // the root locale so the result does not depend on the device language.
                    String path;
                    if (bundle.getString("path") != null) {
                        String rawPath = bundle.getString("path");
                        Objects.requireNonNull(rawPath);
                        path = rawPath.toLowerCase(Locale.ROOT);
                    } else {
                        path = "a";
                    }
                    String res = bundle.getString("number");
                    String albumNo = bundle.getString("album_no");
                    String serialnumberNo = bundle.getString("serialnumber_no");
                    // Paths "a", "b" and "d" need "number". Path "c" needs both "album_no" and
                    // "serialnumber_no". Unknown paths never emit.
                    if (Arrays.asList(new String[]{"a", "b", "d"}).contains(path) && res != null
                            || path.equals("c") && albumNo != null && serialnumberNo != null) {
                        switch (path) {
                            case "a":
                                bundle3.putString("target_serialnumber", res);
                                break;
                            case "b":
                                bundle3.putString("target_spc_serialnumber", res);
                                break;
                            case "c":
                                bundle3.putString("target_album_no", albumNo);
                                bundle3.putString("target_serialnumber_no", serialnumberNo);
                                break;
                            case "d":
                                bundle3.putString("target_spc_album_serialnumber", res);
                                break;
                            default:
                                break;
                        }
                        emitter.onSuccess(bundle3);
                    }
                }
                return;
            }
            default: {
                ContentViewModel contentViewModel = (ContentViewModel) ((NavigationManager) this.target).sessionState;
                String str7 = (String) this.payload;
                RepositoryHolder repository = contentViewModel.repository;
                repository.getClass();
                AppConfig.getInstance();
                String token = AppConfig.getMemberPrivate();
                ((ApiService) repository.api).getAlbumCardNo(token, str7).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new ResultForwardingObserver(str7, emitter));
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        PendingDynamicLinkData qrCode = (PendingDynamicLinkData) obj;
        TaggedDelegate analyzer = (TaggedDelegate) this.target;
        analyzer.getClass();
        if (qrCode != null) {
            Uri parsedUri = null;
            Uri content = qrCode.getLink();
            if (content != null) {
                String qrCodeString = content.toString();
                if (qrCodeString != null) {
                    parsedUri = Uri.parse(qrCodeString);
                }
            }
            // Codes without a value or without a path are not ours and are ignored
            String pathSegment = parsedUri != null ? parsedUri.getLastPathSegment() : null;
            if ("serial".equals(pathSegment) || "demo".equals(pathSegment)) {
                Intent intent = (Intent) this.payload;
                if (!pathSegment.equals("serial")) {
                    if (pathSegment.equals("demo")) {
                        intent.putExtra("album_no", parsedUri.getQueryParameter("album_no"));
                        intent.putExtra("serialnumber_no", parsedUri.getQueryParameter("serialnumber_no"));
                    }
                } else {
                    intent.putExtra("serialnumber", parsedUri.getQueryParameter("number"));
                }
                Activity activity = (QrScanActivity) analyzer.target;
                // -1 is Activity.RESULT_OK, so the scanning activity returns its intent to the
                // caller and closes.
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }
}
