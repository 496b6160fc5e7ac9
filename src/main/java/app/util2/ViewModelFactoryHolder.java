package app.util2;

import io.zenderen.zenderen.fragment.LibraryListFragment;
import app.listener.ActivityObserver;
import app.listener.BaseAppActivity;
import app.listener.ScreenObserver;

import app.zenderen.support.AppDatabaseHolder;

import app.ui.PlayerAnimationListener;

import app.adapter.AlbumListListener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.AlbumItem;

import util.AppUtils;

import app.api.ApiResponse;
import app.api.ApiService;

import app.ui.listeners.SystemBarCallback;
import app.ui.listeners.SystemBarInsetsListener;

import repositories.ApiHolder;

import viewmodels.TranslationViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// kind 값에 따라 서로 다른 콜백 역할을 하는 공용 객체
public class ViewModelFactoryHolder implements AlbumListListener, Callback {
	/**
	 * kind picks the role. Most methods cast target to their own type without checking kind, so
	 * calling one on a holder built for another role fails with ClassCastException.
	 */
	public final int kind;
	public Object target;

	public ViewModelFactoryHolder(int kind,  Object  target){
		this.kind=kind;
		this.target=target;
	}

	/**
	 * Kind 21 gets a node provider matched to the API level, 24 a HostCallback, 26 a state holder
	 * starting at PendingState and 28 an insertion-ordered map. Every other kind gets a
	 * MotionSpec.
	 */
	/* Library code (accessibility, media3, datatransport, motion) that the app never builds.
	public ViewModelFactoryHolder(final int kind){
		this.kind=kind;

		switch(kind) {
			case 21 -> {
				if(Build.VERSION.SDK_INT>=26) target=new NodeProviderApi26(this);
				else target=new NodeProviderApi16(this);
			}
			case 24 -> target=new HostCallback(23, GaloisField.defaultField);
			case 26 -> target=new MutableStateHolder(PendingState.INSTANCE);
			case 28 -> target=new LinkedHashMap<>();
			default -> target=new MotionSpec(5, 1.0f,false);
		}
	}
	*/

	/**
	 * Kind 0: target is the CacheHolder that parseAnimation writes temporary files through.
	 */
	/*
	public ViewModelFactoryHolder(CacheHolder cacheHolder, SettingsSpec settingsJson) {
		kind = 0;
		target = cacheHolder;
	}
	*/

	/**
	 * target stays null here and must be assigned before any method reads it, e.g. by
	 * registerHandler.
	 */
	public ViewModelFactoryHolder(final int kind, final boolean flag){
		this.kind=kind;
	}

	/* Library code (gms measurement, page indicator, Crashlytics, Lottie, keyboard insets, content info, channels) that the app never builds.
	public ViewModelFactoryHolder(MeasurementContext context) {
		kind = 8;
		target = context.service;
	}

	public ViewModelFactoryHolder(IndicatorConfig indicatorOptions) {
		kind = 2;
		ObjectValidator.checkNotNull(indicatorOptions,"indicatorOptions");
		setIndicatorOptions(indicatorOptions);
	}
	*/

	/**
	 * Kind 25: target is the settings file that readCachedSettings reads.
	 */
	/*
	public ViewModelFactoryHolder(FileStore fileStore) {
		kind = 25;
		target = new File((File) fileStore.rootDir, "com.crashlytics.settings.json");
	}

	public ViewModelFactoryHolder(UnaryFunction function) {
		kind = 27;
		target = (LambdaBase) function;
	}
	*/

	/**
	 * Kind 18: API 30 and up wrap the view in a SoftInputController, older levels in a
	 * CacheHolder. setupSystemBars hands this holder to the insets controller.
	 */
	/*
	public ViewModelFactoryHolder(View view) {
		kind = 18;
		if (Build.VERSION.SDK_INT >= 30) {
			SoftInputController controller = new SoftInputController(23, view);
			controller.view = view;
			target = controller;
		} else {
			target = new CacheHolder(23, view);
		}
	}
	*/

