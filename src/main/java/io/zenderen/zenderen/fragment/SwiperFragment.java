/*
 * Shows one album's cards in a pager and list, and downloads the album's audio through the shared
 * media3 DownloadManager that DownloadHelper returns. The lifecycle callbacks restore the album
 * and card numbers and observe the album's swiper data. When the view goes, they detach the
 * download listeners and stop the per-card scheduler. prepareDownloads counts the downloadable
 * tracks and the ones already stored, then copies any running downloads into the track rows.
 * confirmAlbumDownload checks the download record, the network and a preference before
 * downloadFromTrack2 queues each missing track through downloadTrack. trackTotal, trackDoneCount,
 * totalBytes, downloadedBytes and downloadedIds are shared by these steps and by the download-bar
 * UI.
 */
package io.zenderen.zenderen.fragment;

import config.PlayerHelper;
import androidx.media3.exoplayer.offline.DownloadManager;

import app.ui.adapter.ContentAdapter2;

import app.api.ApiService;

import androidx.databinding.DataBindingUtil;

import androidx.media3.exoplayer.offline.Download;
import io.zenderen.zenderen.database.AlbumDao;

import databinding.SwiperBinding;

import dialog.MessageDialog;

import downloads.DownloadUtils;

import A0.ArgsMapper;

import app.listener.ModeAnimatorListener;

import config.AppConfig;
import managers.DownloadHelper;
import config.PreferenceStore;

import core.RepositoryHolder;

import app.anim.BackgroundTaskRunnable;

import app.task.DeviceRegisterListener;
import androidx.media3.exoplayer.offline.DownloadIndex;

import app.ui.AlbumSyncRunnable;
import app.ui.BaseMusicFragment;
import app.ui.MediaProgressListener;
import app.ui.SettingResultCallback;
import app.ui.ShowHandlerRunnable;
import app.ui.SwiperClickListener;
import app.ui.SwiperDataObserver;
import ui.SwiperSingleObserver;

