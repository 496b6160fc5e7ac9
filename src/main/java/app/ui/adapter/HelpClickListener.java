/*
 * Handles taps on an album row's help control, with behaviour fixed by a mode set at construction.
 * Mode 0 logs the click, then opens WebviewActivity without its header at a URL made of a string
 * resource plus a path suffix picked from AppConstants.language. Any other mode shows
 * DialogHelper(26) over the holder's context. In both branches the holder supplies the context.
 */
package app.ui.adapter;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.internal.sql.AppUtils;

import config.AppConstants;

import io.zenderen.zenderen.activity.WebviewActivity;

import app.dialog.DialogHelper;

public final class HelpClickListener implements View.OnClickListener {
    public final int mode;
    public final AlbumViewHolder3 holder;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Context context = holder.context;

                // The click is logged before the activity starts, so it is recorded even if the
                // launch then fails.
                AppUtils.logButtonClick(context, "앨범목록", "네모_앨범_등록_방법_보기");

                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("show_header", false);

                String langCode = "";

                // ko_kr adds no suffix, ten other listed codes each map to a fixed suffix, and
                // every other value falls to /en. For example, ja_jp gives the resource string
                // followed by /jp, and de_de gives it followed by /en. AppConstants.language must
                // not be null, because a switch on a null String throws NullPointerException.
                switch(AppConstants.language) {
                    case "ko_kr":
                        langCode = "";
                        break;

                    case "ja_jp":
                        langCode = "/jp";
                        break;

                    case "zh_tw":
                        langCode = "/tc";
                        break;

                    case "zh_cn":
                        langCode = "/sc";
                        break;

                    case "th_th":
                        langCode = "/tha";
                        break;

                    case "id_id":
                        langCode = "/ind";
                        break;

                    case "ms_my":
                        langCode = "/msa";
                        break;

                    case "pt_pt":
                        langCode = "/por";
                        break;

                    case "es_es":
                        langCode = "/spa";
                        break;

                    case "fr_fr":
                        langCode = "/fra";
                        break;

                    case "ar_ar":
                        langCode = "/ara";
                        break;

                    default:
                        langCode = "/en";
                }

                // The trailing empty string adds nothing, so the URL is the resource string with
                // the suffix appended directly; zh_cn, for example, yields the resource string
                // followed by /sc.
                intent.putExtra("url", context.getResources().getString(2132017550) + langCode + "");
                // The activity is started from the holder's context, the same context used to
                // resolve the resource string.
                context.startActivity(intent);
                break;

            default:
                // The holder context must be an AppCompatActivity.
                new DialogHelper(26).show((AppCompatActivity) holder.context);
                break;
        }
    }

    public HelpClickListener(AlbumViewHolder3 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
}