	/**
	 * Kind 22: API 25 and up use ContentInfoApi25, older levels a TaskHolder with the same three
	 * values.
	 */
	/*
	public ViewModelFactoryHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
		kind = 22;
		if (Build.VERSION.SDK_INT >= 25) {
			target = new ContentInfoApi25(contentUri, description, linkUri);
		} else {
			target = new TaskHolder(contentUri, description, linkUri, 16);
		}
	}

	public ViewModelFactoryHolder(ChannelSource source, ChannelConfig config) {
		kind = 1;
		BufferPolicy bufferPolicy = BufferPolicy.DEFAULT;
		OverflowPolicy overflowPolicy = OverflowPolicy.DEFAULT;
		target = source;
	}
	*/

	/**
	 * Produces {"name": name, "parameters": {...}} with each bundle value put as-is. An empty
	 * bundle gives an empty parameters object, and a null bundle throws NullPointerException.
	 */
	public static String toEventJson(String name, Bundle params) throws JSONException {
		final var o = new JSONObject();
		final var oParams = new JSONObject();

		for (final var key : params.keySet()) {
			Object parameter = params.get(key);
			oParams.put(key, parameter);
		}

		o.put("name", name);
		o.put("parameters", oParams);

		return o.toString();
	}

	/* Not called anywhere yet; it needs the main screen binding and its insets handlers.
	public static void setupEdgeToEdge(MainActivity activity, Window window, AudioController binding, boolean isLightTheme) {
		// The root stops fitting system windows so the layout draws behind the bars and insets are
		// left to the listeners installed below.
		binding.rootView.setFitsSystemWindows(false);
		InsetsHandlers headerInsets = new InsetsHandlers(26);
		WeakHashMap viewMap = ViewCompatHolder.sharedMap;
		InsetsListeners.set(binding.headerView, headerInsets);

		SystemBarCallback systemBarListener = new BindingInsetsTask(17, binding, activity);
		// Passing 2131230866 makes setupSystemBars choose light status bar icons and use that
		// drawable as the layered background.
		setupSystemBars(activity, window, binding.rootView, binding.coordinator, 2131230866, isLightTheme, systemBarListener);
	}
	*/

	/**
	 * The edge-to-edge window of a screen without a header (IntroActivity): same as
	 * setupEdgeToEdgeSimple.
	 */
	public static void setupWindow(BaseAppActivity activity, Window window, ViewGroup parentView) {
		setupEdgeToEdgeSimple(activity, window, parentView);
	}

	public static void setupEdgeToEdgeSimple(BaseAppActivity activity, Window window, ViewGroup parentView) {
		// Same setup with no header, the theme flag false and no callback. parentView is both the
		// inset target and the background view.
		setupSystemBars(activity, window, parentView, parentView, 2131230866, false, null);
	}

	/**
	 * Moves whichever player fragment fills R.id.fragment_player: reduce ends at 0, otherwise the
	 * end value is -200. Each fragment type has its own update listener.
	 */
	public static void updateVideoOffset(Activity activity, boolean reduce) {

		final Fragment fragment=((AppCompatActivity)activity).getSupportFragmentManager().findFragmentById(R.id.fragment_player);
		/* Not built: app/ui/PlayerFragment is left out of the build (audio, over budget).
		PlayerFragment playerFragment = fragment instanceof PlayerFragment t ? t : null;

		if (playerFragment != null) {
			int startValue = reduce ? -200 : 0;
			int endValue = reduce ? 0 : -200;

			ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
			// Zero duration makes the animator deliver the end value at once while still going
			// through the listener.
			animator.setDuration(0);
			animator.addUpdateListener(new LayoutAnimatorListener(playerFragment,1));
			animator.start();
		}
		*/
		PlayerVideoFragment videoFragment = fragment instanceof PlayerVideoFragment t ? t : null;
		if (videoFragment != null) {
			int startValue = reduce ? -200 : 0;
			int endValue = reduce ? 0 : -200;

			ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
			animator.setDuration(0);
			animator.addUpdateListener(new PlayerAnimationListener(videoFragment,1));
			animator.start();
		}

		/* Not built: app/ui/EmptyMiniPlayerFragment is left out of the build (audio, over budget).
		EmptyMiniPlayerFragment emptyMiniPlayerFragment = fragment instanceof EmptyMiniPlayerFragment t ? t : null;
		if (emptyMiniPlayerFragment != null) {
			int startValue = reduce ? -200 : 0;
			int endValue = reduce ? 0 : -200;

			ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
			animator.setDuration(0);
			animator.addUpdateListener(new BottomMarginAnimatorListener(emptyMiniPlayerFragment,0));
			animator.start();
		}
		*/
	}

