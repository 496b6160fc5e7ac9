/*
 * Routes each value emitted by a LiveData to one screen's update logic, picked by an integer kind
 * fixed when the observer is built. The target is cast to the screen or wrapper type that the kind
 * expects, and the emitted value is cast to that kind's payload type; a mismatch throws
 * ClassCastException when a value arrives. Most branches show the shared error toast on null.
 * Otherwise they store the payload on the screen, rebuild adapters or layouts, and sometimes
 * publish into static LiveData on ContentViewModel or start further loads such as member info,
 * album contents or the push token. Several kinds reach their real screen through another object's
 * target field, and any kind without its own case is treated as a badge count.
 */
package app.listener;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import app.ui.EmptyMiniPlayerFragment;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import app.ui.adapter.ContentAdapter2;
import app.ui.adapter.MixedItemAdapter;
import io.zenderen.zenderen.fragment.MemberPushFragment;
import app.ui.adapter.VideoListAdapter;
import app.ui.adapter.VoiceListAdapter;
import app.ui.listeners.AnalyticsHelper;
import config.AppConfig;
import config.PreferenceStore;
import config.CardLayoutHelper;
import J7.MemberInfoBinding;
import databinding.HeaderBinding;
import app.api.ApiService;
import app.anim.BackgroundTaskRunnable;
import app.util2.ViewModelFactoryHolder;
import A0.ArgsMapper;
import app.dialog.VoiceMyArtistListDialog;
import app.ui.AlbumBadges;
import app.ui.GalleryFragment;
import app.ui.AlbumHiddenObserver;
import app.ui.RecyclerFragment;
import ui.LyricCallback;
import util.AppUtils;
import viewmodels.ContentViewModel;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.messaging.FirebaseMessaging;

import io.zenderen.zenderen.R;

import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.AlbumDetailFragment;
import io.zenderen.zenderen.fragment.AlbumHiddenFragment;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.fragment.FaqFragment;
import io.zenderen.zenderen.fragment.InquiryCategoryFragment;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.MemberAlbumFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.NoticeFragment;
import io.zenderen.zenderen.fragment.SettingFragment;
import io.zenderen.zenderen.fragment.VoiceAllArtistListFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceMyArtistListFragment;
import io.zenderen.zenderen.models.AlbumItem;
import io.zenderen.zenderen.models.ArrayPair;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.CodeName;
import io.zenderen.zenderen.models.CommentList;
import io.zenderen.zenderen.models.ListHolder;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.ResultPage;
import io.zenderen.zenderen.models.SectionGroup;
import io.zenderen.zenderen.models.UserForm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import ru.nikartm.support.ImageBadgeView;

/**
 * The observer is raw, so onChanged receives Object and every branch casts. The pairing of kind
 * with target and payload types is checked only at runtime, by those casts.
 */
public final class ScreenObserver implements androidx.lifecycle.Observer {

    /**
     * Chooses the branch in onChanged. It never changes after construction, so one instance always
     * drives the same screen the same way.
     */
    public final int kind;
    /**
     * The screen or wrapper object that the branch for kind casts to. It is held by a strong
     * reference, so it stays reachable for as long as the LiveData keeps this observer registered.
     */
    public final Object target;

    /**
     * Shortcut for the gallery screen. It fixes kind 2 and discards the view model argument, so it
     * behaves exactly like ScreenObserver(2, activity).
     */
    public ScreenObserver(final GalleryActivity activity , final ContentViewModel ignored) {
        this.kind = 2;
        this.target = activity;
    }

