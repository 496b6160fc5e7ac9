/*
 * Clickable span for chat text that acts on its own text according to kind. Kind 0 copies the text
 * to the clipboard as plain text labelled Email. Kind 1 opens it as a web address in
 * WebviewActivity with the header hidden. Any other kind opens the dialer with a tel: URI. The
 * holder supplies the Context for the system service and for starting activities.
 */
package app.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import io.zenderen.zenderen.activity.WebviewActivity;

public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final String text;
    public final ChatViewHolder holder;

    public LinkSpan(ChatViewHolder chatViewHolder, String text, int kind)
    {
        this.kind = kind;
        this.holder = chatViewHolder;
        this.text = text;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind) {
            case 0:
                ((ClipboardManager) this.holder.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Email", this.text));
                break;
            case 1:
                String str = this.text;
                if (str.startsWith("http://")) {
                    str = str.replace("http://", "https://");
                } else if (!str.startsWith("http://") && !str.startsWith("https://")) {
                    str = "https://" + str;
                }
                ChatViewHolder chatViewHolder = holder;
                Context context = chatViewHolder.context;
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("show_header", false);
                intent.putExtra("url", str);
                context.startActivity(intent);
                break;
            default:
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.text));
                this.holder.context.startActivity(dialIntent);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint)
    {
        // Every kind is drawn the same way: the default ClickableSpan link style plus an
        // underline.
        switch (this.kind) {
            case 0:
                //fall through
            case 1:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                break;
            default:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                break;
        }
    }
}