	public static void setupSystemBars(
			BaseAppActivity activity,
			Window window,
			View edgeToEdgeView,
			View backgroundView,
			int backgroundDrawableRes,
			boolean isLightTheme,
			SystemBarCallback systemBarListener) {

		// Translucent flags must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set before
		// setStatusBarColor, or the platform ignores the colour.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		WindowCompat.setDecorFitsSystemWindows(window, false);
		window.setStatusBarColor(Color.TRANSPARENT);

		final int currentSdkVersion = Build.VERSION.SDK_INT;
		// The newest matching controller wins: 35 and up, 30 to 34, 26 to 29, otherwise the API 20
		// variant.
		final var windowInsetsController = new WindowInsetsControllerCompat(window, edgeToEdgeView);
		// Status bar icons are light only when the background is resource 2131230866. isLightTheme
		// does not affect this call.
		windowInsetsController.setAppearanceLightStatusBars(backgroundDrawableRes == 2131230866);

		window.setNavigationBarColor(Color.TRANSPARENT);
		if (Build.VERSION.SDK_INT >= 29) window.setNavigationBarContrastEnforced(false);

		// 0 means no drawable and falls back to a plain colour. mutate() keeps the inset change
		// from reaching other users of the same drawable. The resource must be a LayerDrawable
		// with at least two layers.
		LayerDrawable backgroundDrawableWrapper = (backgroundDrawableRes == 0) ? null : (LayerDrawable) activity.getDrawable(backgroundDrawableRes).mutate();
		if (backgroundDrawableWrapper != null) {
			backgroundDrawableWrapper.setLayerInset(1, 0, 0, 0, 0);
			backgroundView.setBackground(backgroundDrawableWrapper);
		} else {
			backgroundView.setBackgroundColor(activity.getColor(2131099684));
		}

		ColorDrawable blackBackground = new ColorDrawable(Color.BLACK);

		final var onApplyListener = new SystemBarInsetsListener(
				activity,
				backgroundDrawableWrapper,
				blackBackground,
				backgroundView,
				window,
				backgroundDrawableRes,
				isLightTheme,
				systemBarListener
		);

		// The listener is installed first and insets are requested afterwards, so it receives the
		// current insets.
		ViewCompat.setOnApplyWindowInsetsListener(edgeToEdgeView, onApplyListener);
		ViewCompat.requestApplyInsets(edgeToEdgeView);
	}

	/* Library code (datatransport state, gms measurement) that the app never builds.
	// 현재 상태와 새 상태를 비교해 원자적으로 갱신한다
	public void setState(TransferState newState){
		// Failed or Pending is always replaced. Progress is replaced only by strictly higher
		// progress, so 40 followed by 30 keeps 40. Completed is never replaced, and any other
		// state throws.
		ObjectValidator.checkParameter(newState,"newState");

		MutableStateHolder holder;
		Object current;
		Object next;

		// Re-reads and retries until compareAndSet succeeds, so a value another thread wrote
		// between the read and the set is not overwritten blindly. When next equals current, the
		// set changes nothing but still ends the loop.
		do {
			holder=(MutableStateHolder) target;
			current = holder.getValue();
			final var currentState = (TransferState) current;
			next= currentState;

			if (next instanceof FailedState || ObjectValidator.areEqual(next,PendingState.INSTANCE)) next = newState;
			else if (next instanceof ProgressState) {
				if (newState.progress > currentState.progress) next = newState;
			} else if (!(next instanceof CompletedState)) {
				throw new NoWhenBranchMatchedException();
			}

			com.google.gson.internal.e_2 nullMarker = NullMarker.NULL;
			if (current == null) current = nullMarker;
			if (next == null) next = nullMarker;
		} while (!holder.compareAndSet(current, next));
	}
	*/

