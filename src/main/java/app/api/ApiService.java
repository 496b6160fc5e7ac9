/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation: each method builds one request from its annotations, resolves the relative path
 * against the configured base URL and converts the response body into ApiResponse. Most write and
 * account calls send the same seven client-context form fields, plus the session value "private"
 * where needed, while reads carry their parameters in the query string. Methods returning Call are
 * run by the caller with execute or enqueue. Methods returning Single start their request on
 * subscription, which needs an RxJava 3 call adapter on the Retrofit builder.
 */
package app.api;

import okhttp3.RequestBody;

import io.zenderen.zenderen.models.LogCardPlayRequest;
import io.reactivex.rxjava3.core.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {

    @FormUrlEncoded
    @PUT("member/member/album_display")
    Single<ApiResponse> setAlbumDisplay(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("album_no") int albumNo,
            @Field("display") String display
    );

    /**
     * A Call can be executed or enqueued only once, so a retry needs clone(). A non-2xx status
     * does not raise an error: Response.body() is null and the server's payload is in errorBody()
     * instead.
     */
    @GET("content/card/video_chapter")
    Call<ApiResponse> getVideoChapter(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo,
            @Query("card_no") int cardNo,
            @Query("video_chapter_lang") String videoChapterLang
    );

    /**
     * Both values travel in the query string, so albumNo 12 produces
     * content/album/detail?private=...&album_no=12 with the key URL-encoded.
     */
    @GET("content/album/detail")
    Call<ApiResponse> getAlbumDetail(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo
    );

    /**
     * A Single emits the converted ApiResponse only for a 2xx status; any other status reaches
     * onError as an HttpException. Each subscription sends its own request, so subscribing twice
     * posts the demo request twice.
     */
    @FormUrlEncoded
    @POST("content/album/demo")
    Single<ApiResponse> postAlbumDemo(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("album_no") int albumNo,
            @Field("serialnumber_no") int serialnumberNo
    );

    /**
     * A null subtitleLang drops subtitle_lang from the query rather than sending it empty.
     */
    @GET("content/card/subtitle")
    Call<ApiResponse> getCardSubtitle(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo,
            @Query("card_no") int cardNo,
            @Query("subtitle_lang") String subtitleLang
    );

    /**
     * Carries no session value, only type, so it can be called before login.
     */
    @GET("shop/banner")
    Call<ApiResponse> getShopBanner(
            @Query("type") String type
    );

    /**
     * The only parameter is the session value.
     */
    @GET("customer/inquiry/category")
    Call<ApiResponse> getInquiryCategory(
            @Query("private") String privateKey
    );

    /**
     * Keyed by email alone, with no session value.
     */
    @FormUrlEncoded
    @PUT("member/join/email_resend")
    Single<ApiResponse> resendJoinEmail(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email
    );

    /**
     * page is an int and always sent, so the server receives page=0 when the caller passes 0.
     */
    @GET("member/bookmark/list")
    Call<ApiResponse> getBookmarkList(
            @Query("private") String privateKey,
            @Query("page") int page
    );

    /**
     * The email and password travel in the form body, not the URL. A null pushToken omits
     * push_token but still sends the other fields.
     */
    @FormUrlEncoded
    @POST("member/login")
    Single<ApiResponse> postLogin(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email,
            @Field("password") String password,
            @Field("device_id") String deviceId,
            @Field("push_token") String pushToken
    );

    /**
     * card_no is a String here, while other endpoints take an int, so whatever text the caller
     * passes is sent verbatim after URL-encoding.
     */
    @GET("content/album/album_card_no")
    Single<ApiResponse> getAlbumCardNo(
            @Query("private") String privateKey,
            @Query("card_no") String cardNo
    );

    /**
     * Unlike most reads here, this returns a Single, so it can be chained with other RxJava
     * operators.
     */
    @GET("content/album/audio_info")
    Single<ApiResponse> getAlbumAudioInfo(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo
    );

    /**
     * isMoodPlayer is a String, so the caller chooses the exact text the server receives for
     * is_mood_player.
     */
    @GET("content/gallery/list")
    Call<ApiResponse> getGalleryList(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo,
            @Query("is_mood_player") String isMoodPlayer
    );

    /**
     * Reads push settings with the session value only; changes to them go through the
     * member/member/modify variants below.
     */
    @GET("member/member/push")
    Call<ApiResponse> getMemberPush(
            @Query("private") String privateKey
    );

    /**
     * password and rePassword are both sent as given. Nothing in this call compares them, so any
     * match check happens before the call or on the server.
     */
    @FormUrlEncoded
    @POST("member/join")
    Single<ApiResponse> postJoin(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email,
            @Field("password") String password,
            @Field("re_password") String rePassword,
            @Field("nickname") String nickname,
            @Field("national") String national,
            @Field("push_marketing") String pushMarketing
    );

    /**
     * Sends only the session value; no client-context fields are attached to GET requests here.
     */
    @GET("customer/inquiry/shop/detail")
    Call<ApiResponse> getInquiryShopDetail(
            @Query("private") String privateKey
    );

    /**
     * current_playtime is a String while card_no is an int, so the caller formats the play time
     * and it is forwarded verbatim.
     */
    @GET("player/authCode")
    Single<ApiResponse> getPlayerAuthCode(
            @Query("private") String privateKey,
            @Query("card_no") int cardNo,
            @Query("current_playtime") String currentPlaytime,
            @Query("current_lang") String currentLang
    );

    /**
     * Shares its path with postInquiryShort. This form adds email, password and private, so the
     * server gets different field sets depending on which method is used.
     */
    @FormUrlEncoded
    @POST("customer/inquiry")
    Single<ApiResponse> postInquiry(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("type") String type,
            @Field("email") String email,
            @Field("password") String password,
            @Field("reply_email") String replyEmail,
            @Field("text") String text,
            @Field("private") String privateKey
    );

    /**
     * A plain GET with the address in the query string.
     */
    @GET("member/join/email")
    Single<ApiResponse> getJoinEmail(
            @Query("email") String email
    );

    /**
     * Returns the cards for one album; albumNo is always included.
     */
    @GET("content/card/list")
    Call<ApiResponse> getCardList(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo
    );

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/member/device", hasBody = true)
    Call<ApiResponse> deleteDevice(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("device_no") int deviceNo,
            @Field("private") String privateKey
    );

    /**
     * Has no parameters at all, so neither the session value nor the client-context fields are
     * sent.
     */
    @GET("customer/notice/list")
    Call<ApiResponse> getNoticeList();

    /**
     * Shares method and path with updateMyAlbum but sends the caller's RequestBody as-is. Its
     * content type and every field, including the client-context ones, must be built into that
     * body by the caller.
     */
    @PUT("member/myAlbum")
    Single<ApiResponse> saveMyAlbum(@Body RequestBody body);

    /**
     * currentHour is an int, so the caller must supply the hour value; it is always sent.
     */
    @GET("smartPhotoCard/info")
    Call<ApiResponse> getSmartPhotoCardInfo(
            @Query("private") String privateKey,
            @Query("serialnumber") String serialNumber,
            @Query("currentHour") int currentHour
    );

    /**
     * Four methods target this same PUT path: this one, modifyMemberEmail, modifyPushService and
     * modifyPushMarketing. Each sends only its own field set, so a null String here, such as
     * mNickname, is simply absent from the body.
     */
    @FormUrlEncoded
    @PUT("member/member/modify")
    Single<ApiResponse> modifyMember(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("m_password") String mPassword,
            @Field("m_re_password") String mRePassword,
            @Field("m_nickname") String mNickname,
            @Field("m_national") String mNational,
            @Field("m_push_marketing") String mPushMarketing,
            @Field("m_push_service") String mPushService
    );

    /**
     * Takes no parameters, like getNoticeList and getPopupList.
     */
    @GET("customer/faq/list")
    Call<ApiResponse> getFaqList();

    /**
     * Form-encoded counterpart of saveMyAlbum. myAlbumNo picks the album, and a null name or memo
     * is omitted from the body.
     */
    @FormUrlEncoded
    @PUT("member/myAlbum")
    Single<ApiResponse> updateMyAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("my_album_no") int myAlbumNo,
            @Field("name") String name,
            @Field("memo") String memo
    );

    /**
     * Write-only log call; the album number is always included.
     */
    @FormUrlEncoded
    @POST("member/log/visit_nemozshop")
    Single<ApiResponse> postVisitLog(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("album_no") int albumNo
    );

    /**
     * Checks an email address with no session value, like getJoinEmail.
     */
    @GET("member/member/email_confirm_chk")
    Single<ApiResponse> getEmailConfirmCheck(
            @Query("email") String email
    );

    /**
     * The session value and album number both go in the query string.
     */
    @GET("content/card/banner")
    Call<ApiResponse> getCardBanner(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo
    );

    /**
     * Takes no parameters.
     */
    @GET("member/join/national_list")
    Call<ApiResponse> getNationalList();

    /**
     * cardSide is sent as given, so the caller decides which side value to report.
     */
    @FormUrlEncoded
    @POST("member/log/highres_download")
    Single<ApiResponse> postHighresDownloadLog(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("card_no") int cardNo,
            @Field("card_side") String cardSide
    );

    /**
     * Pages by an offset (pos_start) and a size (count), unlike getAlbumList, which takes a page
     * number. sort is omitted when null.
     */
    @GET("member/myAlbum")
    Call<ApiResponse> getMyAlbum(
            @Query("private") String privateKey,
            @Query("pos_start") int posStart,
            @Query("count") int count,
            @Query("sort") String sort
    );

    @GET("voiceBook/main")
    Call<ApiResponse> getVoiceBookMain(
            @Query("private") String privateKey
    );

    /**
     * Sends the same credentials as postLogin plus device_id, but without push_token.
     */
    @FormUrlEncoded
    @POST("member/login/chk")
    Single<ApiResponse> postLoginCheck(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email,
            @Field("password") String password,
            @Field("device_id") String deviceId
    );

    /**
     * Keyed by email alone.
     */
    @FormUrlEncoded
    @PUT("member/member/find_password")
    Single<ApiResponse> putFindPassword(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email
    );

    /**
     * Pairs password_key with email. getPasswordKeyCheck sends the same two values as a query, so
     * it can run before this reset.
     */
    @FormUrlEncoded
    @PUT("member/member/reset_password")
    Single<ApiResponse> putResetPassword(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("password_key") String passwordKey,
            @Field("m_password") String mPassword,
            @Field("m_re_password") String mRePassword,
            @Field("email") String email
    );

    /**
     * content/album/album_chk has three callers: this one by serial number, getAlbumCheckByNo by
     * album and serial numbers, and getAlbumCheckByShortUrl by short_url. Each sends only its own
     * query keys.
     */
    @GET("content/album/album_chk")
    Single<ApiResponse> getAlbumCheckBySerial(
            @Query("private") String privateKey,
            @Query("serialnumber") String serialNumber
    );

    /**
     * Only identifiers travel in this form body; no image bytes are part of this request.
     */
    @FormUrlEncoded
    @PUT("member/myAlbum/image")
    Single<ApiResponse> putMyAlbumImage(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("my_album_no") int myAlbumNo
    );

    /**
     * Takes no parameters.
     */
    @GET("customer/popup/list")
    Call<ApiResponse> getPopupList();

    /**
     * POST to member/myAlbum. The PUT variants update an album and deleteMyAlbum removes one
     * through the same path.
     */
    @FormUrlEncoded
    @POST("member/myAlbum")
    Single<ApiResponse> postMyAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("name") String name,
            @Field("memo") String memo
    );

    /**
     * serialNumber is a String and is form-encoded verbatim.
     */
    @FormUrlEncoded
    @POST("content/album")
    Single<ApiResponse> postAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("serialnumber") String serialNumber
    );

    /**
     * galleryNo is an int and always sent.
     */
    @FormUrlEncoded
    @POST("member/log/gallery_download")
    Single<ApiResponse> postGalleryDownloadLog(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("gallery_no") int galleryNo
    );

    /**
     * Same query pair as getAlbumCheckBySerial but on a different path.
     */
    @GET("voiceBook/collection_check")
    Single<ApiResponse> getCollectionCheck(
            @Query("private") String privateKey,
            @Query("serialnumber") String serialNumber
    );

    /**
     * Sends m_email through the shared modify endpoint. None of the other m_ fields are present in
     * this body.
     */
    @FormUrlEncoded
    @PUT("member/member/modify")
    Single<ApiResponse> modifyMemberEmail(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("m_email") String mEmail
    );

    /**
     * Shares its path with postVoiceBookCollectBySerial, which adds a serialnumber field to the
     * same form.
     */
    @FormUrlEncoded
    @POST("voiceBook/collect")
    Single<ApiResponse> postVoiceBookCollect(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("smart_photo_card_no") int smartPhotoCardNo
    );

    /**
     * Paged by page number, like the other list reads.
     */
    @GET("content/album/hidden")
    Call<ApiResponse> getHiddenAlbums(
            @Query("private") String privateKey,
            @Query("page") int page
    );

    /**
     * Java picks between the two getIntro overloads by argument count. This one sends no query
     * parameters, so the server receives no app, os or version.
     */
    @GET("intro")
    Call<ApiResponse> getIntro();

    /**
     * The start-up status for this app build: the server answers next_action "store" when the
     * version is below the minimum it still serves (forced update).
     */
    @GET("intro")
    Call<ApiResponse> getIntro(
            @Query("app") String app,
            @Query("os") String os,
            @Query("version") String version
    );

    /**
     * Sends no session value, only the card number and a nullable language.
     */
    @GET("smartPhotoCard/lyric")
    Call<ApiResponse> getSmartPhotoCardLyric(
            @Query("smart_photo_card_no") int smartPhotoCardNo,
            @Query("lyric_lang") String lyricLang
    );

    /**
     * Not form-encoded: the request object is serialized into the body by a converter registered
     * on the Retrofit instance. Any client-context values must therefore live inside
     * LogCardPlayRequest.
     */
    @POST("member/log/card_play_offline")
    Single<ApiResponse> postCardPlayOfflineLog(@Body LogCardPlayRequest request);

    /**
     * Both numbers are ints and always sent, so album_no=0 reaches the server as 0 rather than
     * being dropped.
     */
    @GET("content/album/album_chk")
    Single<ApiResponse> getAlbumCheckByNo(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo,
            @Query("serialnumber_no") int serialNumberNo
    );

    /**
     * cardNoList is one String. The caller must join the card numbers in the form the server
     * expects, and Retrofit only URL-encodes it.
     */
    @FormUrlEncoded
    @POST("member/myAlbumTrack")
    Single<ApiResponse> postMyAlbumTrack(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("my_album_no") int myAlbumNo,
            @Field("card_no_list") String cardNoList
    );

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/member/profile", hasBody = true)
    Call<ApiResponse> deleteProfile(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey
    );

    /**
     * Sends a POST with a form body, so the password travels in the body rather than in a query
     * string.
     */
    @FormUrlEncoded
    @POST("member/join/password")
    Single<ApiResponse> getJoinPassword(
            @Field("password") String password
    );

    /**
     * Sends the reset key and email as query parameters.
     */
    @GET("member/member/password_key_chk")
    Single<ApiResponse> getPasswordKeyCheck(
            @Query("password_key") String passwordKey,
            @Query("email") String email
    );

    /**
     * Offset paging as in getMyAlbum, with a separate order_by. Either sort or order_by is dropped
     * when null.
     */
    @GET("member/myAlbumTrack")
    Call<ApiResponse> getMyAlbumTracks(
            @Query("private") String privateKey,
            @Query("my_album_no") int myAlbumNo,
            @Query("pos_start") int posStart,
            @Query("count") int count,
            @Query("sort") String sort,
            @Query("order_by") String orderBy
    );

    /**
     * Carries the largest field set in this interface. albumNo, cardNo, playTime and endTime are
     * ints and always present, while the play_ Strings are omitted when null.
     */
    @FormUrlEncoded
    @POST("member/log/card_play")
    Single<ApiResponse> postCardPlayLog(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("device_national") String deviceNational,
            @Field("device_lang") String deviceLang,
            @Field("album_no") int albumNo,
            @Field("card_no") int cardNo,
            @Field("play_type") String playType,
            @Field("play_quality") String playQuality,
            @Field("play_lang") String playLang,
            @Field("play_time") int playTime,
            @Field("end_time") int endTime
    );

    /**
     * The third album_chk variant, keyed by short_url.
     */
    @GET("content/album/album_chk")
    Single<ApiResponse> getAlbumCheckByShortUrl(
            @Query("private") String privateKey,
            @Query("short_url") String shortUrl
    );

    /**
     * Lists devices with the session value. The two delete methods on the same path remove one
     * device by deviceNo.
     */
    @GET("member/member/device")
    Call<ApiResponse> getDevices(
            @Query("private") String privateKey
    );

    /**
     * Sends only m_push_service through the shared modify endpoint.
     */
    @FormUrlEncoded
    @PUT("member/member/modify")
    Single<ApiResponse> modifyPushService(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("m_push_service") String mPushService
    );

    /**
     * Parallels getCardSubtitle with lyric_lang in place of subtitle_lang.
     */
    @GET("content/card/lyric")
    Call<ApiResponse> getCardLyric(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo,
            @Query("card_no") int cardNo,
            @Query("lyric_lang") String lyricLang
    );

    /**
     * Raw RequestBody as in saveMyAlbum; the caller builds the content type and all fields.
     */
    @POST("customer/inquiry/add")
    Single<ApiResponse> postInquiryAdd(@Body RequestBody body);

    /**
     * Sends only m_push_marketing through the shared modify endpoint.
     */
    @FormUrlEncoded
    @PUT("member/member/modify")
    Single<ApiResponse> modifyPushMarketing(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("m_push_marketing") String mPushMarketing
    );

    /**
     * Same DELETE path as deleteDevice, but it identifies the user with email and password in the
     * body instead of the session value.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/member/device", hasBody = true)
    Call<ApiResponse> deleteDeviceWithLogin(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("device_no") int deviceNo,
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * Same parameters as getSmartPhotoCardInfo, on a different path.
     */
    @GET("smartPhotoCard/album_info")
    Call<ApiResponse> getSmartPhotoAlbumInfo(
            @Query("private") String privateKey,
            @Query("serialnumber") String serialNumber,
            @Query("currentHour") int currentHour
    );

    /**
     * The session value is the only parameter.
     */
    @GET("content/album/banner")
    Call<ApiResponse> getAlbumBanner(
            @Query("private") String privateKey
    );

    /**
     * Cancels a pending join using only the email, with no session value.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/join/cancel", hasBody = true)
    Call<ApiResponse> cancelJoin(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email
    );

    /**
     * Retrofit converts the boolean isCollect with String.valueOf, so the query carries
     * isCollect=true or isCollect=false.
     */
    @GET("voiceBook/voiceCardList")
    Call<ApiResponse> getVoiceCardList(
            @Query("private") String privateKey,
            @Query("artist_no") int artistNo,
            @Query("isCollect") boolean isCollect,
            @Query("sortBy") String sortBy
    );

    /**
     * A null sort is omitted, leaving only private and page.
     */
    @GET("content/album/list")
    Call<ApiResponse> getAlbumList(
            @Query("private") String privateKey,
            @Query("page") int page,
            @Query("sort") String sort
    );

    /**
     * Paged by page number.
     */
    @GET("customer/inquiry/list")
    Call<ApiResponse> getInquiryList(
            @Query("private") String privateKey,
            @Query("page") int page
    );

    /**
     * Checks a nickname with no session value.
     */
    @GET("member/join/nickname")
    Single<ApiResponse> getNicknameCheck(
            @Query("nickname") String nickname
    );

    /**
     * Keyed by card number alone, with no session value.
     */
    @GET("content/card/chromecast_url")
    Call<ApiResponse> getChromecastUrl(
            @Query("card_no") int cardNo
    );

    /**
     * Same path as postInquiry but without email, password or private, so it can be sent with no
     * session.
     */
    @FormUrlEncoded
    @POST("customer/inquiry")
    Single<ApiResponse> postInquiryShort(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("type") String type,
            @Field("reply_email") String replyEmail,
            @Field("text") String text
    );

    /**
     * Form body with a single field. None of the client-context fields are attached.
     */
    @FormUrlEncoded
    @POST("ticket/scan")
    Single<ApiResponse> postTicketScan(@Field("serialnumber") String serialNumber);

    /**
     * The session value is the only parameter.
     */
    @GET("voiceBook/artistList")
    Call<ApiResponse> getArtistList(
            @Query("private") String privateKey
    );

    /**
     * The session value is the only parameter.
     */
    @GET("voiceBook/list")
    Call<ApiResponse> getVoiceBookList(
            @Query("private") String privateKey
    );

    /**
     * The session value is the only parameter.
     */
    @GET("member/member/info")
    Call<ApiResponse> getMemberInfo(
            @Query("private") String privateKey
    );

    /**
     * The caller supplies deviceModel; it is omitted when null.
     */
    @FormUrlEncoded
    @POST("member/log/scan_failed")
    Single<ApiResponse> postScanFailedLog(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("device_model") String deviceModel
    );

    /**
     * Takes only the session value, with no album or card numbers.
     */
    @GET("content/card/download_key")
    Call<ApiResponse> getCardDownloadKey(
            @Query("private") String privateKey
    );

    /**
     * Paged by page number.
     */
    @GET("member/member/album")
    Call<ApiResponse> getMemberAlbums(
            @Query("private") String privateKey,
            @Query("page") int page
    );

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/myAlbum", hasBody = true)
    Call<ApiResponse> deleteMyAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("my_album_no") int myAlbumNo
    );

    /**
     * DELETE with a form body on member/login, carrying the session value.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/login", hasBody = true)
    Call<ApiResponse> deleteLogin(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey
    );

    /**
     * DELETE with a form body on member/join, also keyed by the session value.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/join", hasBody = true)
    Call<ApiResponse> deleteJoin(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey
    );

    /**
     * A GET that returns a Single, so nothing is requested until a subscriber attaches.
     */
    @GET("content/card/download_mail")
    Single<ApiResponse> getCardDownloadMail(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo,
            @Query("card_no") int cardNo
    );

    /**
     * Sends album and card numbers, always present as ints.
     */
    @GET("content/card/detail")
    Call<ApiResponse> getCardDetail(
            @Query("private") String privateKey,
            @Query("album_no") int albumNo,
            @Query("card_no") int cardNo
    );

    /**
     * Sends the current email and newEmail together in one form body.
     */
    @FormUrlEncoded
    @PUT("member/join/email_modify_send")
    Single<ApiResponse> putJoinEmailModifySend(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email,
            @Field("new_email") String newEmail
    );

    /**
     * currentHour is always sent, as in the other smartPhotoCard reads.
     */
    @GET("smartPhotoCard/card")
    Call<ApiResponse> getSmartPhotoCard(
            @Query("private") String privateKey,
            @Query("smart_photo_card_no") int smartPhotoCardNo,
            @Query("currentHour") int currentHour
    );

    /**
     * Same list-as-String convention as postMyAlbumTrack, here for track numbers in
     * my_album_track_no_list.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/myAlbumTrack", hasBody = true)
    Call<ApiResponse> deleteMyAlbumTracks(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("my_album_track_no_list") String myAlbumTrackNoList
    );

    /**
     * Takes no parameters.
     */
    @GET("customer/board/qr_guide")
    Call<ApiResponse> getQrGuide();

    /**
     * cards is a single String that the caller builds and that is sent verbatim.
     */
    @GET("content/card/latest")
    Call<ApiResponse> getLatestCards(
            @Query("private") String privateKey,
            @Query("cards") String cards
    );

    /**
     * master_no picks the inquiry and is always sent.
     */
    @GET("customer/inquiry/detail")
    Call<ApiResponse> getInquiryDetail(
            @Query("private") String privateKey,
            @Query("master_no") int masterNo
    );

    /**
     * Same path as postMyAlbumTrack and deleteMyAlbumTracks, but this PUT sends only the track
     * list with no album number.
     */
    @FormUrlEncoded
    @PUT("member/myAlbumTrack")
    Single<ApiResponse> putMyAlbumTracks(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("my_album_track_no_list") String myAlbumTrackNoList
    );

    /**
     * Extends the voiceBook/collect form with serialnumber, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("voiceBook/collect")
    Single<ApiResponse> postVoiceBookCollectBySerial(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("smart_photo_card_no") int smartPhotoCardNo,
            @Field("serialnumber") String serialNumber
    );

    /**
     * PUT on the login path that sends push_token with the session value; a null pushToken leaves
     * only the shared fields and private.
     */
    @FormUrlEncoded
    @PUT("member/login")
    Single<ApiResponse> putLogin(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey,
            @Field("push_token") String pushToken
    );

    /**
     * Raw RequestBody, so the caller supplies the content type and every field.
     */
    @PUT("member/member/profile")
    Single<ApiResponse> putProfile(@Body RequestBody body);

    /**
     * artist_no is an int and always sent.
     */
    @GET("voiceBook/artistHome")
    Call<ApiResponse> getArtistHome(
            @Query("private") String privateKey,
            @Query("artist_no") int artistNo
    );

    /**
     * Sends no session value, only the shop number and order id.
     */
    @GET("shop/order")
    Call<ApiResponse> getShopOrder(
            @Query("shop_no") int shopNo,
            @Query("order_id") String orderId
    );

    /**
     * Form POST carrying only the client-context fields and the session value.
     */
    @FormUrlEncoded
    @POST("member/member/migration")
    Single<ApiResponse> postMigration(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey
    );
}
