/*
 * Turns layout tags into layout ids and layout ids into binding objects, for a data binding
 * runtime that holds this mapper. A static table built once at class load answers getLayoutId: the
 * root view's tag is looked up and an unknown or null tag gives 0. The view-based getDataBinder
 * then compares the layout id with each known layout in turn and builds the matching binding on
 * the given view, or returns null when nothing matches. The array overload only handles a single
 * root view and passes it to the single-view method. The table and the chain of checks cover the
 * same 110 layouts in the same alphabetical order, so adding a layout means adding it to both.
 */
package io.zenderen.zenderen;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Creates the binding of each app layout. A layout's root carries the tag "layout/NAME_0", which
 * getLayoutId turns back into the layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by the full tag string, prefix "layout/" and suffix "_0" included, so a tag that
     * differs in either part, or in case, is not found. It is written only in the static block
     * below, which runs once when the class is initialized, and is only read after that.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Each entry pairs the tag a layout's root carries with that layout's resource id; e.g. a
        // root tagged "layout/activity_album_register_0" resolves to
        // R.layout.activity_album_register, and getDataBinder then builds AlbumRegisterBinding for
        // that id.
        LAYOUT_IDS.put("layout/activity_album_register_0", R.layout.activity_album_register);
        LAYOUT_IDS.put("layout/activity_camera_0", R.layout.activity_camera);
        LAYOUT_IDS.put("layout/activity_card_view_0", R.layout.activity_card_view);
        LAYOUT_IDS.put("layout/activity_fullscreen_audio_player_0", R.layout.activity_fullscreen_audio_player);
        LAYOUT_IDS.put("layout/activity_fullscreen_video_player_0", R.layout.activity_fullscreen_video_player);
        LAYOUT_IDS.put("layout/activity_intro_0", R.layout.activity_intro);
        LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS.put("layout/activity_my_album_add_track_0", R.layout.activity_my_album_add_track);
        LAYOUT_IDS.put("layout/activity_offline_album_list_0", R.layout.activity_offline_album_list);
        LAYOUT_IDS.put("layout/activity_offline_card_view_0", R.layout.activity_offline_card_view);
        LAYOUT_IDS.put("layout/activity_qr_scan_0", R.layout.activity_qr_scan);
        LAYOUT_IDS.put("layout/activity_scan_failed_0", R.layout.activity_scan_failed);
        LAYOUT_IDS.put("layout/activity_simple_video_player_0", R.layout.activity_simple_video_player);
        LAYOUT_IDS.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUT_IDS.put("layout/activity_ticket_scan_0", R.layout.activity_ticket_scan);
        LAYOUT_IDS.put("layout/activity_webview_0", R.layout.activity_webview);
        // Layouts without the activity_ prefix follow the same rule: the tag is "layout/" plus the
        // resource name plus "_0", so album_detail is found under "layout/album_detail_0".
        LAYOUT_IDS.put("layout/album_detail_0", R.layout.album_detail);
        LAYOUT_IDS.put("layout/appinfo_0", R.layout.appinfo);
        LAYOUT_IDS.put("layout/artist_item_0", R.layout.artist_item);
        LAYOUT_IDS.put("layout/blank_0", R.layout.blank);
        LAYOUT_IDS.put("layout/device_manage_0", R.layout.device_manage);
        LAYOUT_IDS.put("layout/dialog_card_menu_0", R.layout.dialog_card_menu);
        LAYOUT_IDS.put("layout/dialog_timer_0", R.layout.dialog_timer);
        LAYOUT_IDS.put("layout/faq_0", R.layout.faq);
        LAYOUT_IDS.put("layout/fragment_empty_mini_player_0", R.layout.fragment_empty_mini_player);
        LAYOUT_IDS.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
        LAYOUT_IDS.put("layout/fragment_my_album_add_track_0", R.layout.fragment_my_album_add_track);
        LAYOUT_IDS.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
        LAYOUT_IDS.put("layout/grid_channel_item_0", R.layout.grid_channel_item);
        LAYOUT_IDS.put("layout/grid_channel_playlist_0", R.layout.grid_channel_playlist);
        LAYOUT_IDS.put("layout/inquiry_0", R.layout.inquiry);
        LAYOUT_IDS.put("layout/inquiry_category_0", R.layout.inquiry_category);
        LAYOUT_IDS.put("layout/inquiry_detail_0", R.layout.inquiry_detail);
        LAYOUT_IDS.put("layout/inquiry_old_0", R.layout.inquiry_old);
        LAYOUT_IDS.put("layout/item_activity_card_0", R.layout.item_activity_card);
        LAYOUT_IDS.put("layout/item_album_0", R.layout.item_album);
        LAYOUT_IDS.put("layout/item_album_detail_track_0", R.layout.item_album_detail_track);
        LAYOUT_IDS.put("layout/item_artist_0", R.layout.item_artist);
        LAYOUT_IDS.put("layout/item_artist_card_0", R.layout.item_artist_card);
        LAYOUT_IDS.put("layout/item_banner_image_0", R.layout.item_banner_image);
        LAYOUT_IDS.put("layout/item_banner_pager_0", R.layout.item_banner_pager);
        LAYOUT_IDS.put("layout/item_banner_text_0", R.layout.item_banner_text);
        LAYOUT_IDS.put("layout/item_card_0", R.layout.item_card);
        LAYOUT_IDS.put("layout/item_chat_0", R.layout.item_chat);
        LAYOUT_IDS.put("layout/item_concert_0", R.layout.item_concert);
        LAYOUT_IDS.put("layout/item_content_0", R.layout.item_content);
        LAYOUT_IDS.put("layout/item_content_card_0", R.layout.item_content_card);
        LAYOUT_IDS.put("layout/item_dialog_0", R.layout.item_dialog);
        LAYOUT_IDS.put("layout/item_gallery_grid_0", R.layout.item_gallery_grid);
        LAYOUT_IDS.put("layout/item_gallery_list_0", R.layout.item_gallery_list);
        LAYOUT_IDS.put("layout/item_image_card_0", R.layout.item_image_card);
        LAYOUT_IDS.put("layout/item_list_0", R.layout.item_list);
        LAYOUT_IDS.put("layout/item_message_0", R.layout.item_message);
        LAYOUT_IDS.put("layout/item_offline_album_list_0", R.layout.item_offline_album_list);
        LAYOUT_IDS.put("layout/item_tab_0", R.layout.item_tab);
        LAYOUT_IDS.put("layout/item_text_0", R.layout.item_text);
        LAYOUT_IDS.put("layout/item_thumbnail_0", R.layout.item_thumbnail);
        LAYOUT_IDS.put("layout/item_track_0", R.layout.item_track);
        LAYOUT_IDS.put("layout/item_voice_book_0", R.layout.item_voice_book);
        LAYOUT_IDS.put("layout/item_voice_card_0", R.layout.item_voice_card);
        // Digits in a layout's own name stay part of the key and only the final "_0" is the
        // suffix: join_01 is stored as "layout/join_01_0", and "layout/join_01" without the suffix
        // would give 0.
        LAYOUT_IDS.put("layout/join_01_0", R.layout.join_01);
        LAYOUT_IDS.put("layout/join_02_0", R.layout.join_02);
        LAYOUT_IDS.put("layout/layout_album_detail_header_0", R.layout.layout_album_detail_header);
        LAYOUT_IDS.put("layout/layout_gallery_action_bar_0", R.layout.layout_gallery_action_bar);
        LAYOUT_IDS.put("layout/layout_header_0", R.layout.layout_header);
        LAYOUT_IDS.put("layout/layout_option_sheet_0", R.layout.layout_option_sheet);
        LAYOUT_IDS.put("layout/layout_player_menu_sheet_0", R.layout.layout_player_menu_sheet);
        LAYOUT_IDS.put("layout/library_list_0", R.layout.library_list);
        LAYOUT_IDS.put("layout/list_item_artist_full_0", R.layout.list_item_artist_full);
        LAYOUT_IDS.put("layout/login_0", R.layout.login);
        LAYOUT_IDS.put("layout/member_album_0", R.layout.member_album);
        LAYOUT_IDS.put("layout/member_info_0", R.layout.member_info);
        LAYOUT_IDS.put("layout/member_push_0", R.layout.member_push);
        LAYOUT_IDS.put("layout/member_quit_0", R.layout.member_quit);
        LAYOUT_IDS.put("layout/my_album_0", R.layout.my_album);
        LAYOUT_IDS.put("layout/my_album_add_track_0", R.layout.my_album_add_track);
        LAYOUT_IDS.put("layout/my_album_detail_0", R.layout.my_album_detail);
        LAYOUT_IDS.put("layout/my_album_edit_0", R.layout.my_album_edit);
        LAYOUT_IDS.put("layout/my_page_0", R.layout.my_page);
        LAYOUT_IDS.put("layout/mytrack_item_0", R.layout.mytrack_item);
        LAYOUT_IDS.put("layout/notice_0", R.layout.notice);
        LAYOUT_IDS.put("layout/offline_album_detail_0", R.layout.offline_album_detail);
        LAYOUT_IDS.put("layout/offline_album_list_0", R.layout.offline_album_list);
        LAYOUT_IDS.put("layout/offline_player_audio_0", R.layout.offline_player_audio);
        LAYOUT_IDS.put("layout/online_audio_player_0", R.layout.online_audio_player);
        LAYOUT_IDS.put("layout/player_settings_0", R.layout.player_settings);
        LAYOUT_IDS.put("layout/player_video_0", R.layout.player_video);
        LAYOUT_IDS.put("layout/player_voice_0", R.layout.player_voice);
        LAYOUT_IDS.put("layout/playlist_item_0", R.layout.playlist_item);
        LAYOUT_IDS.put("layout/playlist_popup_0", R.layout.playlist_popup);
        LAYOUT_IDS.put("layout/register_serial_0", R.layout.register_serial);
        // The three reset_password layouts differ only in their digits, so each needs its own key;
        // all three resolve to different ids and to different bindings below.
        LAYOUT_IDS.put("layout/reset_password_01_0", R.layout.reset_password_01);
        LAYOUT_IDS.put("layout/reset_password_02_0", R.layout.reset_password_02);
        LAYOUT_IDS.put("layout/reset_password_03_0", R.layout.reset_password_03);
        LAYOUT_IDS.put("layout/setting_0", R.layout.setting);
        LAYOUT_IDS.put("layout/shop_bridge_0", R.layout.shop_bridge);
        LAYOUT_IDS.put("layout/shop_category_product_0", R.layout.shop_category_product);
        LAYOUT_IDS.put("layout/shop_main_0", R.layout.shop_main);
        LAYOUT_IDS.put("layout/shop_search_0", R.layout.shop_search);
        LAYOUT_IDS.put("layout/shop_webview_0", R.layout.shop_webview);
        LAYOUT_IDS.put("layout/simple_gallery_detail_0", R.layout.simple_gallery_detail);
        LAYOUT_IDS.put("layout/swiper_0", R.layout.swiper);
        LAYOUT_IDS.put("layout/track_item_0", R.layout.track_item);
        LAYOUT_IDS.put("layout/voice_all_artist_0", R.layout.voice_all_artist);
        LAYOUT_IDS.put("layout/voice_artist_home_0", R.layout.voice_artist_home);
        LAYOUT_IDS.put("layout/voice_book_0", R.layout.voice_book);
        LAYOUT_IDS.put("layout/voice_card_main_0", R.layout.voice_card_main);
        LAYOUT_IDS.put("layout/voice_my_artist_list_0", R.layout.voice_my_artist_list);
        LAYOUT_IDS.put("layout/webview_header_0", R.layout.webview_header);
        // Last of the 110 entries; a layout added after it must also get a matching branch at the
        // end of getDataBinder, or its tag resolves to an id that builds no binding.
        LAYOUT_IDS.put("layout/webview_no_header_0", R.layout.webview_no_header);
    }

    /**
     * Finds the binding for one root view by testing layoutId against each R.layout value in turn,
     * top to bottom, and constructing the first match with the given component and view, both
     * passed on unchanged. Cost grows with the position of the layout in the chain: login is the
     * 70th comparison and webview_no_header the 110th.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Checks follow the same alphabetical order of layout names as the tag table, which makes
        // a layout present in one and absent from the other easy to spot when both are read side
        // by side.
        if (layoutId == R.layout.activity_album_register) {
            return new databinding.AlbumRegisterBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_camera) {
            return new databinding.CameraBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_card_view) {
            return new J7.ActivityCardViewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_fullscreen_audio_player) {
            return new J7.ActivityFullscreenAudioPlayerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_fullscreen_video_player) {
            return new databinding.FullscreenVideoPlayerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_intro) {
            return new bindings.IntroBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_main) {
            return new J7.MainBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_my_album_add_track) {
            return new bindings.MyAlbumAddTrackBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_offline_album_list) {
            return new bindings.OfflineAlbumListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_offline_card_view) {
            return new bindings.OfflineCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_qr_scan) {
            return new layouts.QrScanBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_scan_failed) {
            return new layouts.ScanFailedBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_simple_video_player) {
            return new viewbinding.SimpleVideoPlayerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_splash) {
            return new viewbinding.SplashBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_ticket_scan) {
            return new viewbinding.TicketScanBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_webview) {
            return new viewbinding.WebviewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.album_detail) {
            return new app.databinding.AlbumDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.appinfo) {
            return new J7.AppinfoBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.artist_item) {
            return new databinding.ArtistItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.blank) {
            return new J7.BlankBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.device_manage) {
            return new J7.DeviceManageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_card_menu) {
            // The binding class name need not match the layout name, so a branch is found by its
            // R.layout constant and not by the class it builds; here dialog_card_menu builds
            // SheetBinding.
            return new J7.SheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.dialog_timer) {
            return new app.databinding.TimerDialogBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.faq) {
            return new J7.FaqBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_empty_mini_player) {
            return new viewbinding.EmptyMiniPlayerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_gallery) {
            return new databinding.FragmentGalleryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_my_album_add_track) {
            return new app.databinding.AddTrackBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_recycler) {
            return new app.databinding.RecyclerFragmentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.grid_channel_item) {
            // Another layout whose binding class has an unrelated name: grid_channel_item builds
            // AlbumItemBinding, and grid_channel_playlist below builds AlbumCardBinding.
            return new databinding.AlbumItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.grid_channel_playlist) {
            return new databinding.AlbumCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.inquiry) {
            return new J7.InquiryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.inquiry_category) {
            return new J7.InquiryCategoryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.inquiry_detail) {
            return new J7.InquiryDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.inquiry_old) {
            return new databinding.InquiryOldBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_activity_card) {
            return new databinding.ActivityCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_album) {
            return new databinding.AlbumBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_album_detail_track) {
            return new databinding.ItemAlbumDetailTrackBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_artist) {
            // The same binding class appears for artist_item above and item_artist here, so one
            // class name can serve more than one layout id; the id alone picks the branch.
            return new databinding.ArtistItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_artist_card) {
            return new databinding.ArtistCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_banner_image) {
            return new databinding.BannerImageItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_banner_pager) {
            return new databinding.BannerPagerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_banner_text) {
            return new databinding.BannerTextItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_card) {
            return new bindings.CardItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_chat) {
            return new J7.ChatItemView(bindingComponent, view);
        }
        if (layoutId == R.layout.item_concert) {
            return new databinding.ConcertItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_content) {
            return new databinding.ContentBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_content_card) {
            return new bindings.ContentCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_dialog) {
            return new app.binding.DialogItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_gallery_grid) {
            return new J7.GalleryItemView(bindingComponent, view);
        }
        if (layoutId == R.layout.item_gallery_list) {
            return new J7.GalleryListItemView(bindingComponent, view);
        }
        if (layoutId == R.layout.item_image_card) {
            return new databinding.ImageCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_list) {
            return new databinding.ListItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_message) {
            return new databinding.MessageItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_offline_album_list) {
            return new databinding.ItemOfflineAlbumListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_tab) {
            return new databinding.TabItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_text) {
            return new databinding.TextItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_thumbnail) {
            return new databinding.ThumbnailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_track) {
            return new app.databinding.ItemTrackBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_voice_book) {
            return new databinding.VoiceBookItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_voice_card) {
            return new bindings.VoiceCardBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.join_01) {
            return new databinding.JoinFragment01BindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.join_02) {
            return new databinding.JoinFragment02Binding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_album_detail_header) {
            return new databinding.LayoutAlbumDetailHeaderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_gallery_action_bar) {
            return new databinding.LayoutGalleryActionBarBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_header) {
            return new databinding.HeaderBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_option_sheet) {
            return new app.databinding.OptionSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_player_menu_sheet) {
            return new databinding.LayoutPlayerMenuSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.library_list) {
            return new J7.LibraryListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.list_item_artist_full) {
            return new databinding.ListItemArtistFullBinding(bindingComponent, view);
        }
        // Reached only after 69 failed comparisons; moving a layout within the chain changes
        // nothing but the number of checks, since each id matches at most one branch.
        if (layoutId == R.layout.login) {
            return new databinding.LoginBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.member_album) {
            return new J7.MemberAlbumBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.member_info) {
            return new databinding.FragmentMemberInfoBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.member_push) {
            return new J7.MemberPushBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.member_quit) {
            return new J7.MemberQuitBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.my_album) {
            return new databinding.MyAlbumBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.my_album_add_track) {
            return new viewbinding.AlbumTrackAddBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.my_album_detail) {
            return new J7.MyAlbumDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.my_album_edit) {
            return new databinding.MyAlbumEditBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.my_page) {
            return new databinding.MyPageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.mytrack_item) {
            // mytrack_item builds CheckableTrackBinding, again a name that has to be looked up
            // here and not guessed from the layout.
            return new databinding.CheckableTrackBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.notice) {
            return new databinding.NoticeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.offline_album_detail) {
            return new databinding.OfflineAlbumDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.offline_album_list) {
            return new bindings.OfflineAlbumListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.offline_player_audio) {
            return new bindings.OfflinePlayerAudioBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.online_audio_player) {
            return new app.databinding.AudioPlayerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.player_settings) {
            return new app.databinding.PlayerSettingsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.player_video) {
            return new databinding.PlayerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.player_voice) {
            return new app.databinding.FragmentVoicePlayerBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.playlist_item) {
            return new app.binding.PlaylistItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.playlist_popup) {
            return new app.databinding.PlaylistPopupBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.register_serial) {
            return new bindings.RegisterSerialBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.reset_password_01) {
            return new databinding.ResetPassword01Binding(bindingComponent, view);
        }
        if (layoutId == R.layout.reset_password_02) {
            return new databinding.ResetPassword02Binding(bindingComponent, view);
        }
        if (layoutId == R.layout.reset_password_03) {
            return new databinding.ResetPasswordBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.setting) {
            return new bindings.SettingBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.shop_bridge) {
            return new databinding.ShopBridgeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.shop_category_product) {
            return new databinding.ShopCategoryProductBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.shop_main) {
            return new databinding.ShopMainBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.shop_search) {
            return new databinding.ShopSearchBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.shop_webview) {
            return new databinding.ShopWebviewBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.simple_gallery_detail) {
            return new app.ui.binding.GalleryDetailBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.swiper) {
            return new databinding.SwiperBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.track_item) {
            return new databinding.TrackItemBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.voice_all_artist) {
            return new databinding.VoiceAllArtistBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.voice_artist_home) {
            return new databinding.VoiceArtistHomeBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.voice_book) {
            return new databinding.VoiceBookBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.voice_card_main) {
            return new databinding.VoiceCardMainBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.voice_my_artist_list) {
            return new databinding.VoiceMyArtistListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.webview_header) {
            return new J7.WebviewHeaderBinding(bindingComponent, view);
        }
        // Final branch of the chain; any id not equal to one of the 110 constants above falls
        // through to the null below.
        if (layoutId == R.layout.webview_no_header) {
            return new J7.WebviewBinding2(bindingComponent, view);
        }
        // Null means no binding for this id; this includes 0, which getLayoutId returns for an
        // unknown tag, because no R.layout constant is 0.
        return null;
    }

    /**
     * Array form used for roots given as several views; it builds a binding only when exactly one
     * view is given, and gives null for a null array, an empty array or two or more views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No app layout has a merge root, so a binding always wraps a single view.
        return views != null && views.length == 1 ? getDataBinder(bindingComponent, views[0], layoutId) : null;
    }

    /**
     * Resolves a root view's tag to its layout id through the static table, with 0 standing for no
     * known layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 directly; any other string goes to the table, and a miss
        // gives a null Integer.
        Integer layoutId = tag != null ? LAYOUT_IDS.get(tag) : null;
        // The null check keeps the Integer from being unboxed when the tag was not found, which
        // would throw a NullPointerException; e.g. "layout/login_0" gives R.layout.login, while
        // "layout/unknown_0" gives 0.
        return layoutId != null ? layoutId : 0;
    }

    /**
     * Gives null for every binding resource id, so no id is turned into a name by this mapper.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