	/**
	 * True only when the Play Store package reports versionCode 80837300 or higher. A missing
	 * package source or any lookup exception logs a warning and returns false.
	 */
	/*
	public boolean isPlayStoreVersionValid() {
		Step analyticsInstance = ((Step) target);
		int versionCode;
		try {
			PackageInfoSource packageInfoSource = PackageSources.of(analyticsInstance.context);
			if (packageInfoSource == null) {
				MeasurementLogger logger = analyticsInstance.logger;
				Step.checkInitialized(logger);
				logger.warn.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
				return false;
			}
			versionCode = packageInfoSource.packageInfo(128, "com.android.vending").versionCode;
		} catch (Exception e) {
			MeasurementLogger logger = analyticsInstance.logger;
			Step.checkInitialized(logger);
			logger.warn.logWithCause(e,"Failed to retrieve Play Store version for Install Referrer");
			return false;
		}
		return versionCode >= 80837300;
	}
	*/

	@Override
	public void loadPage(int page, int size) {
		final var topicFragment=(LibraryListFragment)target;

		topicFragment.listViewModel.loadLibrary(topicFragment.activity, page, 1, size, "c", "asc").observe(topicFragment.getViewLifecycleOwner(), new ScreenObserver(14, this));
	}

	/* Library code (Crashlytics breadcrumbs, page indicator) that the app never builds.
	@Override
	public void registerHandler(BreadcrumbHandler breadcrumbs) {
		// Replaces whatever target held, and onAnalyticsEvent sends breadcrumbs to this handler
		// from then on. While target is null, events are skipped.
		target =breadcrumbs;
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
	}

	@Override
	public void render(Canvas view) {
		final IndicatorRenderer drawer = (BaseIndicatorRenderer) target;
		if (drawer == null) {
			ObjectValidator.throwUninitialized("mIDrawer");
			throw null;
		}
		drawer.render(view);
	}

	@Override
	public void onAnalyticsEvent(String name, Bundle params) {
		final var breadcrumbs =(BreadcrumbHandler)target;
		if (breadcrumbs != null) {
			try {
				// The breadcrumb text is "$A$:" followed by the event JSON. A serialization
				// failure drops the event with a warning.
				String breadcrumbJson = "$A$:" + ViewModelFactoryHolder.toEventJson(name, params);
				final CrashCore core = breadcrumbs.core;
				// Milliseconds since core.startTime: a start of 1000 and a current time of 4500
				// give 3500. The write runs on the common worker, not on this thread.
				long elapsed = System.currentTimeMillis() - core.startTime;
				core.workers.common.submit(new TimedLogTask(core, elapsed, breadcrumbJson, 0));
			} catch (JSONException e) {
				Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
			}
		}
	}
	*/

	@Override
	public void onAlbumClick(AlbumItem albumItem) {
	}

	/**
	 * Keyed by the first id, so the first entry for an id wins and later ones are ignored. Entries
	 * with no ids are not cached. target must be the LinkedHashMap of a kind 28 holder.
	 */
	/* Library code (media3 cache, RecyclerView fling) that the app never builds.
	public void cacheItem(MediaEntry viewHolder) {
		long[] albumIds = viewHolder.ids;
		if (albumIds.length > 0) {

			@SuppressWarnings("unchecked")
			Map<Long, MediaEntry> map = (LinkedHashMap<Long, MediaEntry>)target;

			if (!map.containsKey(albumIds[0])) {
				map.put(viewHolder.ids[0], viewHolder);
			}
		}
	}
	*/

	/**
	 * Only one axis gets the velocity, with p() checked before o(). The cast truncates, so 12.9
	 * becomes 12 and anything under 1 in magnitude becomes 0, which returns false without calling
	 * r0 or J.
	 */
	/*
	@Override
	public boolean startFling(float velocity) {
		final var recycle=(RecyclerView)target;
		int velocityY;
		int velocityX;

		if (recycle.H.p()) {
			velocityY = (int) velocity;
			velocityX = 0;
		} else if (recycle.H.o()) {
			velocityX = (int) velocity;
			velocityY = 0;
		} else {
			velocityX = 0;
			velocityY = 0;
		}
		if (velocityX == 0 && velocityY == 0) {
			return false;
		}
		recycle.r0();
		return recycle.J(velocityX, velocityY, 0, Integer.MAX_VALUE);
	}

	@Override
	public float getScrollFactor() {
		final var recycle=(RecyclerView)target;
		float velocity;

		if (recycle.H.p()) {
			velocity = recycle.w0;
		} else if (recycle.H.o()) {
			velocity = recycle.v0;
		} else {
			return 0;
		}
		return -velocity;
	}
	*/

	@Override
	public void onFailure(Call result, Throwable error) {

	}

