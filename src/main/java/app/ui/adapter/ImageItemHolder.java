/*
 * Holds one gallery list row and opens a detail fragment when its image is tapped. The constructor
 * registers the holder as the click listener on the image view that onClick later looks up again.
 * It also keeps the RequestManager, CoroutineHolder, shared list, binding and column width for the
 * binding code. onClick records the tapped index in GalleryActivity's static fields, then builds a
 * fragment transaction carrying the whole list and the tapped image as shared element.
 */
package app.ui.adapter;

import J2.CoroutineHolder;
import J7.GalleryListItemView;
import K7.GalleryDetailFragment2;
import K7.GalleryFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import io.zenderen.zenderen.activity.GalleryActivity;

import java.util.ArrayList;

public final class ImageItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final int columnWidth;
    public final RequestManager glide;
    public final ArrayList items;
    public final CoroutineHolder listener;
    public final GalleryListItemView binding;

    @Override // View.OnClickListener
    public final void onClick(View view) {
        // The value from c() goes into GalleryActivity.selectedPhotoIndex, while the bundle below
        // always carries position 0.
        int position = c();
        CoroutineHolder coroutineHolder = this.listener;
        GalleryActivity.selectedPhotoIndex = position;
        GalleryActivity.isSelectionMode = false;
        GalleryFragment galleryFragment = (GalleryFragment) coroutineHolder.fragment;
        o0.C_2 animationInfo = galleryFragment.f0;
        ((t2.e0_2) (animationInfo == null ? null : animationInfo.j)).v(view);
        ArrayList arrayList = (ArrayList) coroutineHolder.items;
        // This is the same view id the constructor registered. It is used as the shared element
        // under its own transition name.
        ImageView imageView = (ImageView) view.findViewById(2131362375);
        FragmentManager fragmentManager = ((AppCompatActivity) view.getContext()).getSupportFragmentManager();
        o0.a_2 transactionBuilder = new o0.a_2(fragmentManager);
        transactionBuilder.p = true;
        transactionBuilder.c(imageView, imageView.getTransitionName());
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        // The whole list goes in as parcelables, so each item must be Parcelable for the bundle to
        // be written.
        bundle.putParcelableArrayList("list_gallery", arrayList);
        GalleryDetailFragment2 galleryDetailFragment = new GalleryDetailFragment2();
        galleryDetailFragment.S(bundle);
        transactionBuilder.m(2131362265, galleryDetailFragment, GalleryDetailFragment2.class.getSimpleName());
        transactionBuilder.d(null);
        transactionBuilder.g();
    }


    public ImageItemHolder(View view, RequestManager requestManager, CoroutineHolder coroutineHolder, ArrayList arrayList, GalleryListItemView galleryListItemView, int i) {
        super(view);
        this.glide = requestManager;
        this.listener = coroutineHolder;
        this.items = arrayList;
        this.binding = galleryListItemView;
        // The listener is set on one child view, not the whole row, so taps elsewhere in the row
        // do nothing here.
        view.findViewById(2131362375).setOnClickListener(this);
        this.columnWidth = i;
    }
}
