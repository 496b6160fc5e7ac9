/*
 * Routes clicks on the content card's play buttons and cards to ContentViewHolder, using the kind
 * chosen at construction. Kinds 0 and 1 call startVideo; kind 2 and any other kind call
 * startAudio. Each kind passes a distinct label that ends up in AppUtils.logButtonClick, so the
 * log shows which of the four views was pressed.
 */
package app.ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class DownloadClickListener implements View.OnClickListener{
    public final int kind;
    public final ContentViewHolder holder;
    public final Fragment fragment;

    public DownloadClickListener(ContentViewHolder contentViewHolder, Fragment fragment, int i) {
        this.kind = i;
        this.holder = contentViewHolder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ContentViewHolder contentViewHolder;
        String str;
        switch (this.kind) {
            case 0:
                contentViewHolder = this.holder;
                str = "비디오_재생";
                contentViewHolder.startVideo(this.fragment, str);
                break;
            case 1:
                contentViewHolder = this.holder;
                str = "비디오_카드";
                contentViewHolder.startVideo(this.fragment, str);
                break;
            case 2:
                contentViewHolder = this.holder;
                str = "오디오_재생";
                contentViewHolder.startAudio(this.fragment, str);
                break;
            // Any kind other than 0, 1 or 2 lands here, including the 3 that ContentViewHolder
            // passes.
            default:
                contentViewHolder = this.holder;
                str = "오디오_카드";
                contentViewHolder.startAudio(this.fragment, str);
                break;
        }
    }
}