	/* Library code (material app bar, gms measurement, RecyclerView) that the app never builds.
	@Override
	public WindowInsetsCompat onApplyInsets(View appBarLayout, WindowInsetsCompat topInset) {
		AppBarLayout drawColorBehindSystemBar=((AppBarLayout)target);
		WeakHashMap viewMap = ViewCompatHolder.sharedMap;

		WindowInsetsCompat insets;
		insets = drawColorBehindSystemBar.getFitsSystemWindows() ? topInset : null;
		if (!Objects.equals(drawColorBehindSystemBar.A, insets)) {
			drawColorBehindSystemBar.A = insets;
			drawColorBehindSystemBar.setWillNotDraw(!(drawColorBehindSystemBar.P != null && drawColorBehindSystemBar.getTopInset() > 0));
			drawColorBehindSystemBar.requestLayout();
		}

		return topInset;
	}

	@Override
	public void interceptEvent(String scope, String eventName, Bundle params) {
		if (!TextUtils.isEmpty(scope)) {
			((MeasurementClient)target).getClass();
			throw new IllegalStateException("Unexpected call on client side");
		}

		final var output=(MeasurementClient)target;
		((Step) output.host).clock.getClass();
		output.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
	}

	@Override
	public void stopFling() {
		((RecyclerView)target).r0();
	}
	*/

	public void updateFavoriteState(int primaryId) {
		boolean isFavorite = AppUtils.getPrimaryIconIds().contains(primaryId);
		// True for every id except the shuffle button.
		boolean isMainShuffle = primaryId != R.id.icon_btn_shuffle;
		io.zenderen.zenderen.models.Toggle requestData = new io.zenderen.zenderen.models.Toggle(isFavorite, isMainShuffle);
		final TranslationViewModel viewModel=(TranslationViewModel) target;
		viewModel.setSettings(requestData);
	}

	/**
	 * Kind 5 copies the input text into primaryText of a ProfileBinding's form. Every other kind
	 * treats target as a FormBinding and writes secondaryText. With no form bound, the text is
	 * dropped.
	 */
	/* Library code (data binding forms, zxing Reed-Solomon, accessibility) that the app never builds.
	@Override
	public void onChange() {
		switch (kind) {
			case 5 -> {
				final ProfileBinding binding = (ProfileBindingImpl) target;
				String text = CompatUtils.textOf(binding.textInput);
				UserForm form = binding.form;
				if (form != null) form.primaryText = text;
			}
			default -> {
				final FormBinding binding = (FormBindingImpl) target;
				String text = CompatUtils.textOf(binding.textInput);
				UserForm form = binding.form;
				if (form != null) form.secondaryText = text;
			}
		}
	}

	// ecBytesOffset이 0이 아니면 번갈아 놓인 바이트 중 한쪽만 복원한다
	public void decodeReedSolomon(byte[] received, int start, int length,
								  int dataSize, int ecBytesOffset) throws ChecksumException {
		// Total interleaved bytes. Offset 0 decodes them all, offset 1 takes even indices and
		// offset 2 odd ones, halving both the array and the ec count. With length 10, dataSize 6
		// and offset 2, indices 1, 3 … 15 become 8 values decoded with 3 ec symbols.
		int blockCount = length + dataSize;

		int eccPerBlock = blockCount / (ecBytesOffset == 0 ? 1 : 2);
		int[] blockData = new int[eccPerBlock];

		// & 0xff turns signed bytes into symbols from 0 to 255.
		for (int ecBlock = 0; ecBlock < blockCount; ecBlock++)
			if (ecBytesOffset == 0 || ecBlock % 2 == ecBytesOffset - 1) blockData[ecBlock / (ecBytesOffset == 0 ? 1 : 2)] = received[ecBlock + start] & 0xff;

		try {
			((HostCallback)target).decode(blockData,dataSize / (ecBytesOffset==0?1:2));
		} catch (ReedSolomonException ignored) {
			// Any decoding failure surfaces as ChecksumException, and received is left unmodified.
			throw ChecksumException.getChecksumInstance();
		}

		// Only the first length positions are written back, so the trailing dataSize bytes never
		// change.
		for (int ecBlock = 0; ecBlock < length; ecBlock++)
			if (ecBytesOffset == 0 || ecBlock % 2 == ecBytesOffset - 1) received[ecBlock + start] = (byte) blockData[ecBlock / ( ecBytesOffset == 0 ? 1 : 2)];
	}
	*/

