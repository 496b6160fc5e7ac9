/*
 * Handles clicks in the card swiper screen. The action is picked by the mode given at construction
 * and applied to the owning SwiperFragment's card and track fields. Mode 0 builds a bottom-sheet
 * menu for the current card: it loads the jacket image, fills in the code, title and subtitle,
 * styles the border by album type, and wires up the shop and download rows. Mode 1 opens the card
 * viewer when a network connection exists. Any other mode checks the download status and either
 * shows a busy toast or asks to confirm downloading the first filtered track.
 */
package app.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;

import app.listener.ActionClickListener;
import app.listener.DialogDismissListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.google.gson.internal.sql.AppUtils;

// Click handler for the swiper screen; mode picks the card menu, card zoom or album download.
public final class SwiperClickListener implements View.OnClickListener
{
    public final int mode;

    public final SwiperFragment fragment;

    public SwiperClickListener(SwiperFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        SwiperFragment swiperFragment = this.fragment;
        switch (mode)
        {
            case 0:
                HashMap hashMap = SwiperFragment.resourceIconMap;
                SwiperFragment self = this.fragment;
                Context context = self.activity;
                Channel cardInfo = self.cardInfo;

                // The content view is set and the sheet shown before the views below are looked up
                // on the dialog.
                BottomSheetDialog dialog = new BottomSheetDialog(context, 2132082986);
                dialog.setContentView(2131558449);
                dialog.show();

                AppCompatImageButton button = dialog.findViewById(R.id.btn_menu_modal_close);
                if (button != null)
                    button.setOnClickListener(new DialogDismissListener(13, dialog));

                TextView textCode = dialog.findViewById(R.id.text_code);
                TextView textTitle = dialog.findViewById(R.id.text_title);
                TextView textSubtitle = dialog.findViewById(R.id.text_subtitle);
                RoundedImageView jacketImg = dialog.findViewById(R.id.img_jacket);

                AppCompatImageView img_star = dialog.findViewById(R.id.img_star);
                AppCompatImageView img_lock = dialog.findViewById(R.id.img_lock);

                RelativeLayout btn_edit = dialog.findViewById(R.id.btn_edit);
                RelativeLayout btn_opensource = dialog.findViewById(R.id.btn_opensource);
                RelativeLayout btn_homepage = dialog.findViewById(R.id.btn_homepage);
                RelativeLayout btn_download = dialog.findViewById(R.id.btn_download);

                TextView text_download = dialog.findViewById(R.id.text_modal_download);

                if (jacketImg != null)
                {
                    // Glide loads the card's image URL into the jacket with automatic disk caching
                    // and shows the placeholder drawable until the image arrives.
                    RequestBuilder jacketGlide = (RequestBuilder) Glide.with(context)
                            .load(cardInfo.imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    ((RequestBuilder) jacketGlide.placeholder(2131231845)).into(jacketImg);
                }

                if (textCode != null)
                    textCode.setText(cardInfo.code.toUpperCase(Locale.ROOT));

                if (textTitle != null)
                {
                    textTitle.setText(cardInfo.title);
                    // A title longer than two lines is cut off with an ellipsis at the end.
                    textTitle.setMaxLines(2);
                    textTitle.setEllipsize(TextUtils.TruncateAt.END);
                }

                if (textSubtitle != null)
                {
                    textSubtitle.setText(cardInfo.subtitle);
                    textSubtitle.setVisibility(View.VISIBLE);
                }

                AlbumBadges.show(cardInfo, img_star, img_lock, 1);

                if (jacketImg != null)
                {
                    int color;
                    float corner;
                    float width;
                    // Only the album type "nemocard" gets a coloured border, a 10 dp corner radius
                    // and a 1 dp border width. Both sizes are converted to pixels for this
                    // context. Every other type gets square corners and zero border width.
                    if (cardInfo.albumType.equals("nemocard"))
                    {
                        color = context.getColor(2131099823);
                        jacketImg.setBorderColor(color);
                        corner = AppUtils.dpToPx(context, 10.0f);
                        jacketImg.setCornerRadius(corner);
                        width = AppUtils.dpToPx(context, 1.0f);
                        jacketImg.setBorderWidth(width);
                    }
                    else
                    {
                        jacketImg.setBorderColor(context.getColor(2131100586));
                        jacketImg.setCornerRadius(0.0f);
                        jacketImg.setBorderWidth(0.0f);
                    }
                }

                if (btn_edit != null)
                    btn_edit.setVisibility(View.GONE);

                if (btn_opensource != null)
                    btn_opensource.setVisibility(View.GONE);

                // The shop row gets a listener only for sale type "F" with a non-empty shop URL.
                // Otherwise it is hidden.
                if (btn_homepage != null && cardInfo.saleType.equals("F") && !cardInfo.shopUrl.isEmpty())
                {
                    btn_homepage.setOnClickListener(new ActionClickListener(14, self, cardInfo));
                }
                else
                {
                    btn_homepage.setVisibility(View.GONE);
                }

                if (btn_download != null && text_download != null)
                {
                    // A positive trackDoneCount selects the active icon and colour, and zero or
                    // less selects the inactive pair. The same flag also sets whether the row is
                    // clickable.
                    boolean isDownloading = self.trackDoneCount > 0;

                    if (isDownloading)
                    {
                        text_download.setCompoundDrawablesWithIntrinsicBounds(2131231417, 0, 0, 0);
                        text_download.setTextColor(self.activity.getColor(2131099833));
                    }
                    else
                    {
                        text_download.setCompoundDrawablesWithIntrinsicBounds(2131231418, 0, 0, 0);
                        text_download.setTextColor(self.activity.getColor(2131099815));
                    }

                    btn_download.setClickable(isDownloading);
                    // CardSelectListener receives the flag as it was computed when the menu
                    // opened, along with the dialog, context and card.
                    btn_download.setOnClickListener(new CardSelectListener(self, isDownloading, dialog, context, cardInfo));
                }
                break;

            case 1:
                HashMap hashMap1 = SwiperFragment.resourceIconMap;
                SwiperFragment swiper = this.fragment;
                String event = "스와이퍼";
                // Without a network connection this click does nothing: no event is logged and no
                // activity starts.
                if (AppUtils.isNetworkConnected(swiper.activity))
                {
                    AppUtils.logButtonClick(swiper.activity, event, "네모카드확대");

                    Intent CardView_int = new Intent(swiper.activity, CardViewActivity.class);
                    ContentItem contentItem = swiper.currentTrack;
                    Channel cardInfo2 = swiper.cardInfo;
                    // The card's album type is written into the current track's title field. This
                    // changes the fragment's currentTrack object itself, which is then passed as
                    // the "card" extra.
                    contentItem.title = cardInfo2.albumType;
                    CardView_int.putExtra("card", contentItem);
                    swiper.activity.startActivity(CardView_int);
                }
                break;

            default:
                SwiperFragment downloader = this.fragment;
                HashMap map = SwiperFragment.resourceIconMap;
                // The computed status is also saved on the fragment in downloadStatusText.
                String downFlag = downloader.computeDownloadStatus();
                downloader.downloadStatusText = downFlag;
                // While the status is "DOWNLOAD_STATUS_ING", only a toast is shown. Any other
                // status goes on to confirmation.
                if (downFlag.equals("DOWNLOAD_STATUS_ING"))
                {
                    AppUtils.showToast(downloader.activity, downloader.activity.getResources().getString(2132018216));
                }
                else
                {
                    ArrayList filteredTracks = downloader.filteredTracks;
                    // A null list skips confirmation. Otherwise the first element is used, so the
                    // list must hold at least one track.
                    if (filteredTracks != null)
                    {
                        ContentItem firstTrack = (ContentItem) filteredTracks.get(0);
                        downloader.confirmAlbumDownload(firstTrack);
                    }
                }
                break;
        }
    }
}