import viewmodels.ContentViewModel;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SwiperFragment extends BaseMusicFragment {

    // 메뉴 키별 아이콘 리소스
    public static final HashMap<String, Integer> menuIcons = new HashMap<>();
    // 메뉴 키별 문자열 리소스
    public static final HashMap<String, Integer> menuTitles = new HashMap<>();

    static {
        // Both maps take the same five menu keys, so a key found in one has a partner resource in
        // the other; the values are raw resource ids.
        menuIcons.put("PLAYALL", 2131231602);
        menuIcons.put("ALBUMINFO", 2131231597);
        menuIcons.put("PCVIEW", 2131231601);
        menuIcons.put("BUY", 2131231598);
        menuIcons.put("EMAIL", 2131231599);
        menuTitles.put("PLAYALL", 2132018177);
        menuTitles.put("ALBUMINFO", 2132018173);
        menuTitles.put("PCVIEW", 2132018176);
        menuTitles.put("BUY", 2132018174);
        menuTitles.put("EMAIL", 2132018175);
    }

    // The swiper's helpers read the two menu maps under these names.
    public static final HashMap<String, Integer> resourceIconMap = menuIcons;
    public static final HashMap<String, Integer> resourceTextMap = menuTitles;

    public boolean isDownloading = false;
    /**
     * Holds the number of downloads the manager had the last time prepareDownloads found any; it
     * stays -1 until then.
     */
    public int downloadTotal = -1;
    // ===================================================
    // 다운로드 상태 관련 변수
    // ===================================================

    public int trackTotal = 0;        // 다운로드 대상 트랙 전체 수
    public int trackDoneCount = 0;    // 다운로드 완료된 트랙 수
    public long totalBytes = 0L;    // 선택된 트랙들의 총 용량 (bytes)
    /**
     * Only prepareDownloads adds to this, summing the MEDIA and INST bytes of tracks that are
     * already stored.
     */
    public long downloadedBytes = 0L;    // 다운로드 완료된 파일 크기 합산 (bytes)
    public int playingIndex;    // 현재 재생/선택된 트랙의 displayTracks 인덱스
    // ===================================================
    // Handler / UI 제어
    // ===================================================
    public final Handler handler = new Handler();
    public int cardNo;

    /**
     * Read from the arguments on first creation and from saved state afterwards; albumNo keys the
     * swiper data request, the audio-info request and the download-record lookup.
     */
    public int albumNo;
    public Channel cardInfo;
    public ContentAdapter2 cardAdapter;
    /**
     * Null between onDestroyView and the next onCreateView; moveToCard checks for that, while the
     * download methods dereference it directly and so expect a live view.
     */
    public SwiperBinding binding;

    /**
     * Holds one of the values computeDownloadStatus returns; it starts at NONE and is recomputed
     * only when prepareDownloads sees current downloads.
     */
    public String downloadStatusText = "DOWNLOAD_STATUS_NONE";

    public String label;

    // 현재 카드의 트랙 목록
    public final ArrayList<ContentItem> allTracks = new ArrayList<>();

    // 화면에 실제 표시할 트랙 목록
    public ArrayList<ContentItem> displayTracks = new ArrayList<>();

    /**
     * The pager's start page (in the middle copy when the list is tripled) and its side padding in
     * pixels, both set when the card list is laid out.
     */
    public int currentPage;
    public int downloadedCount;
    /**
     * The played time (HH:MM:SS) of the card last played in this album; the PC-view code starts
     * there.
     */
    public String downloadStatus;
    public int trackProgressIndex;
    public int lastPosition;
    // ===================================================
    // 스케줄러 및 다운로드 상태 관리
    // ===================================================
    public ContentItem currentTrack;

    /**
     * Replaced whenever startTrackDownloads schedules work; it is shut down there and in
     * onDestroyView.
     */
    public ScheduledExecutorService downloadExecutor;    // 트랙 자동 넘김 스케줄러
    // ===================================================
    // Adapter / Listener
    // ===================================================
    public MediaProgressListener downloadListener;
    public SettingResultCallback downloadObserver;
    /**
     * Card numbers of this album's downloadable tracks. computeDownloadStatus and
     * downloadFromTrack2 only test membership, so a repeat entry from a second prepareDownloads
     * call changes nothing.
     */
    public final ArrayList<Integer> downloadedIds = new ArrayList<>();

    /**
     * Rebuilt by prepareDownloads from albumTracks and then extraTracks, keeping only items with a
     * non-empty startDate.
     */
    public final ArrayList<ContentItem> filteredTracks = new ArrayList<>();
    public int swipeCount = 0;

    public final ArrayList<ContentItem> albumTracks = new ArrayList<>();
    public final ArrayList<ContentItem> extraTracks = new ArrayList<>();
    public final ArrayList<ContentItem> pendingTracks = new ArrayList<>();
    public int pageCount = 0;

    // Download sizes per card number as the download listener learns them (main file, instrumental,
    // both), and the progress runnable posted per download id.
    public final HashMap<String, Long> mainSizes = new HashMap<>();
    public final HashMap<String, Long> instSizes = new HashMap<>();
    public final HashMap<String, Long> totalSizes = new HashMap<>();
    public final HashMap<String, Runnable> progressRunnables = new HashMap<>();
    public final HashMap itemStates = new HashMap<>();
    public final HashMap itemProgress = new HashMap<>();
    public final HashMap itemSizes = new HashMap<>();
    public final HashMap itemPaths = new HashMap<>();
    public final HashMap itemTasks = new HashMap<>();
    public final HashMap itemFlags = new HashMap<>();
// =========================================================================
// 생명주기
// =========================================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no download manager available yet, the app controller is initialized and its media
        // cache cleared before any view is built.
        if (DownloadHelper.get(activity) == null) {
            appController.initialize();
            appController.clearMediaCache();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "스와이퍼", "Swiper");
        binding = (SwiperBinding) DataBindingUtil.inflate(inflater, R.layout.swiper, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared first so that later calls such as moveToCard see null and return instead of
        // touching a dead view.
        binding = null;

        // Both listeners are detached so the shared manager stops calling back into a fragment
        // that has no view.
        if (DownloadHelper.get(activity) != null) {
            // 리스너 제거
            DownloadHelper.get(activity).removeListener(downloadListener);
            DownloadHelper.get(activity).removeListener(downloadObserver);
        }
        if (downloadExecutor != null && !downloadExecutor.isShutdown()) {
            downloadExecutor.shutdown();
        }
    }

    // 인자 관련
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only these two numbers survive recreation; the track lists and counters are not saved
        // here.
        outState.putInt("album_no", albumNo);
        outState.putInt("card_no", cardNo);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Arguments are read only on first creation; after recreation the saved state wins, and
        // with neither source both numbers keep their default of 0.
        if (savedInstanceState == null && getArguments() != null) {

            albumNo = getArguments().getInt("album_no");
            cardNo = getArguments().getInt("card_no");

        } else if (savedInstanceState != null) {

            albumNo = savedInstanceState.getInt("album_no");
            cardNo = savedInstanceState.getInt("card_no");

        }
        binding.playAllButton.setOnClickListener(new SwiperClickListener(this, 0));
        // displayTracks gets a fresh list before the swiper data for albumNo is observed, so rows
        // from an earlier view are dropped.
        displayTracks = new ArrayList<>();
        // Observed with the view's lifecycle, so updates stop at onDestroyView.
        contentViewModel.getSwiperResult(activity, albumNo).observe(getViewLifecycleOwner(), new SwiperDataObserver(this, 1));
    }

    /* 다운로드 트랙 설정
    - 오디오 목록 요청 후 다운로드 완료 여부와 진행 상태 반영
     */
    public final void prepareDownloads() {

        RepositoryHolder repository = contentViewModel.repository;
        String token = AppConfig.getMemberPrivate();
        // The audio-info request runs on the IO scheduler and reports on the main thread. The code
        // below does not wait for it and works on the track lists as they already are.
        Single single = ((ApiService) repository.api).getAlbumAudioInfo(token, albumNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        SwiperSingleObserver observer = new SwiperSingleObserver(this, 1);
        single.subscribe(observer);
        loadObserver = observer;

        // Cleared before it is refilled, so a repeat call does not double the list.
        filteredTracks.clear();
        for (ContentItem item : albumTracks) {
            if (!item.startDate.isEmpty()) {
                filteredTracks.add(item);
            }
        }
        for (ContentItem item : extraTracks) {
            if (!item.startDate.isEmpty()) {
                filteredTracks.add(item);
            }
        }
        // trackTotal counts only items with a non-empty startDate; for example, 8 album tracks
        // with 2 lacking one, plus 1 extra track, gives 7.
        trackTotal = filteredTracks.size();
        trackDoneCount = 0;
        for (ContentItem item : filteredTracks) {

            // Recorded whether or not the track is stored, so a running download of any of these
            // cards counts as this album's.
            downloadedIds.add(item.artistId);

            try {

                // A stored track is marked with state -1 and its flag set, and the bytes of its
                // main and instrumental downloads are added to downloadedBytes. A missing track
                // gets state -1 with the flag clear.
                if (DownloadUtils.isDownloaded(DownloadHelper.get(activity), item)) {
                    updateTrackState(item.artistId, -1, true);
                    DownloadIndex store = DownloadHelper.get(activity).getDownloadIndex();
                    if (!item.startDate.isEmpty()) {
                        // getDownload's result is dereferenced directly, so a stored track is
                        // expected to have an index record for each of its non-empty keys.
                        downloadedBytes += store.getDownload(DownloadUtils.buildCacheKey("MEDIA", item)).getBytesDownloaded();
                    }
                    if (!item.endDate.isEmpty()) {
                        downloadedBytes += store.getDownload(DownloadUtils.buildCacheKey("INST", item)).getBytesDownloaded();
                    }
                    trackDoneCount++;

                } else {
                    updateTrackState(item.artistId, -1, false);
                }

            } catch (IOException e) {

                // A failed index read is rethrown unchecked and ends the method part way through
                // the loop.
                throw new RuntimeException(e);
            }
        }

        // The old listener is detached before the new one replaces it, so the manager never
        // reports to both.
        if (downloadListener != null && DownloadHelper.get(activity) != null) {
            DownloadHelper.get(activity).removeListener(downloadListener);
        }
        downloadListener = new MediaProgressListener(1, this);

        // 진행 중인 다운로드가 있으면 상태 반영 후 리스너 등록
        if (DownloadHelper.get(activity) != null && !DownloadHelper.get(activity).getCurrentDownloads().isEmpty()) {

            // Status and count are taken only when downloads exist. Otherwise downloadStatusText
            // keeps its previous value, and the new listener stays unregistered until
            // downloadFromTrack2 adds it.
            downloadStatusText = computeDownloadStatus();
            downloadTotal = DownloadHelper.get(activity).getCurrentDownloads().size();

            for (Download engine : DownloadHelper.get(activity).getCurrentDownloads()) {

                // The request id is turned back into a card number with requestCardNo and matched
                // against artistId; a non-numeric result throws NumberFormatException.
                int nArtistId = Integer.parseInt(PlayerHelper.requestCardNo(engine.request.id));

                for (int i4 = 0; i4 < displayTracks.size(); i4++) {

                    ContentItem item = displayTracks.get(i4);

                    if (item.artistId == nArtistId) {
                        // Rows are flagged refreshing only when the status is ING; a paused queue
                        // leaves the flag off.
                        item.refreshing = downloadStatusText.equals("DOWNLOAD_STATUS_ING");
                        cardAdapter.notifyItemChanged(i4);
                    }
                }
                // State 0 goes to each card with a current download; updateTrackState leaves cards
                // without a matching row untouched.
                updateTrackState(nArtistId, 0, false);
            }

            DownloadManager downloadManager = DownloadHelper.get(activity);
            downloadManager.addListener(downloadListener);

        }
        // The bar shows while the album downloads, when it is paused with at least one track
        // stored, or when it is partly done. For example, 10 tracks with 4 stored and status NONE
        // shows it, while 10 of 10 or 0 of 10 with status NONE does not.
        if (downloadStatusText.equals("DOWNLOAD_STATUS_ING") || (downloadStatusText.equals("DOWNLOAD_STATUS_PAUSED") && trackDoneCount > 0) || (trackTotal > 0 && trackDoneCount > 0 && trackTotal != trackDoneCount))
            setDownloadBarVisible(true);
    }

    // 다운로드 패널 표시/숨김
    public final void setDownloadBarVisible(boolean isVisible) {
        // 다운로드 중이면 다운로드 바는 숨김
        boolean isDownloadingNow = downloadStatusText.equals("DOWNLOAD_STATUS_ING");
        // The bar stays hidden during an active download even when asked to show, but the panels
        // still slide.
        binding.downloadBar.setVisibility(isVisible && !isDownloadingNow ? View.VISIBLE : View.INVISIBLE);

        float y;

        if (isVisible) {
            // nemocard 이면 -50, 아니면 -70 만큼 이동
            y = AppUtils.dpToPx(activity, cardInfo.albumType.equals("nemocard") ? -50.0F : -70.0F);
            updateProgressUi();
            binding.downloadPanel.setOnClickListener(new SwiperClickListener(this, 2));
        } else {

            y = 0f;

        }

        // Both animations target translationX, so the panels slide sideways by the offset; a hide
        // call animates them back to 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.coverPanel, "translationX", y)
                .setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.downloadPanel, "translationX", y)
                .setDuration(300);
        anim2.addListener(new ModeAnimatorListener(3, this));
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.start();


    }

    /* 앨범 다운로드 확인 팝업
    - 최근 다운로드 기록과 네트워크 상태에 따라 팝업 표시
     */
    public final void confirmAlbumDownload(ContentItem item) {

        /* 최근 앨범 다운로드 시각 조회 */
        AlbumDao db = appController.database.albumDao();
        int currentUserNo = ArgsMapper.getMemberNo();
        int currentAlbumNo = albumNo;
        // A null result means there is no download record for this member and album.
        String downloadRecent = db.getDownloadDate(currentUserNo, currentAlbumNo);

        long nTimeCompareOffset;

        if (downloadRecent != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date downloadDate = format.parse(downloadRecent);
                long downloadDateLong = downloadDate.getTime();
                long nowLong = (new Date()).getTime();
                // Minutes since that download, by integer division; a record 7 min 40 s old gives
                // 7. Text that does not match the pattern makes parse throw, which is rethrown as
                // a RuntimeException.
                nTimeCompareOffset = (nowLong - downloadDateLong) / 60000L;


            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else {
            // No record counts as long ago: 99 is above the 5-minute threshold tested below.
            nTimeCompareOffset = 99L;
        }

/* 다운로드 기록이 없는 경우 다운로드 불가 */
        if (downloadRecent == null && cardInfo.offlineRequired) {

            // The dialog's button only hides the download bar; nothing is queued.
            Dialog msgAlert = new MessageDialog(activity, "AUDIO_NOT_DOWNLOADED", (dialog, which) -> setDownloadBarVisible(false));
            msgAlert.setCancelable(false);
            msgAlert.show();

            return;
        }

/* 와이파이가 아니면 확인 팝업 */
        if (!AppUtils.getNetworkType().equals("wifi")) {

            ArgsMapper.ensurePreferences();

            // 최근 다운로드 후 5분이 지났을 때만 팝업 표시
            if (PreferenceStore.preferences.getBoolean("IS_ALLOW_USE_NETWORK_FOR_DOWNLOAD", true) && nTimeCompareOffset > 5L) {

                // For example, 12 tracks with 4 stored gives "(8 Tracks / N MB)", where N is
                // totalBytes minus downloadedBytes converted to megabytes.
                String message = "(" + (trackTotal - trackDoneCount) + " Tracks / " + AppUtils.toMegabytes(totalBytes - downloadedBytes) + " MB)";
                // The confirming button's listener receives the tapped item along with the
                // fragment.
                DeviceRegisterListener listener = new DeviceRegisterListener(11, this, item);
                Dialog msgAlert = new MessageDialog(activity, "ALBUM_DOWNLOAD", message, listener);
                msgAlert.setCancelable(false);
                msgAlert.show();

                return;
            }
        }

        // Reached on Wi-Fi, when the preference is off, or within 5 minutes of the last recorded
        // download; the download then starts with no prompt.
        setDownloadBarVisible(true);
        downloadFromTrack2(item);

    }

    /*
    선택한 트랙부터 시작하여 다운로드되지 않은 오디오 트랙 다운로드 개시
     */
    public final void downloadFromTrack2(ContentItem item) {

        /* 리스너 해제 및 갱신 */
        if (DownloadHelper.get(activity) != null) {
            /* Listener 등록 해제 */
            DownloadHelper.get(activity).removeListener(downloadListener);
            // Both listeners are detached but only downloadListener is added back, so it alone
            // hears from the manager for this fragment.
            DownloadHelper.get(activity).removeListener(downloadObserver);

            /* 리스너 재등록 */
            DownloadManager downloadManager = DownloadHelper.get(activity);
            downloadManager.addListener(downloadListener);

            if (!DownloadHelper.get(activity).getCurrentDownloads().isEmpty()) {

                boolean isInProgress = false;

                // 다른 앨범의 다운로드가 섞여 있으면 기존 다운로드 모두 제거
                for (Download engine : DownloadHelper.get(activity).getCurrentDownloads()) {
                    // A single current download whose card number is outside downloadedIds is
                    // enough to remove every current download, this album's included.
                    if (!downloadedIds.contains(Integer.parseInt(PlayerHelper.requestCardNo(engine.request.id)))) {
                        isInProgress = true;
                    }
                }
                if (isInProgress) {
                    for (Download engine : DownloadHelper.get(activity).getCurrentDownloads()) {

                        DownloadHelper.get(activity).removeDownload(engine.request.id);

                    }
                }
            }
        }


        /* 현재 인덱스 찾기 */
        int selectedIndex = allTracks.indexOf(item);

        /* 2배 복사: 선택한 트랙부터 한 바퀴 순회 */
        List<ContentItem> doublePlaylist = new ArrayList<>();
        // Joining the list to itself lets the loop run from the chosen track to the end and wrap
        // to the start without modulo; 5 tracks with index 3 visit 3, 4, 0, 1, 2.
        doublePlaylist.addAll(allTracks);
        doublePlaylist.addAll(allTracks);

        for (int p = selectedIndex; p < selectedIndex + allTracks.size(); p++) {

            ContentItem temp = doublePlaylist.get(p);

            // Only items named AUDIO are downloaded, and stored ones are skipped, so a repeat call
            // queues only what is still missing.
            if (temp.name.equals("AUDIO")) {
                try {

                    if (!DownloadUtils.isDownloaded(DownloadHelper.get(activity), temp)) {
                        downloadTrack(temp);
                    }


                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // The bar goes invisible once queuing ends; the panels keep whatever offset they had.
        binding.downloadBar.setVisibility(View.INVISIBLE);

    }

    /* 아이템 다운로드 시작 실행 */
    public final void downloadTrack(ContentItem item) {

        // Matching rows are flagged refreshing before the startDate check, so a track without a
        // main source is still flagged.
        for (int p = 0; p < displayTracks.size(); p++) {

            ContentItem temp = displayTracks.get(p);
            if (temp.artistId == item.artistId) {

                temp.refreshing = true;
                cardAdapter.notifyItemChanged(p);
            }
        }

        if (item.startDate.isEmpty()) return;

        // 0: 원곡, 1: 악기 트랙
        int jobCount = 2;

        // Pass 0 is the main file; pass 1 is the instrumental, which runs only when endDate is
        // non-empty.
        for (int pIndex = 0; pIndex < jobCount; pIndex++) {
            boolean isInstrument = false;
            if (pIndex == 1 && !item.endDate.isEmpty()) {
                isInstrument = true;
            }
            if (pIndex == 0) {
                // The track is handed to cardLayoutHelper once per call, on the main pass only.
                cardLayoutHelper.enqueueTrack(activity, appController, item);
            }

            // 원곡(pIndex==0) 또는 악기(isInstrument) 트랙인 경우에만 다운로드 알림 표시
            if (pIndex == 0 || isInstrument) {
                String name = cardInfo.title;

                String fileType = isInstrument ? "INST" : "MEDIA";

                // The request id is the card number, an underscore, then main_ or inst_ and the
                // stripped source string; card 42's instrumental gets "42_inst_" plus
                // stripQuery(endDate). Other methods read the card number back from these ids with
                // requestCardNo.
                String temp = item.artistId + "_";

                switch (fileType) {
                    case "INST":
                        temp += "inst_" + AppUtils.stripQuery(item.endDate);
                        break;
                    case "MEDIA":
                        temp += "main_" + AppUtils.stripQuery(item.startDate);
                        break;
                }
                String timeString;

                // The default branch cannot be reached, because fileType is only ever INST or
                // MEDIA.
                switch (fileType) {
                    case "INST":
                        timeString = AppUtils.stripQuery(item.endDate);

                        break;
                    case "MEDIA":
                        timeString = AppUtils.stripQuery(item.startDate);

                        break;
                    default:
                        timeString = "";
                }
                // The label joins albumId with the title, which appendInstSuffix adjusts according
                // to the instrumental flag.
                PlayerHelper.startDownload(activity, DownloadUtils.formatTrackLabel(item.albumId, DownloadUtils.appendInstSuffix(item.title, isInstrument)), item.imageUrl, name, temp, timeString, true);

            }
        }
    }

    // 다운로드 상태 계산
    public final String computeDownloadStatus() {

        int nQueuedLength = 0;
        int nProgressingLength = 0;

        // Only downloads whose card number is in downloadedIds are counted; the others, and any
        // download that is neither queued nor downloading, are ignored.
        for (Download engine : DownloadHelper.get(activity).getCurrentDownloads()) {

            int nArtistNo = Integer.parseInt(PlayerHelper.requestCardNo(engine.request.id));

            if (!downloadedIds.contains(nArtistNo)) continue;
            if (engine.state == Download.STATE_QUEUED) {
                nQueuedLength += 1;
            } else if (engine.state == Download.STATE_DOWNLOADING) {
                nProgressingLength += 1;
            }
        }

        // For example, 2 queued with none downloading gives PAUSED, and 2 queued with 1
        // downloading gives ING. The final empty-string branch cannot be reached, since the three
        // tests cover every pair of counts.
        if (nQueuedLength == 0 && nProgressingLength == 0) {
            return "DOWNLOAD_STATUS_NONE";
        } else if (nQueuedLength > 0 && nProgressingLength == 0) {
            return "DOWNLOAD_STATUS_PAUSED";
        } else if (nProgressingLength > 0) {
            return "DOWNLOAD_STATUS_ING";
        } else {
            return "";
        }
    }

// =========================================================================
// 트랙 자동 넘김 스케줄러
// =========================================================================

    public final void startTrackDownloads(ContentAdapter2 adapter, int p_file) {
        // With no rows there is nothing to schedule, and displayTracks.get would throw.
        if (displayTracks.isEmpty()) return;

        if (downloadExecutor != null && !downloadExecutor.isShutdown()) {

            // A running scheduler is stopped first, the previous row's loaded flag is cleared, and
            // a BackgroundTaskRunnable is posted to the list view. Under the executor's default
            // policy, shutdown ends a repeating task's later runs, but a one-shot task that is
            // already scheduled still runs.
            downloadExecutor.shutdown();
            displayTracks.get(playingIndex).loaded = false;
            binding.listView.post(new BackgroundTaskRunnable(27, this, adapter));


        }

        // p_file must be a valid index into displayTracks.
        ContentItem track = displayTracks.get(p_file);

        switch (track.name) {
            case "GALLERY":

                // GALLERY cards run the task first after 1.5 s and then 3 s after each run ends,
                // on one background thread rather than the main thread.
                downloadExecutor = Executors.newScheduledThreadPool(1);
                downloadExecutor.scheduleWithFixedDelay(new ShowHandlerRunnable(this, p_file, adapter, 1), 1500, 3000, TimeUnit.MILLISECONDS);

                break;

            case "DVD":
                if (!displayTracks.get(p_file).venue.isEmpty()) {

                    // DVD cards with a venue get a single run after 1.5 s; other card types leave
                    // no scheduler running.
                    downloadExecutor = Executors.newScheduledThreadPool(1);
                    downloadExecutor.schedule(new ShowHandlerRunnable(this, p_file, adapter, 0), 1500, TimeUnit.MILLISECONDS);

                }
                break;

            default:

                break;
        }
    }


    public final void confirmDuplicateAndRun(int p_file, boolean isDependency) {
        AlbumSyncRunnable callback = new AlbumSyncRunnable(this, p_file, isDependency);
        // The flag is cleared before the dialog shows, so the warning appears once per flag; the
        // callback is handed to the dialog's listener instead of being run here.
        if (AppConfig.getInstance().isDuplicateContent()) {
            AppConfig.getInstance().clearDuplicateFlag();
            Dialog msgAlert = new MessageDialog(activity, "DUPLICATE_CONTENT", new DeviceRegisterListener(12, this, callback));
            msgAlert.setCancelable(false);
            msgAlert.show();
        } else {

            // Without the flag, the callback runs at once on the caller's thread.
            callback.run();

        }
    }

    /**
     * Updates every row of the card that has a main source. State -1, which prepareDownloads uses
     * after checking storage, also clears refreshing, while 0, used for running downloads, leaves
     * it as it is.
     */
    public final void updateTrackState(int artistId, int p_state, boolean p_bool) {
        for (int i = 0; i < displayTracks.size(); i++) {
            ContentItem item = displayTracks.get(i);
            if (item.artistId == artistId && !item.startDate.isEmpty()) {
                item.failed = p_bool;
                item.selectedIndex = p_state;
                cardAdapter.notifyItemChanged(i);

                if (p_state == -1) {

                    item.refreshing = false;
                }
            }
        }
    }

    /**
     * Unlike updateTrackState there is no startDate check, so every row of the card gets the
     * value.
     */
    public final void setTrackProgress(int artistId, int progress) {
        for (int i = 0; i < displayTracks.size(); i++) {
            ContentItem item = displayTracks.get(i);
            if (item.artistId == artistId) {
                item.score = progress;
                cardAdapter.notifyItemChanged(i);
            }
        }
    }

    // 다운로드 바의 완료 수와 진행률 갱신
    public final void updateProgressUi() {

        // The stored count is capped at the total for display; 9 stored of 8 shows 8.
        int minValue = Math.min(trackDoneCount, trackTotal);
        ArgsMapper.setCountText(minValue, binding.downloadedCountText);

        binding.totalCountText.setText("/" + trackTotal);
        // Integer percentage: 3 of 8 gives 300 / 8 = 37; a total of 0 gives 0 and avoids dividing
        // by zero.
        binding.progressBar.setProgress(trackTotal > 0 ? trackDoneCount * 100 / trackTotal : 0);


    }

    /**
     * Moves the card pager to the page of the given card (the copy nearest to the current page when
     * the list is tripled); position, when not -1, is the row to keep as the playing one.
     */
    public final void moveToCard(int cardNo, int position, boolean smooth) {
        if (binding == null) {
            return;
        }
        int current = binding.pager.getCurrentItem();
        int best = -1;
        for (int i = 0; i < displayTracks.size(); i++) {
            // Page numbers are taken to be displayTracks indices. Ties keep the lower index
            // because the distance test is strict: from page 10, with matches at 4 and 16, the
            // pager goes to 4.
            if (displayTracks.get(i).artistId == cardNo && (best == -1 || Math.abs(i - current) < Math.abs(best - current))) {
                best = i;
            }
        }
        // An unknown card leaves both the pager and playingIndex unchanged.
        if (best == -1) {
            return;
        }
        binding.pager.setCurrentItem(best, smooth);
        if (position != -1) {
            playingIndex = position;
        }
    }
}