	/**
	 * No accessibility actions, node info or focus are provided.
	 */
	/*
	public boolean performAction(int command, int enable, Bundle data) {
		return false;
	}

	public NodeInfo createNodeInfo(int mode) {
		return null;
	}

	public NodeInfo findFocus(int mode) {
		return null;
	}
	*/

	@Override
	public void onResponse(Call result, Response state) {
		// Responses without a body or data are ignored, as are codes other than 05 and 00. Code 05
		// shows the session-expired dialog. For 00, the empty view is shown only when items is
		// empty.
		/* Not built: io.zenderen.zenderen.fragment.MyAlbumEditFragment is left out of the build (register, over budget).
		if (state.body() != null && ((ApiResponse)state.body()).getData() != null) {
			final ApiResponse response = (ApiResponse) state.body();
			if (AppUtils.isResponseCode05(response)) {
				AppUtils.showSessionExpiredDialog(((MyAlbumEditFragment)target).activity);
			} else if (AppUtils.isResponseCode00(response)) {
				if (((MyAlbumEditFragment)target).items.isEmpty()) {
					((MyAlbumEditFragment)target).binding.emptyView.setVisibility(View.VISIBLE);
					((MyAlbumEditFragment)target).binding.listView.setVisibility(View.GONE);
				} else {
					((MyAlbumEditFragment)target).binding.emptyView.setVisibility(View.GONE);
					((MyAlbumEditFragment)target).binding.listView.setVisibility(View.VISIBLE);
				}
			}
		}
		*/
	}

	/* Library code (Lottie, datatransport state, page indicator) that the app never builds.
	public ParseResult parseAnimation(Context context, String cacheKey, InputStream inputStream, String contentType, String name) throws IOException {
		// A missing content type is treated as JSON.
		contentType = contentType==null?"application/json":contentType;
		CacheHolder cacheHolder=(CacheHolder)target;

		ParseResult composition;
		FileExtension extension;

		// The query string is cut off before the extension check, so "a.lottie?v=2" matches
		// ".lottie". Zip is tested before gzip, and anything else is parsed as plain JSON.
		if (contentType.contains("application/zip")||contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || cacheKey.split("\\?")[0].endsWith(".lottie")) {
			Logger.trace();
			extension =FileExtension.ZIP;
			// With a name, the stream is first written to a temporary cache file and parsed from
			// there. Without one, it is parsed directly and nothing is cached.
			if (name != null) {
				File file =cacheHolder.writeTempFile(cacheKey, inputStream, extension);
				composition = LottieCompositionParser.fromZip(context, new ZipInputStream(new FileInputStream(file)), cacheKey);
			} else composition = LottieCompositionParser.fromZip(context, new ZipInputStream(inputStream), null);
		} else if (contentType.contains("application/gzip") ||contentType.contains("application/x-gzip") || cacheKey.split("\\?")[0].endsWith(".tgs")) {
			Logger.trace();
			extension =FileExtension.GZIP;
			if (name != null) {
				File file = cacheHolder.writeTempFile(cacheKey, inputStream, extension);
				composition = LottieCompositionParser.fromJson(new GZIPInputStream(new FileInputStream(file)), cacheKey);
			} else composition = LottieCompositionParser.fromJson(new GZIPInputStream(inputStream), null);
		} else {
			Logger.trace();
			extension =FileExtension.JSON;
			if (name != null) {
				File file =cacheHolder.writeTempFile(cacheKey, inputStream, extension);
				composition = LottieCompositionParser.fromJson(new FileInputStream(file.getAbsolutePath()), cacheKey);
			} else composition = LottieCompositionParser.fromJson(inputStream, null);
		}

		// Only a successful parse is promoted, and the final name is the path with ".temp"
		// removed. A failed rename only logs a warning, and the parsed result is still returned.
		if(name!=null&&composition.value!=null){
			boolean cached;
			String cachedFileName = CacheHolder.cacheFileName(cacheKey, extension, true);

			File temporaryFile = new File(cacheHolder.cacheDir(), cachedFileName);
			String renamedCacheKey = temporaryFile.getAbsolutePath().replace(".temp", "");
			File file = new File(renamedCacheKey);
			cached = temporaryFile.renameTo(file);

			file.toString();
			Logger.trace();

			if (!cached) Logger.warning("Unable to rename cache file " + temporaryFile.getAbsolutePath() + " to " + file.getAbsolutePath() + ".");
		}
		return composition;
	}

	public TransferState getState() {
		return (TransferState) ((MutableStateHolder) target).getValue();
	}
	*/

