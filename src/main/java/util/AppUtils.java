package util;

import actions.ClickAction;
import actions.DownloadHandler;
import actions.LoadAction;
import actions.PlayAction;
import actions.PlayGroupAction;
import actions.WebViewClientImpl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;
import androidx.media3.database.DatabaseIOException;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import app.api.ApiResponse;

import callables.SessionExpiredListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import config.AppConfig;
import config.AppConstants;
import config.PreferenceStore;

import io.zenderen.zenderen.database.LibraryDao;


import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import app.ui.PlayerFragment;
import androidx.media3.ui.PlayerNotificationManager;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.listener.BaseAppActivity;
import app.listener.TaskRunnable;

import A0.ArgsMapper;

import org.json.JSONException;
import org.json.JSONObject;

import app.pipeline.TaskHandler;



import runnables.ActionRunnable;

import app.task.DeviceRegisterListener;

import app.ui.FadeAnimationListener;
import ui.LoginObserver;

import dialog.MessageDialog;

import logging.Logger;

import java.util.concurrent.Callable;

import viewmodels.AccountViewModel;
import viewmodels.LibraryViewModel;
import viewmodels.PlayerViewModel;
import viewmodels.TranslationViewModel;

import widget.IconSpan;
import widget.ProgressChromeClient;

public abstract class AppUtils {