    /**
     * General form. The kind must agree with the target's class in the switch below, or the first
     * cast in onChanged throws ClassCastException when a value arrives.
     */
    public ScreenObserver(final int kind , final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * LiveData delivers values on the main thread, so every branch updates views and fragment
     * state directly, without posting.
     */
    @Override
    public final void onChanged(final Object obj) {
        switch(kind) {
            case 0: {
                final ContentItem objA = (ContentItem) obj;
                final CardViewActivity context = (CardViewActivity) target;
                // A null card means the load failed: only the shared error toast is shown, and the
                // screen keeps whatever it displayed before.
                if(objA == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(context , context.getResources().getString(2132018231));
                } else {
                    context.card = objA;
                    // The links are copied into a new list, so later edits to pendingList leave
                    // card.links unchanged. The language button is only made visible here when at
                    // least one link exists; an empty list never hides it.
                    context.pendingList = new ArrayList(objA.links);
                    if(context.pendingList.size() > 0) {
                        context.binding.languageButton.setVisibility(View.VISIBLE);
                    }

                    context.binding.messageText.setText(context.card.message);

                    // The subtitle is set together with the card's rating and lyrics flags, and
                    // each flag is passed with its own icon resource to the helper.
                    AppUtils.setTextWithIcons(context, context.card.subtitle, context.binding.subtitleText
                            , context.card.rating, 2131231604, context.card.hasLyrics
                            , 2131231551, false);


                    // The language label comes from the activity's currentSide, not from the new
                    // card, so it shows whichever side was already selected.
                    context.binding.languageText.setText(AppUtils.getLanguageLabel(context.currentSide));
                    com.google.gson.internal.sql.AppUtils.tintEndDrawable(context.binding.languageText);

                    // The front image skips the disk cache, so every emission downloads it again.
                    // ImageLoadListener (kind 0) receives Glide's ready or failed callback for
                    // this request.
                    Glide.with(context).load(context.card.imageUrl)
                            .transform(context.roundedTransform)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new ImageLoadListener(context , 0))
                            .into(context.binding.frontImage);

                    // The back image loads from the owner field with the same rounded transform
                    // and no disk cache, but without a listener.
                    Glide.with(context).load(context.card.owner)
                            .transform(context.roundedTransform)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(context.binding.backImage);

                    // Flipping is scheduled only after all fields are bound. Glide loads
                    // asynchronously, so the images may still be in flight when these two calls
                    // run.
                    context.scheduleAutoFlip();
                    context.updateSideViews();
                }
                return;
            }

            case 1 : {
                // Unlike most branches there is no null check here; the payload is read straight
                // away.
                final ContentItem objA = (ContentItem) obj;
                final FullscreenAudioPlayerActivity context = (FullscreenAudioPlayerActivity) target;
                // When a start date is set and the end date is empty, the player is forced into
                // primary mode and the switch is hidden. Otherwise the switch track depends on
                // whether the category equals "SING", and the switch is shown.
                if(objA.startDate != null && objA.endDate.isEmpty()) {
                    AppConfig.getInstance();
                    AppConfig.usePrimaryPlayer = true;
                    context.binding.modeSwitch.setVisibility(View.GONE);
                } else {
                    context.binding.modeSwitch.setTrackResource(objA.category.equals("SING")
                            ? 2131231994
                            : 2131231992);

                    AppConfig.getInstance();
                    // Setting the opposite value first guarantees that the second call really
                    // changes the checked state. Any OnCheckedChangeListener therefore fires even
                    // when the switch already matched the flag. Example: flag true and switch
                    // already checked gives setChecked(false), then setChecked(true), which is two
                    // change events ending checked.
                    context.binding.modeSwitch.setChecked(!AppConfig.usePrimaryPlayer);
                    AppConfig.getInstance();
                    context.binding.modeSwitch.setChecked(AppConfig.usePrimaryPlayer);

                    context.binding.modeSwitch.setVisibility(View.VISIBLE);
                }

                // Runs in both branches. The observer is already on the main thread, and
                // Activity.runOnUiThread runs the task immediately in that case rather than
                // queueing it.
                context.runOnUiThread(new BackgroundTaskRunnable(8, context, objA));
                return;
            }

            case 2 : {
                final ArrayPair eval = (ArrayPair) obj;
                final GalleryActivity context = (GalleryActivity) target;

                // On null only the shared error toast appears and no fragment is added.
                if(eval == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(context , context.getResources().getString(2132018231));
                } else {
                    // The static LiveData is created lazily on first use and shared through
                    // ContentViewModel. setValue is synchronous on the main thread, so the value
                    // is stored before the fragment transaction below is even built.
                    if(ContentViewModel.favoriteLiveData == null) {
                        ContentViewModel.favoriteLiveData = new MutableLiveData();
                    }
                    ContentViewModel.favoriteLiveData.setValue(eval);

                    // Each non-null emission adds another GalleryFragment to fragment_container
                    // with position 0. add does not remove earlier ones, and commit schedules the
                    // transaction instead of running it at once.
                    final FragmentManager mgr = context.getSupportFragmentManager();
                    final FragmentTransaction tx = mgr.beginTransaction();
                    final Bundle args = new Bundle();
                    args.putInt("position" , 0);
                    final Fragment fragment = new GalleryFragment();
                    fragment.setArguments(args);
                    tx.add(R.id.fragment_container , fragment , GalleryFragment.class
                            .getSimpleName());
                    tx.commit();
                }
                return;
            }

            case 3 : {
                final UserForm uf = (UserForm) obj;
                // The SplashActivity is reached through two wrappers: this target's target is an
                // AnalyticsHelper, whose own target is the activity.
                final MessageHandler handler = (MessageHandler) target;
                final AnalyticsHelper analytics = (AnalyticsHelper) handler.target;
                // A null user ends the session. AppConfig is logged out and the splash screen goes
                // back to its permission check.
                if(uf == null) {
                    AppConfig.getInstance();
                    AppConfig.logout();
                    ((SplashActivity) analytics.target).checkPermissionAndProceed();
                } else {
                    AppConfig.getInstance();
                    // The user is saved before the requests below, because both of them read the
                    // member key back from AppConfig.
                    AppConfig.saveUser(uf);

                    // Produces a day-level date string in the device's default time zone, so a
                    // second launch on the same local day compares equal.
                    final String today = new SimpleDateFormat("yyyy-MM-dd" , Locale.ROOT).format(new Date());
                    ArgsMapper.ensurePreferences();
                    // The shared preferences are prepared before the field is read. A missing
                    // entry falls back to an empty default, which never equals a formatted date,
                    // so the token step runs in that case.
                    final String lastDate = PreferenceStore.preferences.getString("recent_logindate" , "");
                    if(!today.equals(lastDate)) {
                        // The token request is asynchronous. On success the token is stored in
                        // AppConfig and a login request is sent with the member key and token; a
                        // failed task does nothing. This branch only reads the stored login date
                        // and never writes it.
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> { if (task.isSuccessful()) { AppConfig.pushToken = (String) task.getResult(); ((SplashActivity) analytics.target).primaryViewModel.api.requestLogin(AppConfig.getMemberPrivate(), AppConfig.pushToken); } });
                    }

                    // The member info request is enqueued without waiting for the token task, so
                    // both can be in flight together. Its response goes to MemberInfoCallback
                    // (kind 3) with the same handler.
                    final ApiService api = ((SplashActivity) analytics.target).repository;
                    AppConfig.getInstance();
                    api.getMemberInfo(AppConfig.getMemberPrivate()).enqueue(new MemberInfoCallback(3 , handler));
                }
                return;
            }

            /* Kind 4 is not built anywhere: its paged album screen (page.PagedAlbumFragment) is not part of the app.
            case 4 : {
                final ListHolder hv = (ListHolder) obj;
                final PagedAlbumFragment page = (PagedAlbumFragment) target;
                // Loading is cleared and the progress bar hidden before any list work, so a later
                // failure in this branch still allows the next page request.
                page.loading = false;
                page.binding.progressBar.setVisibility(View.GONE);
                // The requested page becomes current only when its data arrives; page 1 means a
                // fresh list, so the old items are cleared before appending.
                page.currentPage = page.requestedPage;
                page.result = hv;

                final ArrayList itemsList = page.items;
                if(page.currentPage == 1) {
                    itemsList.clear();
                }
                // When an excluded id is set, matching albums are removed through the iterator,
                // which avoids ConcurrentModificationException; an excludedId of 0 or less
                // disables filtering.
                if(page.excludedId > 0) {
                    if(hv.entries == null) {
                        hv.entries = new ArrayList<>();
                    }

                    final Iterator<AlbumItem> iterator = hv.entries.iterator();
                    while(iterator.hasNext()) {
                        final AlbumItem item = iterator.next();
                        if(item.albumNo == page.excludedId) {
                            iterator.remove();
                        }
                    }
                }

                // Null entries become an empty list so addAll never receives null; the adapter is
                // then pointed at the shared items list and fully refreshed.
                if(hv.entries == null) {
                    hv.entries = new ArrayList<>();
                }

                itemsList.addAll(hv.entries);
                page.adapter.items = itemsList;
                page.adapter.notifyDataSetChanged();
                return;
            }
            */

            case 5 : {
                final ArrayList list = (ArrayList) obj;
                final VoiceMyArtistListDialog fragment = (VoiceMyArtistListDialog) target;
                // On null only the shared error toast is shown; the dialog keeps its previous list
                // and adapter.
                if(list == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activityContext , fragment.getResources().getString(2132018231));
                } else {
                    // A brand new adapter is built on every emission, so any selection held by the
                    // old adapter is dropped. The selected count text is reset to "0" to match.
                    fragment.videos = list;

                    ArgsMapper.setCountText(list.size() , fragment.binding.countText);
                    fragment.binding.selectedCountText.setText("0");

                    fragment.adapter = new VideoListAdapter(fragment.activityContext , fragment.videos , fragment);
                    fragment.adapter.selected = false;
                    fragment.adapter.notifyDataSetChanged();
                    // The listener is attached after construction as ViewModelFactoryHolder kind 3
                    // wrapping the dialog. The adapter only sees it from this point on.
                    fragment.adapter.listener = new ViewModelFactoryHolder(3 , fragment);

                    // The layout manager, animator and adapter are all replaced on each emission,
                    // which also resets the scroll position.
                    fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activityContext));
                    fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    fragment.binding.recyclerView.setAdapter(fragment.adapter);
                }
                return;
            }

            case 6 : {
                final ArrayList dataList = (ArrayList) obj;
                final RecyclerFragment screen = (RecyclerFragment) target;
                // A null list is ignored without a toast. A non-null one is copied, so the adapter
                // does not share the LiveData's list object.
                if(dataList != null) {
                    screen.adapter.items = new ArrayList<>(dataList);
                    screen.adapter.notifyDataSetChanged();
                    // An empty list shows the empty view but keeps the cleared adapter attached.
                    screen.binding.emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                return;
            }

            case 7 : {
                final Channel chn = (Channel) obj;
                final AlbumDetailFragment frag = (AlbumDetailFragment) target;
                // On null only the shared error toast is shown and no album contents load is
                // started.
                if(chn == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(frag.activity , frag.getResources().getString(2132018231));
                } else {
                    // These become Glide's override width (centerY) and height (targetSize) in
                    // pixels. The label switch below may still rescale them.
                    int centerY;
                    int targetSize;
                    final Activity ctx = frag.activity;
                    // compact layout for narrow screens
                    if(com.google.gson.internal.sql.AppUtils.getDisplayAspectRatio(ctx) < 193) {
                        frag.binding.coverImage.setMaxHeight((int) com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 40.0F));
                        com.google.gson.internal.sql.AppUtils.setMargins(frag.binding.coverImage , (int) com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 19.0F) , 0 , 0 , 0);
                        com.google.gson.internal.sql.AppUtils.setMargins(frag.binding.infoLayout , (int) com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 10.0F) , 0 , 0 , 0);

                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these text sizes are density
                        // pixels and do not follow the user's font scale.
                        frag.binding.typeText.setTextSize(1 , 10.0F);
                        frag.binding.titleText.setTextSize(1 , 14.0F);
                        frag.binding.titleText.setMaxLines(1);
                        frag.binding.subtitleText.setTextSize(1 , 12.0F);

                        // The compact cover is 38 by 60 dp and the regular one below is 55 by 87
                        // dp, each converted to pixels and truncated.
                        centerY = (int) com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 38.0F);
                        targetSize = (int) com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 60.0F);
                    } else {
                        centerY = (int) com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 55.0F);
                        targetSize = (int) com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 87.0F);
                    }

                    // The static LiveData is created lazily and receives the channel before any
                    // label-based sizing or image loading.
                    if (ContentViewModel.localeLiveData == null) {
                        ContentViewModel.localeLiveData = new MutableLiveData();
                    }
                    ContentViewModel.localeLiveData.setValue(chn);

                    // Only the displayed label is upper-cased. The switch below matches the
                    // original label, so matching is exact and case-sensitive.
                    frag.binding.typeText.setText(chn.label.toUpperCase(Locale.ROOT));
                    frag.binding.titleText.setText(chn.title);
                    frag.binding.subtitleText.setText(chn.subtitle);

                    AlbumBadges.show(chn, frag.binding.badgeImage, frag.binding.badgeText, 1);

                    switch (chn.label) {
                        case "smini" : {
                            // Height is scaled to 80 percent, then width becomes 1.05 times the
                            // new height. Example on a regular screen at density 2: 174 px tall
                            // becomes 139, and the width becomes 145 after truncating 145.95.
                            targetSize = (int) (targetSize * 0.8);
                            centerY = (int) (targetSize * 1.05);
                            frag.binding.coverImage.setBorderColor(frag.activity.getColor(2131100586));
                            frag.binding.coverImage.setCornerRadius(0.0F);
                            frag.binding.coverImage.setBorderWidth(0.0F);
                            frag.binding.coverImage.setPadding(0 , 0 , 0 , (int) com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 10.0F));
                            break;
                        }

                        // figure and tagtape share the flat, borderless cover styling and keep the
                        // computed size.
                        case "figure" :
                        case "tagtape" : {
                            frag.binding.coverImage.setBorderColor(frag.activity.getColor(2131100586));
                            frag.binding.coverImage.setCornerRadius(0.0F);
                            frag.binding.coverImage.setBorderWidth(0.0F);
                            break;
                        }

                        case "taglp" : {
                            // taglp makes the width equal to the height, giving a square request.
                            centerY = (int) (targetSize * 1.0);
                            frag.binding.coverImage.setBorderColor(frag.activity.getColor(2131100586));
                            frag.binding.coverImage.setCornerRadius(0.0F);
                            frag.binding.coverImage.setBorderWidth(0.0F);
                            break;
                        }

                        // nemocard is the one label with a rounded corner of 10 dp and a visible 1
                        // dp border in a different color.
                        case "nemocard" : {
                            frag.binding.coverImage.setBorderColor(frag.activity.getColor(2131099823));
                            frag.binding.coverImage.setCornerRadius(com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 10.0F));
                            frag.binding.coverImage.setBorderWidth(com.google.gson.internal.sql.AppUtils.dpToPx(ctx , 1.0F));
                            break;
                        }

                        default:
                            break;
                    }

                    // override takes width then height in pixels. This screen uses AUTOMATIC disk
                    // caching, unlike the card images, which skip the cache.
                    Glide.with(frag).load(chn.imageUrl).override(centerY , targetSize)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(frag.binding.coverImage);

                    // Each channel emission starts a fresh album contents load ("ALL", true) and
                    // registers a DetailObserver (kind 4) that also holds the channel. It is tied
                    // to the view lifecycle, so it stops receiving when the view is destroyed.
                    frag.contentViewModel.loadAlbumContents(frag.activity , frag.albumId , "ALL" , true)
                            .observe(frag.getViewLifecycleOwner(), new DetailObserver(4 , frag , chn));
                }
                return;
            }

            case 8 : {
                final ArrayList list = (ArrayList) obj;
                final AlbumHiddenFragment fragment = (AlbumHiddenFragment) target;
                // On null only the shared error toast is shown; the current list stays as it was.
                if(list == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity , fragment.getResources().getString(2132018231));
                } else {
                    // An empty list shows the empty view, but the adapter is still attached with
                    // that empty list.
                    fragment.binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity));
                    final VoiceListAdapter adapter = new VoiceListAdapter(
                            fragment.mainViewModel , fragment.contentViewModel , list , fragment);
                    // AlbumHiddenObserver is registered on the new adapter before the adapter is
                    // attached, so later data changes in that adapter reach the fragment. A new
                    // adapter and a new observer are built for every emission.
                    adapter.registerAdapterDataObserver(new AlbumHiddenObserver(fragment , adapter));
                    fragment.binding.recyclerView.setAdapter(adapter);
                }
                return;
            }

            case 9 : {
                final ArrayList pVL = (ArrayList) obj;
                final DeviceManageFragment handler = (DeviceManageFragment) target;
                // On null only the shared error toast is shown and the device slots keep their old
                // content.
                if(pVL == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(handler.activity , handler.getResources().getString(2132018231));
                } else {
                    handler.devices = pVL;
                    // The first slot is always bound at index 0. Each bindDevice call gets its own
                    // radio and the other slot's radio as well.
                    handler.bindDevice(handler.deviceManageBinding.firstDeviceLayout, handler.deviceManageBinding.firstDeviceIcon
                            , handler.deviceManageBinding.firstDeviceName, handler.deviceManageBinding.firstDeviceDate
                            , handler.deviceManageBinding.firstDeviceLabel, handler.deviceManageBinding.firstDeviceRadio
                            , handler.deviceManageBinding.secondDeviceRadio, 0);
                    // The second slot is bound and shown only when there are at least two devices.
                    // It is never hidden here, and devices past the second are not displayed.
                    if(handler.devices.size() > 1) {
                        handler.bindDevice(handler.deviceManageBinding.secondDeviceLayout, handler.deviceManageBinding.secondDeviceIcon
                                , handler.deviceManageBinding.secondDeviceName, handler.deviceManageBinding.secondDeviceDate
                                , handler.deviceManageBinding.secondDeviceLabel, handler.deviceManageBinding.secondDeviceRadio
                                , handler.deviceManageBinding.firstDeviceRadio, 1);
                        handler.deviceManageBinding.secondDeviceLayout.setVisibility(View.VISIBLE);
                        handler.deviceManageBinding.divider.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }

            case 10 : {
                final EmptyMiniPlayerFragment handler = (EmptyMiniPlayerFragment) target;
                // A positive count sets the flag and picks the first tint; zero or negative picks
                // the other. SRC_IN recolors the icon while keeping its alpha shape.
                handler.visibleOnResume = (((Integer) obj) > 0);
                handler.binding.icon.setColorFilter(new PorterDuffColorFilter(handler.activity.getColor(handler.visibleOnResume
                        ? 2131099833 : 2131099817) , PorterDuff.Mode.SRC_IN));
                return;
            }

            case 11 : {
                ((FaqFragment) target).faqBinding.webView.loadUrl((String) obj);
                return;
            }

            case 12 : {
                final ArrayList list =
                        (ArrayList) obj;
                final InquiryCategoryFragment fragment = (InquiryCategoryFragment) target;
                // A null list is ignored without a toast. Otherwise a two-column grid is built
                // with ContentAdapter2 in mode 2 that holds the list itself.
                if(list != null) {
                    fragment.inquiryCategoryBinding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.activity, 2));
                    final ContentAdapter2 cr = new ContentAdapter2(2);
                    cr.items = list;
                    fragment.inquiryCategoryBinding.recyclerView.setAdapter(cr);
                }
                return;
            }

            case 13 : {
                final ArrayList list = (ArrayList) obj;
                final JoinFragment01 fragment = (JoinFragment01) target;
                // On null only the shared error toast is shown, and the previous codes and names
                // are kept.
                if(list == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity , fragment.getResources().getString(2132018231));
                } else {
                    // The names are rebuilt in the same order as the codes, so index i in
                    // codeNames always matches index i in codeItems. Example: codes [A, B] give
                    // names [name of A, name of B].
                    fragment.codeItems = list;
                    final ArrayList<String> array = fragment.codeNames;
                    array.clear();
                    for(int i = 0 ; i < list.size() ; i++) {
                        array.add(((CodeName) list.get(i)).getName());
                    }
                }
                return;
            }

            case 14 : {
                final SectionGroup gp = (SectionGroup) obj;
                final ViewModelFactoryHolder meta = (ViewModelFactoryHolder) target;
                // The LibraryListFragment is reached through the wrapper's target field.
                final LibraryListFragment fragment = (LibraryListFragment) meta.target;
                if(gp == null) {
                    Activity activity = fragment.activity;
                    com.google.gson.internal.sql.AppUtils.showToast(activity , activity.getResources().getString(2132018231));
                } else {
                    // Opens the library with the group's items, an empty string argument and true,
                    // using the fragment's player and library view models.
                    AppUtils.openLibrary(fragment.activity , fragment.playerViewModel , fragment.libraryViewModel , gp.items , "" , true);
                }
                return;
            }

            case 15 : {
                final ResultPage resultPage = (ResultPage) obj;
                final MemberAlbumFragment fragment = (MemberAlbumFragment) target;
                // On null only the shared error toast is shown, and loading is left as it was,
                // which can block the next page request.
                if(resultPage == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity , fragment.getResources().getString(2132018231));
                } else {
                    fragment.member = resultPage;
                    final ArrayList array = fragment.albums;
                    // Each page's items are appended to the same albums list. The adapter holds
                    // that list object itself, so later pages only need a notify.
                    array.addAll(resultPage.items);

                    // Page 1 builds the layout manager and adapter and sets the empty view once.
                    // On later pages the empty view is not touched. Example: page 1 gives 10
                    // albums and a new adapter; page 2 appends 10 more and notifies that adapter.
                    if(fragment.page == 1) {
                        fragment.binding.emptyView.setVisibility(array.isEmpty() ? View.VISIBLE : View.GONE);
                        fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity));
                        final ContentAdapter2 cr = new ContentAdapter2(3);
                        cr.items = array;
                        fragment.adapter = cr;
                        fragment.binding.recyclerView.setAdapter(fragment.adapter);
                    } else {
                        fragment.adapter.notifyDataSetChanged();
                    }
                    // Cleared only after a successful page, so the fragment can request the next
                    // one.
                    fragment.loading = false;
                }
                return;
            }

            case 16 : {
                final MemberInfoFragment fragment = (MemberInfoFragment) target;
                final UserForm uf = (UserForm) obj;
                // A null user is ignored without a toast.
                if(uf != null) {
                    fragment.member = uf;

                    // bind the user to the layout and request a rebind
                    final MemberInfoBinding bindingImpl = fragment.binding;
                    // The user is bound through the layout binding, which fills the fields bound
                    // to it.
                    bindingImpl.setUser(uf);

                    // The loaded email, nickname and phone are kept on the fragment as their
                    // starting values, separate from the bound fields.
                    fragment.originalEmail = uf.email;
                    fragment.originalNickname = uf.nickname;
                    fragment.originalPhone = uf.phone;

                    // When the join types contain "SM", the extra layout is shown and the content
                    // is pushed down by 40 dp. Otherwise the layout is hidden and the top margin
                    // goes back to 0.
                    if(uf.joinTypes.contains("SM")) {
                        fragment.binding.smtownLayout.setVisibility(View.VISIBLE);
                        com.google.gson.internal.sql.AppUtils.setMargins(fragment.binding.contentLayout , 0
                                , (int) com.google.gson.internal.sql.AppUtils.dpToPx(fragment.activity, 40.0F), 0 , 0);
                        // The ID and status texts are filled only when the number is positive and
                        // the ID is non-empty. With just the join type, the layout shows without
                        // them.
                        if(uf.smtownNo > 0 && !uf.smtownId.isEmpty()) {
                            final String smId = uf.smtownId;

                            fragment.binding.membershipText.setText(CardLayoutHelper.toStyledText(fragment.getResources().getString(2132017784)));
                            fragment.binding.smtownIdText.setVisibility(View.VISIBLE);
                            fragment.binding.smtownIdText.setText(String.format(Locale.ROOT
                                    , "SMTOWN ID : %s" , smId));
                            fragment.binding.smtownStatusText.setText(fragment.getResources().getString(2132017781));
                        }
                    } else {
                        fragment.binding.smtownLayout.setVisibility(View.GONE);
                                com.google.gson.internal.sql.AppUtils.setMargins(fragment.binding.contentLayout, 0
                                        , 0 , 0 , 0);
                    }

                    /* Not built: ApiService has no membership-status endpoint for this fetch (the SMTOWN fields are filled above).
                    fragment.mainViewModel.fetchStatus().observe(fragment.getViewLifecycleOwner(), new D_2(5 , fragment , uf));
                    */
                }
                return;
            }

            case 17 : {
                final ArrayList list = (ArrayList) obj;
                final MemberPushFragment fragment = (MemberPushFragment) target;
                // A null list is ignored. The list and the empty view are toggled as a pair, so
                // exactly one of them is visible.
                if(list != null) {
                    fragment.binding.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    fragment.binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity));

                    // The adapter gets the fragment's pushSettings as well as the list. It is
                    // rebuilt on every emission.
                    final MixedItemAdapter adapter =
                            new MixedItemAdapter(list , fragment.pushSettings);
                    fragment.binding.recyclerView.setAdapter(adapter);
                }
                return;
            }

            /* Not built: the audio players and their lists (FullscreenAudioPlayerActivity, EmptyMiniPlayerFragment, Offline* screens, app/ui/PlayerFragment, MediaListAdapter) are left out of the build (audio, over budget).
            case 18 : {
                final ArrayList songList = (ArrayList) obj;
                final AlbumTrackAddFragment page = (AlbumTrackAddFragment) target;
                if(songList == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(page.activity , page.getResources().getString(2132018231));
                } else {
                    page.trackAdapter = new MediaListAdapter((AppCompatActivity) page.getActivity()
                            , songList , page.selectedIds , new A1.f_2(28 , page));
                    page.binding.recyclerView.setLayoutManager(new LinearLayoutManager(page.activity));
                    page.binding.recyclerView.setAdapter(page.trackAdapter);
                    // The empty view is only made visible here, never hidden on a later non empty
                    // list.
                    if(songList.isEmpty()) {
                        page.binding.emptyView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            */

            /* Not built: the my-album screens (LibraryListFragment, MyAlbumEditFragment, MyAlbumDetailFragment, MyAlbumAddTrackActivity) and TicketScanActivity are left out of the build (register, over budget).
            case 19 : {
                final SectionGroup libraryData = (SectionGroup) obj;
                final MyAlbumEditFragment fragment = (MyAlbumEditFragment) target;
                if(libraryData == null) {
                    final ArrayList array = MyAlbumEditFragment.sortKeys;
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity , fragment.getResources().getString(2132018231));
                } else {
                    fragment.loading = false;
                    fragment.binding.progressBar.setVisibility(View.GONE);
                    fragment.pageIndex = fragment.pageSize;
                    fragment.albumInfo = libraryData;
                    fragment.album = libraryData.section;
                    final ArrayList songList = fragment.items;
                    // Page 1 clears the list and wires up the edit form, buttons and focus
                    // listeners; later pages only append. Because listeners are created only on
                    // page 1, they are not added again per page.
                    if (fragment.pageIndex == 1) {
                        songList.clear();

                        fragment.binding.editLayout.setVisibility(View.VISIBLE);
                        fragment.updateHeaderImage();

                        fragment.binding.titleEdit.setText(fragment.album.title);
                        fragment.binding.descriptionEdit.setText(fragment.album.description);

                        fragment.binding.saveButton.setOnClickListener(new AlbumEditClickListener(fragment , 0));
                        fragment.binding.selectAllCheck.setOnClickListener(new AlbumEditClickListener(fragment , 1));

                        fragment.binding.titleEdit.setOnFocusChangeListener(new AlbumFocusListener(fragment , 0));
                        fragment.binding.descriptionEdit.setOnFocusChangeListener(new AlbumFocusListener(fragment , 1));

                        fragment.binding.deleteButton.setVisibility(View.VISIBLE);
                        fragment.binding.listLayout.setVisibility(View.VISIBLE);
                    }

                    songList.addAll(libraryData.items);

                    fragment.adapter.items = songList;
                    fragment.adapter.notifyDataSetChanged();

                    // An empty result unchecks select all and hides delete; otherwise delete is
                    // shown again, overriding the visibility set on page 1.
                    if(songList.isEmpty()) {
                        fragment.binding.selectAllCheck.setChecked(false);
                        fragment.binding.emptyView.setVisibility(View.VISIBLE);
                        fragment.binding.deleteButton.setVisibility(View.GONE);
                    } else {
                        fragment.binding.emptyView.setVisibility(View.GONE);
                        fragment.binding.deleteButton.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            */

            case 20 : {
                ((NoticeFragment) target).binding.webView.loadUrl((String) obj);
                // The emitted string is loaded as a URL into the notice web view.
                return;
            }

            /* Not built: the audio players and their lists (FullscreenAudioPlayerActivity, EmptyMiniPlayerFragment, Offline* screens, app/ui/PlayerFragment, MediaListAdapter) are left out of the build (audio, over budget).
            case 21 : {
                final ArrayList pVL =
                        (ArrayList) obj;
                final OfflineAlbumListFragment fragment = (OfflineAlbumListFragment) target;
                // An empty list shows the NO_ALBUM state; a non empty one replaces the albums
                // contents in place, keeping the same list object.
                if(pVL.isEmpty()) {
                    fragment.showState("NO_ALBUM");
                } else {
                    fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                    fragment.binding.emptyView.setVisibility(View.GONE);
                    final ArrayList array = fragment.albums;
                    array.clear();
                    array.addAll(pVL);
                }
                return;
            }
            */

            case 22 : {
                ((LyricCallback) target).onListLoaded((ArrayList) obj);
                // Passes the list straight to the callback; null is passed through as is.
                return;
            }

            case 23 : {
                ((LyricCallback) target).onListLoaded((ArrayList) obj);
                return;
            }

            case 24 : {
                final UserForm uf = (UserForm) obj;
                final SettingFragment fragment = (SettingFragment) target;
                // A null user does nothing, so the content layout stays in whatever visibility it
                // had.
                if(uf == null) {

                } else {
                    // A switch is on only when its field equals "Y"; any other value turns it off.
                    fragment.binding.pushSwitch.setChecked(uf.pushYn.equals("Y"));
                    fragment.binding.marketingSwitch.setChecked(uf.marketingYn.equals("Y"));
                    // Skips the switches' toggle animation, so the loaded state appears at once
                    // when the content is revealed.
                    fragment.binding.pushSwitch.jumpDrawablesToCurrentState();
                    fragment.binding.marketingSwitch.jumpDrawablesToCurrentState();
                    // The content is made visible only after both switches hold the loaded values.
                    fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                }
                return;
            }

            case 25 : {
                final ArrayList allArtistDate =
                        (ArrayList) obj;
                final VoiceAllArtistListFragment handler = (VoiceAllArtistListFragment) target;
                // On null only the shared error toast is shown, and the grid is not rebuilt.
                if(allArtistDate == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(handler.activity , handler.getResources().getString(2132018231));
                } else {
                    handler.artistList = allArtistDate;
                    handler.showArtistGrid();
                }
                return;
            }

            case 26 : {
                final CommentList Cm = (CommentList) obj;
                final ArrayList array = VoiceBookFragment.playQueue;
                final VoiceBookFragment handler = (VoiceBookFragment) target;
                // On null only the shared error toast is shown, and the book and its entries are
                // left unchanged.
                if(Cm == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(handler.activity , handler.getResources().getString(2132018231));
                } else {
                    // The assignment runs before the call, so bookInfo already holds the new
                    // concert when bindBook runs and when the two names are read after it.
                    handler.bindBook(handler.bookInfo = Cm.concert);
                    handler.artistName = handler.bookInfo.artistName;
                    handler.bookName = handler.bookInfo.groupName;

                    // The entries are replaced by the new comments, and the selection is cleared
                    // before it is rebuilt from them.
                    handler.entries = Cm.comments;
                    handler.selectedEntries.clear();

                    final ArrayList array2 = handler.selectedEntries;
                    // Collected orders are copied into the selection in list order. Example:
                    // entries [a collected, b not, c collected] give the selection [a, c].
                    for(final Object item : handler.entries) {
                        final OrderDetail order = (OrderDetail) item;
                        if(order.isCollect) {
                            array2.add(order);
                        }
                    }

                    // Refreshed only after both entries and selection are set, so the list draws a
                    // consistent state.
                    handler.refreshList();
                }
                return;
            }

            case 27 : {
                final ArrayList list = (ArrayList) obj;
                final VoiceMyArtistListFragment fragment = (VoiceMyArtistListFragment) target;
                // On null only the shared error toast is shown. Otherwise the count text comes
                // from the list size, the selected count goes back to "0", and the list is shown.
                if(list == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity , fragment.getResources().getString(2132018231));
                } else {
                    fragment.artists = list;
                    ArgsMapper.setCountText(list.size() , fragment.binding.countText);
                    fragment.binding.selectedCountText.setText("0");
                    fragment.showArtists();
                }
                return;
            }

            default : {
                // Any kind without its own case lands here. The value must be an Integer and the
                // target a HeaderBinding.
                final int count = (Integer) obj;
                final HeaderBinding header = (HeaderBinding) target;
                final ImageBadgeView badge = header.badgeView;
                // A positive count shows the badge with that value, invalidating after each change
                // so it is redrawn.
                if(count > 0) {
                    badge.visibleBadge(true);
                    badge.invalidate();
                    badge.setBadgeValue(count);
                    badge.invalidate();
                } else {
                    // Zero or negative hides the badge and resets its value to 0, so the next
                    // positive count starts from a clean state.
                    badge.visibleBadge(false);
                    badge.invalidate();
                    badge.setBadgeValue(0);
                    badge.invalidate();
                }
            }
        }
    }

}