	/**
	 * Each call replaces the renderer. Styles 2 and 4 pick the two VariantIndicatorRenderer modes,
	 * and any other style gets the default renderer.
	 */
	/*
	public void setIndicatorOptions(IndicatorConfig indicatorOptions) {
		ObjectValidator.checkNotNull(indicatorOptions,"indicatorOptions");
		switch (indicatorOptions.style) {
			case 2 -> target = new VariantIndicatorRenderer(indicatorOptions,0);
			case 4 -> target = new VariantIndicatorRenderer(indicatorOptions,1);
			default -> target = new DefaultIndicatorRenderer(indicatorOptions);
		}
	}
	*/

	public void observeViewModel(MainActivity mainActivity){
		final ApiHolder request =((TranslationViewModel)target).repository;
		final MutableLiveData originalData = new MutableLiveData();
		((ApiService) request.api).getPopupList().enqueue(new AppDatabaseHolder(4,mainActivity,originalData));

		originalData.observe(mainActivity,new ActivityObserver(mainActivity,3));
	}

	/* Library code (media router, Crashlytics settings) that the app never builds.
	public void handleRequestResult(RouteController request, TaskHolder response, ArrayList staticScopes) {
		final RouteManager persistenceStore = (RouteManager) target;
		// A result for the pending controller installs a new route. An unfinished transfer is
		// cancelled, its callback is notified with 0 and released, and the old notifier is dropped
		// before a new one starts.
		if (request == persistenceStore.pendingController && response != null) {
			final ProviderEntry remoteService= persistenceStore.pendingRoute.provider;
			final String remoteServiceId = response.getId();
			final String remoteServiceName = persistenceStore.uniqueId(remoteService, remoteServiceId);
			final Response service = new GroupRoute(remoteService, remoteServiceId, remoteServiceName);
			service.update(response);

			if (persistenceStore.selectedRoute != service) {
				final RouteController controller = persistenceStore.pendingController;
				final Response previousRoute = persistenceStore.pendingRoute;

				if (persistenceStore.transferNotifier != null) {
					if (!persistenceStore.transferNotifier.finished && !persistenceStore.transferNotifier.cancelled) {
						persistenceStore.transferNotifier.cancelled = true;
						final TransferCallback which = (TransferCallback) persistenceStore.transferNotifier.callback;
						if (which != null) {
							which.notifyState(0);
							which.release();
						}
					}
					persistenceStore.transferNotifier = null;
				}

				persistenceStore.transferNotifier = new TransferNotifier(persistenceStore, service, controller, 3, true, previousRoute, staticScopes);
				persistenceStore.transferNotifier.start();
				// With the pending pair cleared, a later result from the same controller no longer
				// matches this branch.
				persistenceStore.pendingRoute = null;
				persistenceStore.pendingController = null;
				return;
			}
		} else if (request == persistenceStore.selectedController) {
			if (response != null) persistenceStore.updateRoute(persistenceStore.selectedRoute, response);
			final GroupRoute momentary = persistenceStore.selectedRoute.asGroup();
			if (momentary != null) momentary.updateMembers(staticScopes);
		}
	}

	// 캐시된 설정 파일 읽기
	public JSONObject readCachedSettings() {
		// Returns null when the file is missing or when reading or parsing fails. The stream is
		// passed to closeOrLog in every case.
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);

		FileInputStream fis = null;
		try {
			Object settingsJson=null;
			final var settingsFile=(File)target;
			if (settingsFile.exists()) {
				fis = new FileInputStream(settingsFile);
				String str=FileUtils.readFully(fis);
				settingsJson=new JSONObject(str);
			} else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) Log.v("FirebaseCrashlytics","Settings file does not exist.", null);
			return (JSONObject) settingsJson;

		} catch (Exception e) {
			Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
			return null;
		} finally {
			FileUtils.closeOrLog(fis, "Error while closing settings cache file.");
		}
	}
	*/

}