    /**
     * Gap along the direction of travel between the focused rect's leading edge and the
     * candidate's facing edge, clamped at 0 so that overlapping rects count as touching. Example:
     * FOCUS_LEFT with focused.left 100 and candidate.right 60 gives 40; candidate.right 120 gives
     * 0. Any direction other than the four FOCUS_ constants falls out of the switch and throws.
     */
    public static int getDistanceInDirection(int direction, Rect focused, Rect candidate) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return Math.max(0, focused.left - candidate.right);
            case View.FOCUS_RIGHT:
                return Math.max(0, candidate.left - focused.right);
            case View.FOCUS_UP:
                return Math.max(0, focused.top - candidate.bottom);
            case View.FOCUS_DOWN:
                return Math.max(0, candidate.top - focused.bottom);
        }
        throw new IllegalArgumentException("direction must be one of "
            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Every occurrence of the placeholder is replaced with string resource 2132018091. The indexOf
     * test only skips the resource lookup when there is nothing to replace. A null str throws
     * NullPointerException from indexOf.
     */
    public static String replaceServiceName(Context context, String str) {
        if (str.indexOf("{service_name}") >= 0) {
            str = str.replace("{service_name}", context.getResources().getString(2132018091));
        }
        return str;
    }

    /**
     * Braces are dropped from the output, and the text that was inside each pair is recorded as a
     * range in output coordinates. Each range then gets a colour span when colorResId is positive,
     * plus the medium font, or bold when that font cannot be loaded. Example: "Get {3} days"
     * becomes "Get 3 days" with a span over [4,5). An unclosed '{' keeps the rest of the input
     * verbatim, brace included, and gets no span.
     */
    public static SpannableString buildHighlightedText(int colorResId, Activity activity, String input) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ArrayList<int[]> ranges = new ArrayList<>();
        int cursor = 0;
        while (cursor < input.length()) {
            // The search starts at cursor, so each pass handles exactly one brace pair and the
            // loop ends once cursor passes the last closing brace.
            int tagStart = input.indexOf('{', cursor);
            if (tagStart == -1) {
                builder.append(input.substring(cursor));
                break;
            }
            if (tagStart > cursor) builder.append(input.substring(cursor, tagStart));
            // Taken after the plain text is appended but before the tag's content, so the start
            // offset refers to the builder, not to the input string.
            int highlightStart = builder.length();
            // The closing brace is searched from just after the opening one, so in "{a{b}" the
            // content is "a{b"; nested braces are not matched as pairs.
            int tagEnd = input.indexOf('}', tagStart + 1);
            if (tagEnd == -1) {
                builder.append(input.substring(tagStart));
                break;
            }
            builder.append(input.substring(tagStart + 1, tagEnd));
            int highlightEnd = builder.length();
            // An empty pair such as "{}" adds no characters, so it gets no range and no
            // zero-length span is set.
            if (highlightEnd > highlightStart) ranges.add(new int[]{highlightStart, highlightEnd});
            cursor = tagEnd + 1;
        }
        SpannableString spannable = new SpannableString(builder.toString());
        // ResourcesCompat.getFont can return null when the font resource is unavailable; the null
        // check below then falls back to a bold StyleSpan over the same range.
        Typeface mediumTypeface = ResourcesCompat.getFont(activity, 2131296257);
        for (int[] range : ranges) {
            // A colorResId of 0, as styleText passes, leaves the text colour alone and applies
            // only the font or bold span.
            if (colorResId > 0)
                spannable.setSpan(new ForegroundColorSpan(activity.getColor(colorResId)), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (mediumTypeface != null)
                spannable.setSpan(new TypefaceSpan(mediumTypeface), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spannable.setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Builds a multi-line report: the message, a dashed separator, an optional labelled str2 line,
     * fixed lines for the app version, Build.MODEL and Build.VERSION.RELEASE, then an optional URL
     * line. An empty str2 or str3 drops its line, while a null one throws NullPointerException
     * from equals. Labels come from string resources, so they follow the device language.
     */
    public static String buildDebugInfo(Context context, String errMsg, String str2, String str3) {
        String concat = errMsg + "\n---------------\n";
        if (!str2.equals("")) {
            concat = new StringBuilder(concat).append(context.getResources().getString(2132017623) + ": " + str2 + "\n").toString();
        }
        // Each StringBuilder wraps the previous result, which fixes the line order as version,
        // model, then OS release, each ending in a newline.
        String concat2 = new StringBuilder(new StringBuilder(new StringBuilder(concat)
            .append(context.getResources().getString(2132017598) + ": 1.1.8\n").toString()).append(context.getResources().getString(2132017607) + ": " + Build.MODEL + "\n").toString()).append(context.getResources().getString(2132017624) + ": " + Build.VERSION.RELEASE + "\n").toString();
        if (!str3.equals("")) {
            concat2 = new StringBuilder(concat2).append("URL: " + str3 + "\n").toString();
        }
        return concat2;
    }

    /**
     * True only when the response and both fields are non-null, the result is exactly "success"
     * and the code exactly "00". A null anywhere yields false instead of throwing, and the
     * comparison is case-sensitive.
     */
    public static boolean isResponseCode00(ApiResponse apiResponse) {
        return (apiResponse == null || apiResponse.getResult() == null || apiResponse.getCode() == null || !apiResponse.getResult().equals("success") || !apiResponse.getCode().equals("00")) ? false : true;
    }

    /**
     * The same null-tolerant test as isResponseCode00, but for code "05"; a response with result
     * "success" can therefore match at most one of the two checks.
     */
    public static boolean isResponseCode05(ApiResponse apiResponse) {
        return (apiResponse == null || apiResponse.getResult() == null || apiResponse.getCode() == null || !apiResponse.getResult().equals("success") || !apiResponse.getCode().equals("05")) ? false : true;
    }

    /**
     * Routes a command string to the player fragment that fits the reservation's player type from
     * getPlayerType. AUDIO_OFFLINE, AUDIO_ONLINE, STORY and VOICE expect a PlayerFragment, and
     * VIDEO expects a PlayerVideoFragment. Unknown commands, an EMPTY type, or a fragment of the
     * other class are ignored without error. A null reservation maps to EMPTY, so only the
     * NewInstance branch ever passes it on.
     */
    public static void dispatchPlayerAction(Context context, String str, Reservation reservation, Fragment fragment) {
        switch (str) {
            case "RemoveNotificationPlayer":
                switch (getPlayerType(reservation)) {
                    case "AUDIO_OFFLINE":
                    case "AUDIO_ONLINE":
                    case "STORY":
                    case "VOICE":
                        if (fragment instanceof PlayerFragment) {
                            PlayerNotificationManager callback = ((PlayerFragment) fragment).notificationManager;
                            // Setting the notification manager's player to null detaches it from
                            // playback, which makes media3's PlayerNotificationManager drop its
                            // notification; a manager that was never created is skipped.
                            if (callback != null) {
                                callback.setPlayer(null);
                            }
                        }
                        return;
                    default:
                        return;
                }
            case "ExpandPlayer":
                switch (getPlayerType(reservation)) {
                    case "AUDIO_OFFLINE":
                    case "AUDIO_ONLINE":
                    case "STORY":
                    case "VOICE":
                        if (fragment instanceof PlayerFragment) {
                            ((PlayerFragment) fragment).expandPanel();
                            return;
                        }
                        return;
                    case "VIDEO":
                        if (fragment instanceof PlayerVideoFragment) {
                            PlayerVideoFragment videoFragment = (PlayerVideoFragment) fragment;
                            // Only a collapsed video player reacts. The flag is set before
                            // expand() runs, so it is already true while the container expands.
                            // The layout is then updated with the current position, truncated to
                            // int, only when a player exists.
                            if (!videoFragment.isExpanded) {
                                videoFragment.expandRequested = true;
                                videoFragment.binding.playerContainer.expand();
                                if (videoFragment.player != null) {
                                    videoFragment.updatePlayerLayout(false, (int) videoFragment.getCurrentPosition());
                                    return;
                                }
                            }
                        }
                        return;
                    default:
                        return;
                }
            case "NewInstance":
                ((AppCompatActivity) context).runOnUiThread(new ActionRunnable(19, reservation, context));
                if (context instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) context;
                    // Only a MainActivity context is sent back to its start destination; any other
                    // activity just gets the runnable.
                    mainActivity.router.navigate(mainActivity, mainActivity.startDestination, false);
                    return;
                }
                return;
            case "StopHandler":
                switch (getPlayerType(reservation)) {
                    case "AUDIO_OFFLINE":
                    case "AUDIO_ONLINE":
                    case "STORY":
                    case "VOICE":
                        if (fragment instanceof PlayerFragment) {
                            ((PlayerFragment) fragment).pausePlayers();
                            return;
                        }
                        return;
                    case "VIDEO":
                        if (fragment instanceof PlayerVideoFragment) {
                            ((PlayerVideoFragment) fragment).pausePlayback();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case "LoadCardInfo":
                switch (getPlayerType(reservation)) {
                    case "AUDIO_OFFLINE":
                    case "AUDIO_ONLINE":
                    case "STORY":
                    case "VOICE":
                        if (fragment instanceof PlayerFragment) {
                            ((PlayerFragment) fragment).observePlaylist(reservation.cancelable);
                            return;
                        }
                        return;
                    case "VIDEO":
                        if (fragment instanceof PlayerVideoFragment) {
                            PlayerVideoFragment videoFragment = (PlayerVideoFragment) fragment;
                            long timestamp = reservation.startTime;
                            videoFragment.observeVideoData();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Tests whether the candidate lies on the far side in the given direction. For FOCUS_LEFT, the
     * candidate must start further left and end either left of the focused right edge or fully
     * beyond the focused left edge. Example: focused [100,200] and candidate [50,150] give
     * (200>150) && (100>50), which is true; candidate [120,180] fails because 100 > 120 is false.
     */
    public static boolean isFocusCandidate(int direction, Rect focused, Rect candidate) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return (focused.right > candidate.right || focused.left >= candidate.right) && focused.left > candidate.left;
            case View.FOCUS_RIGHT:
                return (focused.left < candidate.left || focused.right <= candidate.left) && focused.right < candidate.right;
            case View.FOCUS_UP:
                return (focused.bottom > candidate.bottom || focused.top >= candidate.bottom) && focused.top > candidate.top;
            case View.FOCUS_DOWN:
                return (focused.top < candidate.top || focused.bottom <= candidate.top) && focused.bottom < candidate.bottom;
        }
        throw new IllegalArgumentException("direction must be one of "
            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Overlap on the axis perpendicular to travel, with inclusive edges, so rects that only touch
     * still count. Example FOCUS_RIGHT: focused top 100 and bottom 200 with candidate top 200 and
     * bottom 300 gives 200>=100 && 200<=200, which is true.
     */
    public static boolean isInDirection(int direction, Rect focused, Rect candidate) {
        switch (direction) {
            case View.FOCUS_LEFT:
            case View.FOCUS_RIGHT:
                return candidate.bottom >= focused.top && candidate.top <= focused.bottom;
            case View.FOCUS_UP:
            case View.FOCUS_DOWN:
                return candidate.right >= focused.left && candidate.left <= focused.right;
        }
        throw new IllegalArgumentException("direction must be one of "
            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * The candidate can only win when it overlaps the focused rect's perpendicular band and best
     * does not; otherwise the result is false. Best's direction check runs first, so an invalid
     * direction throws from isInDirection before the switch is reached.
     */
    public static boolean isBestCandidate(int direction, Rect focused, Rect candidate, Rect best) {
        boolean isInDirection = isInDirection(direction, focused, candidate);
        if (isInDirection(direction, focused, best) || !isInDirection) {
            return false;
        }
        // The candidate wins when the best one does not lie fully beyond the focused edge
        switch (direction) {
            case View.FOCUS_LEFT:
                if (focused.left < best.right) return true;
                break;
            case View.FOCUS_UP:
                if (focused.top < best.bottom) return true;
                break;
            case View.FOCUS_RIGHT:
                if (focused.right > best.left) return true;
                break;
            case View.FOCUS_DOWN:
                if (focused.bottom > best.top) return true;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // For FOCUS_LEFT and FOCUS_RIGHT, reaching here means best lies fully beyond the focused
        // edge, and the in-band candidate is still preferred without any distance comparison.
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        }
        // Vertical case: the candidate's gap is compared with how far best's far edge lies from
        // the focused edge. Example FOCUS_DOWN: focused.bottom 100, best.top 150 and best.bottom
        // 300 give a far distance of 200, so a candidate whose top is 180 (gap 80) wins.
        int candidateDistance = getDistanceInDirection(direction, focused, candidate);
        int farEdgeDistance;
        switch (direction) {
            case View.FOCUS_LEFT:
                farEdgeDistance = focused.left - best.left;
                break;
            case View.FOCUS_UP:
                farEdgeDistance = focused.top - best.top;
                break;
            case View.FOCUS_RIGHT:
                farEdgeDistance = best.right - focused.right;
                break;
            case View.FOCUS_DOWN:
                farEdgeDistance = best.bottom - focused.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Math.max(1, …) keeps a far distance of 0 or less from ruling out an adjacent candidate,
        // because a gap of 0 still beats 1.
        return candidateDistance < Math.max(1, farEdgeDistance);
    }

    /**
     * Distance between centres on the axis perpendicular to travel: vertical centres for LEFT and
     * RIGHT, horizontal centres for UP and DOWN. Half sizes use integer division. Example: focused
     * top 0 and height 100 gives centre 50; candidate top 80 and height 41 gives 80+20 = 100, so
     * the result is 50.
     */
    public static int getCenterDistance(int direction, Rect focused, Rect candidate) {
        if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
            if (direction != View.FOCUS_UP && direction != View.FOCUS_DOWN) {
                throw new IllegalArgumentException("direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            return Math.abs((focused.left + (focused.width() / 2)) - (candidate.left + (candidate.width() / 2)));
        }
        return Math.abs((focused.top + (focused.height() / 2)) - (candidate.top + (candidate.height() / 2)));
    }


    public static String getLanguageLabel(String lang) {
        // The code list and the label list are parallel and matched by index, so a new language
        // must be added at the same position in both. An unknown or null code falls back to index
        // 1, "ENG".
        ArrayList<String> codes = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        ArrayList<String> labels = new ArrayList<>(Arrays.asList("한국어", "ENG", "JPN", "简", "繁", "SPA", "POR", "THA", "IND", "MSA", "ARA", "FRA", "VNM"));
        return labels.get(codes.contains(lang) ? codes.indexOf(lang) : 1);
    }

    /**
     * A null language counts as en_us. zh_cn and zh_tw share one value, and every language not
     * listed, including unknown ones, gets 2.
     */
    public static int getLanguageIndex() {
        String language = AppConstants.language;
        if (language == null) language = "en_us";
        switch (language) {
            case "ko_kr": return 1;
            case "ja_jp": return 3;
            case "zh_cn":
            case "zh_tw": return 4;
            default: return 2;
        }
    }

    /**
     * Uses the same grouping as getLanguageIndex: one host for Korean, one for Japanese, one
     * shared by both Chinese codes, and a default host for everything else, null included.
     */
    public static String getServerUrl() {
        String language = AppConstants.language;
        if (language == null) language = "en_us";
        switch (language) {
            case "ko_kr": return "https://shop.example";
            case "ja_jp": return "https://jp.shop.example";
            case "zh_cn":
            case "zh_tw": return "https://cn.shop.example";
            default: return "https://en.shop.example";
        }
    }

    public static String getTitleWithSubtitle(OrderDetail orderDetail) {
        // " | address" is appended only when the address is non-empty. A null address throws
        // NullPointerException from isEmpty.
        return orderDetail.paymentMethod + (orderDetail.address.isEmpty() ? "" : " | " + orderDetail.address);
    }

    /**
     * The download id of a voice card's file, "<card>_main_<file>", as PlayerHelper.buildVoiceSources
     * looks it up.
     */
    public static String buildVoiceKey(OrderDetail card) {
        // A null fileUrl becomes "", so the key then ends in "_main_". Otherwise the URL is passed
        // through stripQuery before it is joined onto "<id>_main_".
        String url = card.fileUrl != null ? card.fileUrl : "";
        return card.id + "_main_" + com.google.gson.internal.sql.AppUtils.stripQuery(url);
    }

    /**
     * Starts from the default "NO.<point> VOICE CARD", e.g. "NO.3 VOICE CARD" for point 3. Each
     * option whose "language" equals the app language overwrites the result with its "text", so
     * the last match wins. A matching option without "text" yields null.
     */
    public static String formatTrackLabel(OrderDetail orderDetail) {
        Locale locale = Locale.ROOT;
        String result = "NO." + orderDetail.point + " VOICE CARD";
        ArrayList<HashMap<String, String>> list = orderDetail.options;
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(list.get(i).get("language"), AppConfig.getInstance().getLanguage()))
                result = list.get(i).get("text");
        }
        return result;
    }

    public static boolean isNotDownloaded(DownloadManager downloadManager, ContentItem item) throws IOException {
        // True when the MEDIA key has a completed download and the item either has an empty
        // endDate or also has a completed INST download. isDownloadable is false for completed
        // entries, which is why both calls are negated.
        return !isDownloadable(downloadManager, buildCacheKey("MEDIA", item)) && (item.endDate.isEmpty() || !isDownloadable(downloadManager, buildCacheKey("INST", item)));
    }

    /**
     * False only when a manager and its index exist and the entry under cacheKey is in state 3,
     * media3's Download.STATE_COMPLETED. A null manager, a missing entry, or a queued, running or
     * failed download all give true. IOException from the index lookup propagates to the caller.
     */
    public static boolean isDownloadable(DownloadManager downloadManager, String cacheKey) throws IOException {
        if (downloadManager != null && downloadManager.getDownloadIndex() != null) {
            Download download = downloadManager.getDownloadIndex().getDownload(cacheKey);
            if (download != null && download.state == 3) {
                return false;
            }
        }
        return true;
    }

    public static void playGroup(Context context, LibraryViewModel viewModel, PlayerViewModel result, ArrayList<ContentItem> items, String userId, int startIndex, boolean gapless) {
        // An empty list does nothing. Otherwise the first item's media type is used for the whole
        // group, whatever the other items are.
        if (items.isEmpty()) return;
        loadCachedMedia(viewModel, getMediaType(items.get(0)), items, userId, new PlayGroupAction(gapless, items, startIndex, viewModel, result, context));
    }

    /**
     * As playGroup, for screens that hold the TranslationViewModel (the playback profile) instead of
     * the player's view model; playback starts through the profile either way.
     */
    public static void playGroup(Context context, LibraryViewModel viewModel, TranslationViewModel profile, ArrayList<ContentItem> items, String userId, int startIndex, boolean gapless) {
        playGroup(context, viewModel, (PlayerViewModel) null, items, userId, startIndex, gapless);
    }

    /**
     * Splits the items into three queues and loads each non-empty one separately, tagging its
     * PlayAction 0 for audio, 1 for video and 2 for story. AUDIO items need a non-empty startDate,
     * or they are dropped; DVD items need none; items with any other name are dropped. A null name
     * throws NullPointerException from equals.
     */
    public static void playAudioGroups(Context context, LibraryViewModel viewModel, PlayerViewModel result, ArrayList<ContentItem> items, String userId, boolean gapless) {
        ArrayList<ContentItem> audio = new ArrayList<>();
        ArrayList<ContentItem> story = new ArrayList<>();
        ArrayList<ContentItem> video = new ArrayList<>();
        for (ContentItem item : items) {
            if (item.name.equals("AUDIO") && !"STORY".equals(item.category) && !item.startDate.isEmpty()) audio.add(item);
            else if (item.name.equals("AUDIO") && "STORY".equals(item.category) && !item.startDate.isEmpty()) story.add(item);
            else if (item.name.equals("DVD")) video.add(item);
        }
        // Read after the loop from the first item of the unfiltered list, so every PlayAction
        // shares that item's type. An empty items list throws IndexOutOfBoundsException here,
        // unlike playGroup.
        String mediaType = getMediaType(items.get(0));
        if (!audio.isEmpty()) loadCachedMedia(viewModel, "AUDIO", audio, userId, new PlayAction(mediaType, gapless, viewModel, result, context, 0));
        if (!video.isEmpty()) loadCachedMedia(viewModel, "VIDEO", video, userId, new PlayAction(mediaType, gapless, viewModel, result, context, 1));
        if (!story.isEmpty()) loadCachedMedia(viewModel, "STORY", story, userId, new PlayAction(mediaType, gapless, viewModel, result, context, 2));
    }

    /**
     * Online, the LoadAction runs at once on the calling thread. Offline, the cards' artistIds are
     * collected and the DAO is queried on an io thread for the current member's products, and the
     * result reaches LoadAction.accept on the main thread. The cacheKey argument is one of the
     * type strings such as "AUDIO" or "VIDEO", not a download key.
     */
    public static void loadCachedMedia(LibraryViewModel viewModel, String cacheKey, ArrayList<ContentItem> items, String userId, Consumer consumer) {
        CompositeDisposable disposable = new CompositeDisposable();
        LoadAction loadAction = new LoadAction(disposable, viewModel, cacheKey, items, userId, consumer);
        if (!AppConfig.isOnline) {
            ArrayList<Integer> ids = new ArrayList<>();
            for (ContentItem item : items) ids.add(item.artistId);
            LibraryDao dao = viewModel.repository;
            // The member number is read when the callable runs on the io thread, not when this
            // method is called.
            Callable<List<Product>> query = () -> dao.getItemsByCards(ArgsMapper.getMemberNo(), ids);
            disposable.add(Single.fromCallable(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadAction::accept, error -> Logger.log(String.valueOf(error.getMessage()))));
        } else {
            loadAction.run();
        }
    }

    /**
     * Counts the member's VOICE items, flatMaps that count through a DeviceRegisterListener with
     * the given items, maps the result with TaskHandler(17), and delivers it to consumer on the
     * main thread. Errors go to TaskHandler(18).
     */
    public static void loadVoiceMedia(LibraryViewModel viewModel, ArrayList items, Consumer consumer) {
        CompositeDisposable disposable = new CompositeDisposable();
        LibraryDao dao = viewModel.repository;
        Callable<Integer> task = () -> dao.getItems(ArgsMapper.getMemberNo(), "VOICE").size();
        // Only observeOn is applied here, with no subscribeOn, so the count query runs on the
        // thread that calls this method; the flatMap and map steps run on an io thread.
        Single observeOn = Single.fromCallable(task).observeOn(Schedulers.io());
        DeviceRegisterListener mapper = new DeviceRegisterListener(27, items, viewModel);
        Single flatMap = observeOn.flatMap(mapper);
        TaskHandler handler = new TaskHandler(17);
        disposable.add(flatMap.map(handler).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new TaskHandler(18)));
    }

    /**
     * Maps DVD to VIDEO, AUDIO with category STORY to STORY, and other AUDIO to AUDIO. A null item
     * or any other name gives "". A non-null item with a null name throws NullPointerException in
     * the string switch.
     */
    public static String getMediaType(ContentItem item) {
        if (item != null) {
            switch (item.name) {
                case "DVD":
                    return "VIDEO";
                case "AUDIO":
                    if ("STORY".equals(item.category)) return "STORY";
                    return "AUDIO";
            }
        }
        return "";
    }

    public static MediaItem createMediaSource(DownloadManager downloadManager, Product product, String userId, int source) {
        // The INST file is used only when source is 1 and the product has a non-empty size; in
        // every other case, including source 1 with no size, the MEDIA file is used.
        boolean useInst = source == 1 && !product.size.isEmpty();
        String cacheKey = buildCacheKey(useInst ? "INST" : "MEDIA", product);
        String mediaType = useInst ? "INST" : "MEDIA";
        // The URL to play: the stripped size for INST; for MEDIA, the color URL as is when it
        // contains "/smartPhotoCard/", and the stripped color otherwise.
        String storageExt = !mediaType.equals("INST")
            ? !mediaType.equals("MEDIA") ? ""
            : product.color.contains("/smartPhotoCard/") ? product.color : com.google.gson.internal.sql.AppUtils.stripQuery(product.color)
            : com.google.gson.internal.sql.AppUtils.stripQuery(product.size);
        // Example: stock 7, option "Song" and useInst true give "07. Song Inst". This numbered
        // title is used only for items that are not taken from a completed download.
        String id = formatTrackTitle(product.stock, appendInstSuffix(product.option, useInst));
        String avatar = product.category;
        int cardId = product.id;
        // Offline: prefer a cover image stored locally for this card
        if (!AppConfig.isOnline && (avatar == null || !avatar.startsWith("file://"))) {
            Context ctx = AppController.instance;
            if (ctx != null) {
                File localDir = new File(ctx.getFilesDir(), "cover");
                if (localDir.exists()) {
                    String[] exts = {"jpg", "jpeg", "png", "webp", "img"};
                    for (String ext : exts) {
                        File candidate = new File(localDir, cardId + "." + ext);
                        if (candidate.exists()) { avatar = Uri.fromFile(candidate).toString(); break; }
                    }
                }
            }
        }
        try {
            // For a completed download, the stored request becomes the MediaItem, so playback
            // reads the downloaded data. Its metadata is replaced with the plain option as title,
            // imageUrl as artist, userId as album title, and the avatar as artwork when one is
            // set.
            if (downloadManager != null && !isDownloadable(downloadManager, cacheKey)) {
                Download download = downloadManager.getDownloadIndex().getDownload(cacheKey);
                // The index is queried a second time here; if the entry disappeared after the
                // isDownloadable check, requireNonNull throws NullPointerException.
                Objects.requireNonNull(download);
                MediaItem downloaded = download.request.toMediaItem();
                MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                metadataBuilder.setTitle(product.option);
                metadataBuilder.setArtist(product.imageUrl);
                metadataBuilder.setAlbumTitle(userId);
                if (avatar != null && !avatar.isEmpty()) {
                    metadataBuilder.setArtworkUri(Uri.parse(avatar));
                }
                MediaMetadata metadata = metadataBuilder.build();
                MediaItem.Builder itemBuilder = downloaded.buildUpon();
                itemBuilder.setMediaMetadata(metadata);
                return itemBuilder.build();
            }
            // Without a completed download, a fresh item is built whose media id is the cache key
            // and whose URI is the URL chosen above. An IOException from the index prints its
            // stack trace and makes this method return null, so callers must handle a null item.
            return buildMediaItem(id, product.imageUrl, userId, cacheKey, storageExt, avatar);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the same stripped field that buildCacheKey appends for the ContentItem: startDate
     * for MEDIA, endDate for INST, and "" for any other type.
     */
    public static String getStorageExtension(String type, ContentItem item) {
        switch (type) {
            case "MEDIA":
                return com.google.gson.internal.sql.AppUtils.stripQuery(item.startDate);
            case "INST":
                return com.google.gson.internal.sql.AppUtils.stripQuery(item.endDate);
            default:
                return "";
        }
    }

    /**
     * Keys take the form "<artistId>_main_<stripped startDate>" or "<artistId>_inst_<stripped
     * endDate>"; any other type gives just "<artistId>_". isNotDownloaded checks downloads under
     * these keys.
     */
    public static String buildCacheKey(String type, ContentItem item) {
        String key = item.artistId + "_";
        switch (type) {
            case "MEDIA":
                return new StringBuilder(key).append("main_").append(com.google.gson.internal.sql.AppUtils.stripQuery(item.startDate)).toString();
            case "INST":
                return new StringBuilder(key).append("inst_").append(com.google.gson.internal.sql.AppUtils.stripQuery(item.endDate)).toString();
            default:
                return key;
        }
    }

    public static String appendInstSuffix(String name, boolean useInst) {
        // A null name throws NullPointerException from the StringBuilder constructor. useInst
        // false returns the name unchanged.
        return new StringBuilder(name).append(useInst ? " Inst" : "").toString();
    }

    /**
     * Pads the number to two digits: 3 gives "03. Title", while 123 gives "123. Title".
     * Locale.ROOT keeps the digits ASCII whatever the device locale.
     */
    public static String formatTrackTitle(int trackNumber, String title) {
        return String.format(Locale.ROOT, "%02d. %s", Integer.valueOf(trackNumber), title);
    }

    /**
     * Loads the product again by id and passes the result, with the player view model and the
     * original product, to DeviceRegisterListener(26). Errors go to TaskHandler(16).
     */
    public static void observeMediaCover(LibraryViewModel viewModel, PlayerViewModel result, Product product) {
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(viewModel.loadById(product.id).subscribe(new DeviceRegisterListener(26, result, product), new TaskHandler(16)));
    }

    /**
     * A null reservation gives EMPTY, and offline always gives AUDIO_OFFLINE, whatever the
     * product. Online, an orderDetail with a positive count wins as VOICE before the product is
     * looked at. Otherwise the productName picks the type, with AUDIO becoming AUDIO_ONLINE. A
     * missing product or an unknown name gives EMPTY, and a null productName throws
     * NullPointerException in the switch.
     */
    public static String getPlayerType(Reservation reservation) {
        if (reservation != null) {
            if (AppConfig.isOnline) {
                if (reservation.orderDetail != null && reservation.count > 0) {
                    return "VOICE";
                }
                if (reservation.product != null) {
                    String productType = reservation.product.productName;
                    switch (productType) {
                        case "STORY":
                            return "STORY";
                        case "VIDEO":
                            return "VIDEO";
                        case "AUDIO":
                            return "AUDIO_ONLINE";
                        case "VOICE":
                            return "VOICE";
                    }
                }
            } else {
                return "AUDIO_OFFLINE";
            }
        }
        return "EMPTY";
    }

    public static void showCaptureWarning(BaseAppActivity activity, Reservation reservation, boolean seen) {
        // Shown only for VIDEO products and only when seen is false. The dialog cannot be
        // dismissed by back or outside touch, so it closes only through its own handler,
        // TaskHandler(15).
        if (reservation.product != null && reservation.product.productName.equals("VIDEO") && !seen) {
            MessageDialog dialog = new MessageDialog(activity, "CAPTURE_WARNING", new TaskHandler(15));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Builds a playable item whose media id is mediaId and whose URI is parsed from url. Metadata
     * carries title, artist and userId as album title, and the artwork is set only for a non-empty
     * URL. Clipping and live settings are defaults, the stream key and subtitle lists are empty,
     * and the request metadata is EMPTY.
     */
    public static MediaItem buildMediaItem(String title, String artist, String userId, String mediaId, String url, String artworkUrl) {
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
        metadataBuilder.setTitle(title);
        metadataBuilder.setArtist(artist);
        metadataBuilder.setAlbumTitle(userId);
        if (artworkUrl != null && !artworkUrl.isEmpty()) {
            metadataBuilder.setArtworkUri(Uri.parse(artworkUrl));
        }
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        List streamKeys = Collections.EMPTY_LIST;
        List subtitles = ImmutableList.of();
        MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
        MediaItem.RequestMetadata requestInfo = MediaItem.RequestMetadata.EMPTY;
        // Checked before anything is built, so a null media id throws NullPointerException here
        // rather than from the builder.
        Objects.requireNonNull(mediaId);
        MediaMetadata metadata = metadataBuilder.build();
        Uri uri = url == null ? null : Uri.parse(url);
        // A null uri builds an item with no local configuration.
        return new MediaItem.Builder().setMediaId(mediaId).setClippingConfiguration(clippingBuilder.build()).setUri(uri)
            .setStreamKeys(streamKeys).setSubtitleConfigurations(subtitles).setLiveConfiguration(liveBuilder.build())
            .setMediaMetadata(metadata).setRequestMetadata(requestInfo).build();
    }

    /**
     * Builds the source for one product played from the network. The HTTP data source sends a user
     * agent built from string resource 2132017619. The item uses the product id as media id, color
     * as its URL, thumbnail as album title and category as artwork. The result is a
     * MergingMediaSource holding this single source.
     */
    public static MergingMediaSource buildMediaSourceFactory(Context context, Product product) {
        DefaultHttpDataSource.Factory options = new DefaultHttpDataSource.Factory();
        options.setUserAgent(Util.getUserAgent(context, context.getResources().getString(2132017619)));
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context, options);
        MediaSource[] requests = new MediaSource[1];
        MediaItem mediaSource = buildMediaItem(product.option, product.imageUrl, product.thumbnail, String.valueOf(product.id), product.color, product.category);
        // A null color throws from Uri.parse, and a URL with no path segment throws from
        // requireNonNull, before any source is created.
        String lastPathSegment = Uri.parse(product.color).getLastPathSegment();
        Objects.requireNonNull(lastPathSegment);
        // Only the extension "m3u8" goes to DefaultMediaSourceFactory, which picks the source type
        // from the item. "mp4" and every other extension are played as a progressive stream.
        switch (com.google.gson.internal.sql.AppUtils.getFileExtension(lastPathSegment)) {
            case "m3u8":
                requests[0] = new DefaultMediaSourceFactory(factory).createMediaSource(mediaSource);
                break;
            case "mp4":
            default:
                DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
                ProgressiveMediaExtractor.Factory eventLogger = playerId -> new BundledExtractorsAdapter(extractors);
                Object obj = new Object();
                DefaultLoadErrorHandlingPolicy loadControlFactory = new DefaultLoadErrorHandlingPolicy();
                // getClass() throws NullPointerException when the item has no local configuration,
                // which is the case for an item built with a null URI.
                mediaSource.localConfiguration.getClass();
                mediaSource.localConfiguration.getClass();
                MediaItem.DrmConfiguration drmConfiguration = mediaSource.localConfiguration.drmConfiguration;
                DrmSessionManager drmSessionManager;
                // Without a DRM configuration the source gets DrmSessionManager.DRM_UNSUPPORTED;
                // with one, DefaultDrmSessionManagerProvider builds a manager for this item.
                if (drmConfiguration == null) {
                    drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                } else {
                    synchronized (obj) {
                        DrmSessionManager drmSessionManager1;
                        if (!drmConfiguration.equals(null)) {
                            drmSessionManager1 = new DefaultDrmSessionManagerProvider().get(mediaSource);
                        } else {
                            drmSessionManager1 = null;
                        }
                        Objects.requireNonNull(drmSessionManager1);
                        drmSessionManager = drmSessionManager1;
                    }
                }
                // 1048576 bytes (1 MiB) is passed as the factory's continue-loading check
                // interval. The DRM provider lambda returns the manager chosen above for any item
                // it is asked about.
                requests[0] = new ProgressiveMediaSource.Factory(factory, eventLogger, unused -> drmSessionManager, loadControlFactory, 1048576).createMediaSource(mediaSource);
                break;
        }
        return new MergingMediaSource(requests);
    }

    public static String getLanguageCode(String name) {
        // The reverse of getLanguageName: a native language name maps back to its code through the
        // same index-aligned lists. An unknown or null name gives "en_us".
        ArrayList<String> codes = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        ArrayList<String> names = new ArrayList<>(Arrays.asList("한국어", "English", "日本語", "简体字", "繁體字", "Español", "Português", "ภาษาไทย", "bahasa Indonesia", "Melayu", "عربي", "Français", "Tiếng Việt"));
        return codes.get(names.contains(name) ? names.indexOf(name) : 1);
    }

    public static List<Integer> getSecondaryIconIds() {
        // Arrays.asList returns a fixed-size list, so callers can read or replace entries but add
        // and remove throw UnsupportedOperationException.
        return Arrays.asList(2131362978, 2131361900, 2131362785, 2131363560, 2131362947);
    }

    public static List<Integer> getPrimaryIconIds() {
        // Also fixed-size. It holds five ids, like getSecondaryIconIds, and callers that pair the
        // two lists rely on matching positions.
        return Arrays.asList(2131361925, 2131361922, 2131361926, 2131363557, 2131363561);
    }

    /**
     * Animates alpha from 0 to 1 when fading in, or from 1 to 0 when fading out, over duration
     * milliseconds. The animation alone leaves the view's visibility unchanged; any change when it
     * ends is up to FadeAnimationListener(1, view, fadeIn).
     */
    public static void fadeView(View view, int duration, boolean fadeIn) {
        Animation animation;
        if (fadeIn) {
            animation = new AlphaAnimation(0.0f, 1.0f);
        } else {
            animation = new AlphaAnimation(1.0f, 0.0f);
        }
        animation.setDuration((long) duration);
        animation.setAnimationListener(new FadeAnimationListener(1, view, fadeIn));
        view.startAnimation(animation);
    }

    /**
     * Enables JavaScript, DOM storage and script-opened windows, and turns off all zooming. The
     * text zoom is fixed at 100 percent, so the system font scale does not resize page text.
     * Progress is shown through ProgressChromeClient, downloads go to DownloadHandler, and
     * navigation goes to WebViewClientImpl, which receives the close and back buttons but not the
     * forward one.
     */
    public static void setupWebView(Activity activity, WebView webView, ProgressBar progressBar, boolean isFullScreen, AppCompatImageView backButton, AppCompatImageView closeButton, AppCompatImageView forwardButton) {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setTextZoom(100);
        webView.setWebChromeClient(new ProgressChromeClient(activity, progressBar));
        webView.setDownloadListener(new DownloadHandler(activity));
        webView.setWebViewClient(new WebViewClientImpl(progressBar, webView, activity, isFullScreen, closeButton, backButton));
        // The buttons get click actions only in full-screen mode, with codes 0 for close, 1 for
        // back and 2 for forward. Outside full screen they are only handed to the client.
        if (isFullScreen) {
            closeButton.setOnClickListener(new ClickAction(webView, 0));
            backButton.setOnClickListener(new ClickAction(webView, 1));
            forwardButton.setOnClickListener(new ClickAction(webView, 2));
        }
    }

    /**
     * Returns a map with one "Cookie" header built from the three stored signed-cookie values.
     * Example: policy P, signature S and key id K give
     * "CloudFront-Policy=P;CloudFront-Signature=S;CloudFront-Key-Pair-Id=K;". A missing preference
     * is read with the default "", leaving that value blank. If any nested branch is skipped, the
     * header value is "".
     */
    public static HashMap buildCloudFrontCookies() {
        ArgsMapper.ensurePreferences();
        SharedPreferences preferences = PreferenceStore.preferences;
        String cookie = "";
        if (preferences.getString("cloudfront_id", "") != null) {
            ArgsMapper.ensurePreferences();
            if (PreferenceStore.preferences.getString("cloudfront_policy", "") != null) {
                ArgsMapper.ensurePreferences();
                if (PreferenceStore.preferences.getString("cloudfront_signature", "") != null) {
                    ArgsMapper.ensurePreferences();
                    StringBuilder policyBuilder = new StringBuilder("CloudFront-Policy=" + PreferenceStore.preferences.getString("cloudfront_policy", "") + ";").append("CloudFront-Signature=");
                    ArgsMapper.ensurePreferences();
                    StringBuilder signatureBuilder = new StringBuilder(policyBuilder.append(PreferenceStore.preferences.getString("cloudfront_signature", "")).append(";").toString()).append("CloudFront-Key-Pair-Id=");
                    ArgsMapper.ensurePreferences();
                    cookie = signatureBuilder.append(PreferenceStore.preferences.getString("cloudfront_id", "")).append(";").toString();
                }
            }
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        return headers;
    }

    /**
     * Uses the themed path while useResourcesCompat is set. A NoClassDefFoundError clears the flag
     * for every later call and falls back to Resources.getDrawable. An IllegalStateException is
     * rethrown when both contexts share a package; otherwise the drawable is loaded from context
     * without a theme. A NotFoundException also falls back to Resources.getDrawable.
     */
    public static Drawable getDrawableCompat(Context hostContext, Context context, int drawableRes, Resources.Theme theme) {
        try {
            if (useResourcesCompat) {
                return getThemedDrawable(context, drawableRes, theme);
            }
        } catch (NoClassDefFoundError ex) {
            useResourcesCompat = false;
        } catch (IllegalStateException e) {
            if (hostContext.getPackageName().equals(context.getPackageName())) throw e;
            return context.getDrawable(drawableRes);
        } catch (Resources.NotFoundException ignored) {}
        // A null theme means the context's own theme is used for the fallback lookup.
        Resources.Theme resolvedTheme = theme == null ? context.getTheme() : theme;
        Resources resources = context.getResources();
        return resources.getDrawable(drawableRes, resolvedTheme);
    }

    /**
     * With a theme, the context is wrapped so the drawable is resolved with that theme and with
     * the configuration of the theme's resources; a null theme resolves against the context
     * unchanged.
     */
    public static Drawable getThemedDrawable(Context context, int drawableRes, Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, theme);
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return com.google.gson.internal.sql.AppUtils.getDrawable(context, drawableRes);
    }

    /**
     * Merges the layout's drawable states followed by the button's states into one array and
     * resolves a single colour from it, falling back to the list's default colour. Example: layout
     * [focused] and button [checked] are looked up as [focused, checked]. Nothing changes when
     * there is no drawable or the list is null or not stateful.
     */
    public static void tintToggleIcon(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            int length = drawableState.length;
            int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
            int colorForState = colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor());
            // mutate() gives this button its own drawable state, so the fixed tint does not reach
            // other users of the same drawable.
            Drawable mutate = drawable.mutate();
            mutate.setTintList(ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    /**
     * The enabled and disabled looks use two colour resources, and setEnabled always follows the
     * flag, so the tint and the clickability stay in step.
     */
    public static void setButtonEnabledState(Activity activity, MaterialButton materialButton, boolean enabled) {
        if (enabled) {
            ColorStateList tint = ColorStateList.valueOf(activity.getColor(2131099703));
            ViewCompat.setBackgroundTintList(materialButton, tint);
            materialButton.setEnabled(true);
            return;
        }
        ColorStateList tint = ColorStateList.valueOf(activity.getColor(2131099704));
        ViewCompat.setBackgroundTintList(materialButton, tint);
        materialButton.setEnabled(false);
    }

    /**
     * Does nothing when either view is null. INVISIBLE keeps the edit text's space in the layout
     * while the error text is shown. ActionRunnable(18) is posted to the text view's queue, so it
     * runs after the visibility and text changes.
     */
    public static void showEditTextError(Context context, AppCompatEditText appCompatEditText, TextView textView, String str) {
        if (appCompatEditText == null || textView == null) return;
        appCompatEditText.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        textView.post(new ActionRunnable(18, textView, context));
    }

    /**
     * The reverse of showEditTextError, without its null checks: a null view throws
     * NullPointerException. TaskRunnable(14) runs on the main looper 200 ms later.
     */
    public static void showEditTextHideView(AppCompatEditText appCompatEditText, TextView textView) {
        appCompatEditText.setVisibility(View.VISIBLE);
        textView.setVisibility(View.INVISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(14, appCompatEditText), 200L);
    }

    public static void togglePasswordVisibility(AppCompatEditText editText, AppCompatImageView toggleButton) {
        // Compared by identity with the shared PasswordTransformationMethod instance. Any other
        // method, null included, counts as visible, so the next tap masks the text and shows the
        // other icon.
        if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            toggleButton.setImageResource(2131230984);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            toggleButton.setImageResource(2131230983);
        }
        // The cursor is moved to the end of the text after the transformation method changes. A
        // null getText() would throw NullPointerException.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Mutates the drawable and tints it. A stateful list is reduced to the single colour that
     * matches the merged layout and button states. A null or non-stateful list is applied as is,
     * and null clears the tint. The mode is set only when given, and the image is set again only
     * when mutate() returned a different instance.
     */
    public static void tintPasswordToggle(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable mutate = checkableImageButton.getDrawable();
        if (mutate != null) {
            mutate = mutate.mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                int[] copyOf = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, copyOf, length, drawableState2.length);
                mutate.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(copyOf, colorStateList.getDefaultColor())));
            } else {
                mutate.setTintList(colorStateList);
            }
            if (mode != null) {
                mutate.setTintMode(mode);
            }
        }
        // When the button had no drawable, mutate is still null and equals getDrawable(), so no
        // image is set.
        if (checkableImageButton.getDrawable() != mutate) {
            checkableImageButton.setImageDrawable(mutate);
        }
    }

    /**
     * The icon is focusable when it has either kind of listener, but clickable and pressable only
     * with click listeners, and long-clickable only with the given listener. Accessibility
     * importance follows focusability, so an icon with no listeners is hidden from screen readers.
     */
    public static void updateIconClickability(CheckableImageButton button, View.OnLongClickListener listener) {
        boolean hasOnClickListeners = button.hasOnClickListeners();
        boolean hasLongClickListener = listener != null;
        boolean focusable = hasOnClickListeners || hasLongClickListener;
        button.setFocusable(focusable);
        button.setClickable(hasOnClickListeners);
        button.setPressable(hasOnClickListeners);
        button.setLongClickable(hasLongClickListener);
        button.setImportantForAccessibility(focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** Same as the boolean form; a non-zero showLock shows the lock icon. */
    public static void setTextWithIcons(Context context, String text, TextView textView, int showLock, int lockIcon, boolean showInst, int instIcon, boolean showHot) {
        setTextWithIcons(context, text, textView, showLock != 0, lockIcon, showInst, instIcon, showHot);
    }

    /**
     * Appends " [ICON]" for the lock and " [CD]" for the hot badge, and prefixes "[ONLY] " for
     * inst, then covers each token with an IconSpan of exactly its length: 6, 4 or 6 characters.
     * Example: "Song" with all three flags gives "[ONLY] Song [ICON] [CD]", with spans at [0,6),
     * [12,18) and [19,23). With no flag set, the plain text is shown.
     */
    public static void setTextWithIcons(Context context, String text, TextView textView, boolean showLock, int lockIcon, boolean showInst, int instIcon, boolean showHot) {
        if (!showLock && !showHot && !showInst) {
            textView.setText(text);
            return;
        }
        if (showLock) text = text + " [ICON]";
        if (showHot) text = text + " [CD]";
        if (showInst) text = "[ONLY] " + text;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int idx;
        if (showLock) {
            // indexOf finds the first occurrence, so a title that already contains a token gets
            // its icon placed over that earlier occurrence.
            idx = text.indexOf("[ICON]");
            // Only lock icon 2131231604 is drawn in colour resource 2131099673; any other lock
            // icon uses IconSpan's own colouring.
            builder.setSpan(lockIcon == 2131231604
                ? new IconSpan(context, lockIcon, context.getColor(2131099673))
                : new IconSpan(context, lockIcon), idx, idx + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (showHot) {
            idx = text.indexOf("[CD]");
            builder.setSpan(new IconSpan(context, 2131231487), idx, idx + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (showInst) {
            idx = text.indexOf("[ONLY]");
            builder.setSpan(lockIcon == 2131231604
                ? new IconSpan(context, instIcon, context.getColor(2131099673))
                : new IconSpan(context, instIcon), idx, idx + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * A ColorDrawable becomes a one-colour list. From API 29, a ColorStateListDrawable returns its
     * own list. Any other drawable, and null, gives null.
     */
    public static ColorStateList toColorStateList(Drawable background) {
        if (background instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) background).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && (background instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) background).getColorStateList();
        }
        return null;
    }

    /**
     * Maps 0–3 to the FIT_ types and 5 and 6 to CENTER_CROP and CENTER_INSIDE. The value 4, and
     * any other number, gives CENTER.
     */
    public static ImageView.ScaleType toScaleType(int imageType) {
        switch (imageType) {
            case 0: return ImageView.ScaleType.FIT_XY;
            case 1: return ImageView.ScaleType.FIT_START;
            case 2: return ImageView.ScaleType.FIT_CENTER;
            case 3: return ImageView.ScaleType.FIT_END;
            case 5: return ImageView.ScaleType.CENTER_CROP;
            case 6: return ImageView.ScaleType.CENTER_INSIDE;
            default: return ImageView.ScaleType.CENTER;
        }
    }

    /**
     * Shared by all calls of getDrawableCompat. It starts true and is only ever cleared, and
     * volatile makes that change seen by every thread.
     */
    public static volatile boolean useResourcesCompat = true;

    /**
     * API 30 and later accept any path. API 29 tries a convex path and swallows the
     * IllegalArgumentException a non-convex path raises, leaving the outline unchanged. Older
     * versions set the path only when it is convex.
     */
    public static void setOutlineFromPath(Outline outline, Path path) {
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(path);
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException ignored) {}
        } else if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    /**
     * Decodes the first offset bytes of the array; offset is passed as the length to
     * decodeByteArray. An inSampleSize of -1 decodes at full size. Any other value is a limit on
     * the larger dimension: the sample factor doubles until that dimension fits. Example:
     * 4000×3000 with a limit of 1000 halves 4000 to 2000 and then 1000, giving factor 4, about
     * 1000×750.
     */
    public static Bitmap decodeSampledBitmap(byte[] bytes, int offset, int inSampleSize) throws IOException {
        BitmapFactory.Options options = null;
        if (inSampleSize != -1) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
            // allocated.
            BitmapFactory.decodeByteArray(bytes, 0, offset, options);
            int maxDim = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (maxDim > inSampleSize) {
                maxDim /= 2;
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, offset, options);
        if (options != null) {
            options.inSampleSize = 1;
        }
        // Undecodable data is reported as a malformed container instead of returning null.
        if (bitmap == null) {
            throw ParserException.createForMalformedContainer("Could not decode image data", new IllegalStateException());
        }
        ExifInterface exif;
        // The EXIF tags are read from the whole array, not only the first offset bytes that were
        // decoded.
        try (InputStream inputStream = new ByteArrayInputStream(bytes)) {
            exif = new ExifInterface(inputStream);
        }
        int orientation = 1;
        String orientationTag = exif.getAttribute("Orientation");
        // An absent Orientation tag or a NumberFormatException keeps value 1, which leads to no
        // rotation.
        if (orientationTag != null) {
            try {
                orientation = exif.getAttributeInt("Orientation", 1);
            } catch (NumberFormatException ignored) {}
        }
        int rotation;
        // Orientations 3 and 4 rotate by 180 degrees, 5 and 8 by 270, and 6 and 7 by 90; any other
        // value leaves the bitmap as decoded.
        switch (orientation) {
            case 3:
            case 4:
                rotation = 180;
                break;
            case 5:
            case 8:
                rotation = 270;
                break;
            case 6:
            case 7:
                rotation = 90;
                break;
            default:
                rotation = 0;
                break;
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotation);
            // The rotated copy swaps width and height for 90 and 270 degrees. Filtering is off, so
            // pixels are not smoothed.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            return rotated;
        }
        return bitmap;
    }

    /**
     * Throws ArithmeticException when fitsInInt is false; true returns without effect.
     */
    public static void checkRoundingMode(boolean fitsInInt) {
        if (!fitsInInt) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Maps each code to its native name, with unknown codes becoming "English", and sorts by
     * String natural order, i.e. by UTF-16 code units, not by locale collation. So "English" sorts
     * before "bahasa Indonesia" because 'E' is below 'b', and Hangul names come after Latin ones.
     * Duplicate codes give duplicate names, and non-String elements throw ClassCastException.
     */
    public static ArrayList sortLocalizedNames(ArrayList codes) {
        ArrayList<String> names = new ArrayList<>();

        for (Object obj : codes) {
            String code = (String) obj;
            ArrayList<String> keys = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
            ArrayList<String> localizedNames = new ArrayList<>(Arrays.asList("한국어", "English", "日本語", "简体字", "繁體字", "Español", "Português", "ภาษาไทย", "bahasa Indonesia", "Melayu", "عربي", "Français", "Tiếng Việt"));
            names.add(localizedNames.get(keys.contains(code) ? keys.indexOf(code) : 1));
        }

        Collections.sort(names);
        return names;
    }

    /**
     * Returns the codes whose key is present and true, in the fixed order of the code list rather
     * than in JSON order; keys not in that list are ignored. A value that cannot be read as a
     * boolean raises JSONException, which is rethrown unchecked.
     */
    public static ArrayList getEnabledLanguages(JSONObject object) {
        ArrayList<String> codes = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        ArrayList<String> enabled = new ArrayList<>();
        try {
            for (int i = 0; i < codes.size(); i++) {
                String code = codes.get(i);
                if (object.has(code) && object.getBoolean(code)) {
                    enabled.add(code);
                }
            }
            return enabled;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static void showSessionExpiredDialog(Context context) {
        // Cannot be cancelled by back or outside touch, so it closes only through
        // SessionExpiredListener.
        MessageDialog dialog = new MessageDialog(context, "SESSION_EXPIRED", new SessionExpiredListener(context));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Returns the index of the first value strictly greater than minValue, or -1 when none is
     * greater or the list is empty. Example: minValue 100 in [50, 100, 150] gives 2, because equal
     * does not count. A null element throws NullPointerException when unboxed.
     */
    public static int indexOfGreaterValue(long minValue, ArrayList<Long> options) {
        for (int i = 0; i < options.size(); i++) {
            long housePrice = options.get(i);
            if (minValue < housePrice) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Keys a product download as "<maxQuantity>_main_<stripped color>" or
     * "<maxQuantity>_inst_<stripped size>"; any other type gives just "<maxQuantity>_".
     * createMediaSource looks up downloads under this key, and buildMediaId returns the same
     * string.
     */
    public static String buildCacheKey(String mediaType, Product product) {
        String key = product.maxQuantity + "_";
        switch (mediaType) {
            case "MEDIA":
                return new StringBuilder(key).append("main_").append(com.google.gson.internal.sql.AppUtils.stripQuery(product.color)).toString();
            case "INST":
                return new StringBuilder(key).append("inst_").append(com.google.gson.internal.sql.AppUtils.stripQuery(product.size)).toString();
            default:
                return key;
        }
    }

    public static void collectEpisodeIds(ArrayList<Product> episodes) {
        ArrayList<String> coverUrls = new ArrayList<>();

        for (Product episode : episodes) {
            coverUrls.add(episode.category);
        }

        AppConfig.getInstance();
    }

    /**
     * Builds one progressive source per product, in list order, from the caller's data source
     * factory. Each item comes from createMediaSource with the product's thumbnail as album title.
     * mediaType must be MEDIA or INST; any other value leaves source null, and the
     * localConfiguration access below throws NullPointerException.
     */
    public static ArrayList buildMediaSources(String mediaType, DownloadManager manager, DataSource.Factory cache, ArrayList products) {
        ArrayList<MediaSource> mediaSources = new ArrayList<>();
        Iterator localIterator = products.iterator();

        while (localIterator.hasNext()) {
            Product product = (Product) localIterator.next();
            MediaItem source = null;
            switch (mediaType) {
                case "MEDIA":
                    source = createMediaSource(manager, product, product.thumbnail, 0);
                    break;
                case "INST":
                    // Source 1 selects INST only for products with a non-empty size; other
                    // products still play their MEDIA file.
                    source = createMediaSource(manager, product, product.thumbnail, 1);
                    break;
            }

            DefaultExtractorsFactory disposable = new DefaultExtractorsFactory();
            ProgressiveMediaExtractor.Factory eventLogger = playerId -> new BundledExtractorsAdapter(disposable);
            Object obj = new Object();
            DefaultLoadErrorHandlingPolicy loadControlFactory = new DefaultLoadErrorHandlingPolicy();
            source.localConfiguration.getClass();
            source.localConfiguration.getClass();
            MediaItem.DrmConfiguration drmConfiguration = source.localConfiguration.drmConfiguration;
            DrmSessionManager drmSessionManager;
            if (drmConfiguration == null) {
                drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
            } else {
                DrmSessionManager drmSessionManager1 = null;
                synchronized (obj) {
                    if (!drmConfiguration.equals(null)) {
                        drmSessionManager1 = new DefaultDrmSessionManagerProvider().get(source);
                    }

                    Objects.requireNonNull(drmSessionManager1);
                    drmSessionManager = drmSessionManager1;
                }
            }

            // As in buildMediaSourceFactory, 1048576 bytes is passed as the continue-loading check
            // interval, and the lambda returns the chosen DRM manager for every item.
            mediaSources.add(new ProgressiveMediaSource.Factory(cache, eventLogger, unused -> drmSessionManager, loadControlFactory, 1048576).createMediaSource(source));
        }

        return mediaSources;
    }

    public static MetadataList readMp4Metadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // duplicate() gives the reader its own position and byte order, so the caller's buffer is
        // left as it was.
        ByteBuffer data = mappedByteBuffer.duplicate();
        data.order(ByteOrder.BIG_ENDIAN);
        // Skips a 4-byte field, reads an unsigned 16-bit table count, rejects counts above 100,
        // then skips three 16-bit fields before the directory.
        data.position(data.position() + Integer.BYTES);
        int entryCount = data.getShort() & 0xffff;
        if (entryCount > 100) throw new IOException("Cannot read metadata.");
        data.position(data.position() + (Short.BYTES * 3));
        long entryOffset = -1;
        // Look up the 'meta' table in the table directory
        for (int i = 0; i < entryCount; i++) {
            // Each 16-byte directory record is read as a tag, a skipped word, an unsigned 32-bit
            // offset and another skipped word; the loop stops at the first matching tag.
            int entryId = data.getInt();
            data.position(data.position() + Integer.BYTES);
            long offset = data.getInt() & 0xffffffffL;
            data.position(data.position() + Integer.BYTES);
            if (1835365473 == entryId) {
                entryOffset = offset;
                break;
            }
        }

        if (entryOffset != -1) {
            // Moves the position to the absolute index entryOffset, skips three 32-bit words
            // there, and reads the unsigned entry count of that table.
            int offsetDiff = (int) (entryOffset - data.position());
            data.position(data.position() + offsetDiff);
            data.position(data.position() + (Integer.BYTES * 3));
            long listSize = data.getInt() & 0xffffffffL;

            // Find the 'Emji' or 'emji' entry inside the 'meta' table
            for (int i = 0; i < listSize; i++) {
                // Each 12-byte entry holds an id, an unsigned offset relative to the table start,
                // and one unused word; either of the two accepted ids ends the search.
                int entryId = data.getInt();
                long offset = data.getInt() & 0xffffffffL;
                data.getInt();
                if (1164798569 == entryId || 1701669481 == entryId) {
                    data.position((int) (offset + entryOffset));
                    MetadataList result = new MetadataList();
                    // From here the data is little-endian: the 32-bit value at the entry gives the
                    // root position relative to that entry, and the result is bound to the buffer
                    // at that position.
                    data.order(ByteOrder.LITTLE_ENDIAN);
                    int boOffset = data.getInt(data.position());
                    int boPosition = data.position() + boOffset;
                    result.__assign(boPosition, data);
                    return result;
                }
            }
        }

        // Reached when the table or the entry is missing; a table count above 100 fails earlier
        // with the same message.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Requires the data buffer to be non-null, at position 0, and backed by an array with array
     * offset 0. getClass() throws NullPointerException for a null buffer before the argument check
     * runs. The same buffer is then handed to the subclass's createDecoder.
     */
    public Metadata createFromBuffer(MetadataInputBuffer bytes) {
        ByteBuffer byteBuffer = bytes.data;
        byteBuffer.getClass();
        com.google.gson.internal.sql.AppUtils.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return createDecoder(bytes, byteBuffer);
    }

    /**
     * The subclass decodes the metadata; data is the buffer already checked by createFromBuffer.
     */
    public abstract Metadata createDecoder(MetadataInputBuffer buffer, ByteBuffer data);

    public abstract void submitItems(ArrayList items);

    /**
     * Sends the stored member email and private key to the account API with the flag true and
     * observes the result with the activity as lifecycle owner. The activity must implement
     * LifecycleOwner, or the cast throws ClassCastException. LoginObserver(…, 1) receives both
     * runnables along with the result.
     */
    public static void checkLoginThen(Activity activity, AccountViewModel accountViewModel, Runnable loginRunnable, Runnable nextAction) {
        String id = AppConfig.getMemberEmail();
        String password = ArgsMapper.getPrivateKey();
        accountViewModel.api.observeRequest(activity, id, password, true).observe((LifecycleOwner) activity, new LoginObserver(activity, loginRunnable, nextAction, 1));
    }

    /**
     * Zero passes. A negative value throws, e.g. "count (-1) must be >= 0".
     */
    public static void checkNonNegative(String parameterName, long provided) {
        if (provided < 0) throw new IllegalArgumentException(parameterName + " (" + provided + ") must be >= 0");
    }

    /**
     * Builds a graph of the components and removes, over and over, nodes that nothing depends on.
     * A component that provides no interface never enters the graph. If nodes remain afterwards, a
     * DependencyCycleException lists the components caught in a cycle.
     */
    public static void checkDependencyCycles(ArrayList<Component> components) {
        Map<DependencyKey, Set<ComponentNode>> dependencies = new HashMap<>(components.size());
        for (Component component : components) {
            ComponentNode node = new ComponentNode(component);
            for (Qualified qualifier : (Set<Qualified>) component.getProvidedInterfaces()) {
                boolean isPrimary = component.isValue();
                // The key's set flag is the opposite of isValue, so value components and the
                // others are filed under separate keys for the same interface.
                DependencyKey key = new DependencyKey(qualifier, !isPrimary);
                if (!dependencies.containsKey(key)) {
                    dependencies.put(key, new HashSet<>());
                }
                Set<ComponentNode> thisKeyNodes = dependencies.get(key);
                // A second value component under the same key throws at once. Example: two value
                // components both providing X give "Multiple components provide X.".
                if (!thisKeyNodes.isEmpty() && isPrimary) {
                    throw new IllegalArgumentException("Multiple components provide " + qualifier + ".");
                }
                thisKeyNodes.add(node);
            }
        }

        for (Set<ComponentNode> keyNodes : dependencies.values()) {
            for (ComponentNode node : keyNodes) {
                for (Dependency dependency : (Set<Dependency>) node.component.getDependencies()) {
                    // Only direct-injection dependencies create edges; a dependency whose key no
                    // component provides is skipped, not reported.
                    if (!dependency.isDirectInjection()) {
                        continue;
                    }
                    boolean isSet = dependency.isSet();
                    DependencyKey key = new DependencyKey(dependency.getInterface(), isSet);
                    Set<ComponentNode> dependencyNodes = dependencies.get(key);
                    if (dependencyNodes == null) {
                        continue;
                    }
                    // Every provider under the key becomes an edge, recorded both ways:
                    // node.dependencies points to the provider, and the provider's dependents
                    // point back.
                    for (ComponentNode dependencyNode : dependencyNodes) {
                        node.dependencies.add(dependencyNode);
                        dependencyNode.dependents.add(node);
                    }
                }
            }
        }

        Set<ComponentNode> allNodes = new HashSet<>();
        for (Set<ComponentNode> keyNodes : dependencies.values()) {
            allNodes.addAll(keyNodes);
        }

        // The starting set holds nodes that no other node depends on.
        Set<ComponentNode> nodesWithNoIncomingEdges = new HashSet<>();
        for (ComponentNode node : allNodes) {
            if (node.dependents.isEmpty()) {
                nodesWithNoIncomingEdges.add(node);
            }
        }

        int numVisitedNodes = 0;
        while (!nodesWithNoIncomingEdges.isEmpty()) {
            ComponentNode nodeWithNoIncomingEdges = nodesWithNoIncomingEdges.iterator().next();
            nodesWithNoIncomingEdges.remove(nodeWithNoIncomingEdges);
            numVisitedNodes++;


            // Removing a visited node deletes it from the dependents of everything it needs; a
            // node whose dependents become empty joins the set. A node in a cycle always keeps a
            // dependent from the cycle, so it is never visited.
            for (ComponentNode dependent : nodeWithNoIncomingEdges.dependencies) {
                dependent.dependents.remove(nodeWithNoIncomingEdges);
                if (dependent.dependents.isEmpty()) {
                    nodesWithNoIncomingEdges.add(dependent);
                }
            }
        }

        // If every component was visited, the graph has no cycle and the method returns normally.
        if (numVisitedNodes == components.size()) return;

        List<Component> componentsInCycle = new ArrayList<>();
        for (ComponentNode node : allNodes) {
            // Only nodes that still have both a dependent and a dependency are reported, so a node
            // reached only from a cycle and needing nothing itself is left out.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                componentsInCycle.add(node.component);
            }
        }
        throw new DependencyCycleException((List) componentsInCycle);
    }

    /**
     * Same check as isResponseCode00.
     */
    public static boolean isSuccess(ApiResponse apiResponse) {
        return isResponseCode00(apiResponse);
    }

    /**
     * Same check as isResponseCode05, the code the server gives for an expired session.
     */
    public static boolean isUnauthorized(ApiResponse apiResponse) {
        return isResponseCode05(apiResponse);
    }

    /**
     * A failed call here is an expired session (code "05"); handleFailure deals with it.
     */
    public static boolean isFailure(ApiResponse apiResponse) {
        return isResponseCode05(apiResponse);
    }

    /**
     * handleFailure, redirectToLogin and moveToLogin all show the same session-expired dialog and
     * behave identically.
     */
    public static void handleFailure(Activity activity) {
        showSessionExpiredDialog(activity);
    }

    public static void redirectToLogin(Activity activity) {
        showSessionExpiredDialog(activity);
    }

    public static void moveToLogin(Activity activity) {
        showSessionExpiredDialog(activity);
    }

    public static void requireLogin(Activity activity, AccountViewModel accountViewModel, Runnable loginRunnable, Runnable nextAction) {
        checkLoginThen(activity, accountViewModel, loginRunnable, nextAction);
    }

    public static ArrayList filterEnabledLanguages(JSONObject object) {
        return getEnabledLanguages(object);
    }

    public static String getPlayType(Reservation reservation) {
        return getPlayerType(reservation);
    }

    public static String formatTitle(String title, boolean useInst) {
        return appendInstSuffix(title, useInst);
    }

    public static void setButtonEnabled(Activity activity, MaterialButton materialButton, boolean enabled) {
        setButtonEnabledState(activity, materialButton, enabled);
    }

    public static void showFieldError(Context context, AppCompatEditText appCompatEditText, TextView textView, String str) {
        showEditTextError(context, appCompatEditText, textView, str);
    }

    /**
     * Sets the text with its badge icons; the arguments are those of setTextWithIcons.
     */
    public static void loadImage(Context context, String text, TextView textView, boolean showLock, int lockIcon, boolean showInst, int instIcon, boolean showHot) {
        setTextWithIcons(context, text, textView, showLock, lockIcon, showInst, instIcon, showHot);
    }

    public static void setTitleWithBadges(Context context, String text, TextView textView, boolean showLock, int lockIcon, boolean showInst, int instIcon, boolean showHot) {
        setTextWithIcons(context, text, textView, showLock, lockIcon, showInst, instIcon, showHot);
    }

    /**
     * The media id of a player item is its download cache key.
     */
    public static String buildMediaId(String mediaType, Product product) {
        return buildCacheKey(mediaType, product);
    }

    /**
     * True when a completed download is stored under the key.
     */
    public static boolean isCached(DownloadManager downloadManager, String cacheKey) throws IOException {
        return !isDownloadable(downloadManager, cacheKey);
    }

    /**
     * A new list, so changes to the player's copy leave the source list alone.
     */
    public static ArrayList copyLanguages(ArrayList languages) {
        return languages == null ? new ArrayList() : new ArrayList(languages);
    }

    /**
     * Display name of a language code, as in sortLocalizedNames; unknown codes give "English".
     */
    public static String getLanguageName(String code) {
        ArrayList<String> codes = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        ArrayList<String> names = new ArrayList<>(Arrays.asList("한국어", "English", "日本語", "简体字", "繁體字", "Español", "Português", "ภาษาไทย", "bahasa Indonesia", "Melayu", "عربي", "Français", "Tiếng Việt"));
        return names.get(codes.contains(code) ? codes.indexOf(code) : 1);
    }

    /**
     * Empties the field and hides its clear button.
     */
    public static void clearInput(AppCompatEditText input, View clearButton) {
        input.setText("");
        clearButton.setVisibility(View.GONE);
    }

    /**
     * Text in braces gets the medium font, as in buildHighlightedText, with no colour.
     */
    public static CharSequence styleText(Activity activity, String text) {
        return buildHighlightedText(0, activity, text);
    }

    public static CharSequence toHtmlText(Context context, String text) {
        // The placeholder is replaced before HTML parsing, so markup in the replacement is parsed
        // too. FROM_HTML_MODE_LEGACY separates block elements with two newlines.
        return Html.fromHtml(replaceServiceName(context, text), Html.FROM_HTML_MODE_LEGACY);
    }

    public static void setCountText(int count, TextView textView) {
        // Locale.ROOT keeps ASCII digits with no grouping separators, e.g. 1234 shows as "1234".
        textView.setText(String.format(Locale.ROOT, "%d", count));
    }

    /**
     * A voice card holds one file; it is the audio file unless it is a video.
     */
    public static String getAudioFile(OrderDetail detail) {
        return com.google.gson.internal.sql.AppUtils.isVideoFile(detail.couponCode) ? "" : detail.couponCode;
    }

    public static String getVideoFile(OrderDetail detail) {
        // The mirror of getAudioFile: for any couponCode, exactly one of the two returns the code
        // and the other returns "".
        return com.google.gson.internal.sql.AppUtils.isVideoFile(detail.couponCode) ? detail.couponCode : "";
    }

    /**
     * Plays the items grouped by type, as playAudioGroups does.
     */
    public static void openLibrary(Context context, PlayerViewModel result, LibraryViewModel viewModel, ArrayList<ContentItem> items, String userId, boolean gapless) {
        playAudioGroups(context, viewModel, result, items, userId, gapless);
    }

    /**
     * Time of the finished download, in whole seconds since the epoch, stored with the album.
     */
    public static int getSegmentIndex() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * The player's media source for one product, as built by buildMediaSourceFactory.
     */
    public static MediaSource createMediaSource(Context context, Product product) {
        return buildMediaSourceFactory(context, product);
    }

    /**
     * Before another queue entry is prepared, no entry of the list is marked as the one playing.
     */
    public static void resetPlayState(List playlist) {
        // Every entry must be a Product, or the cast throws ClassCastException; the list itself is
        // changed in place, not copied.
        for (Object entry : playlist) {
            ((Product) entry).checked = false;
        }
    }

    /**
     * A component in the dependency graph of checkDependencyCycles, with the nodes it needs and
     * the nodes that need it.
     */
    private static final class ComponentNode {
        final Component component;
        final Set<ComponentNode> dependencies = new HashSet<>();
        /**
         * The sort in checkDependencyCycles empties this set as it visits nodes, so a node's
         * dependents are no longer complete once the check has run.
         */
        final Set<ComponentNode> dependents = new HashSet<>();

        ComponentNode(Component component) {
            this.component = component;
        }
    }

    /**
     * An interface as a graph key: a single provider and the set of providers of one interface
     * are different keys.
     */
    private static final class DependencyKey {
        final Qualified anInterface;
        final boolean set;

        DependencyKey(Qualified anInterface, boolean set) {
            this.anInterface = anInterface;
            this.set = set;
        }

        @Override
        public boolean equals(Object other) {
            // Two keys are equal only when both the interface and the set flag match, so the map
            // holds single and set providers separately.
            return other instanceof DependencyKey && ((DependencyKey) other).anInterface.equals(anInterface)
                    && ((DependencyKey) other).set == set;
        }

        @Override
        public int hashCode() {
            // Combines both fields, so keys that are equal under equals always share a hash code.
            return (anInterface.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(set).hashCode();
        }
    }
}
