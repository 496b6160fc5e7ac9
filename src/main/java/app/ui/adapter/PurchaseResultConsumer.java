/*
 * Receives the Product loaded for the first entry of a product list. When it is non-null, a
 * Reservation is built from that first list entry with 0 and three true flags, stored through
 * setProfile, and the purchase result is shown. Modes 0 and 1 behave the same.
 */
package app.ui.adapter;

import android.content.Context;



import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import purchase.PurchaseHelper;

import viewmodels.TranslationViewModel;

public class PurchaseResultConsumer implements Consumer {
    public final ArrayList items;
    public final TranslationViewModel repository;
    public final int mode;
    public final Context context;
    public PurchaseResultConsumer(int mode, TranslationViewModel repository, Context context, ArrayList items) {
        this.mode = mode; this.repository = repository; this.items = items; this.context = context;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                final Product playing = (Product) o;
                if (playing != null) {
                    // The reservation uses the list's first product rather than the received one;
                    // items must hold at least one Product.
                    final Reservation reservation = new Reservation((Product)items.get(0), 0, true, true, true);
                    repository.setProfile(reservation);
                    PurchaseHelper.showResult(context);
                }
                break;
            }
            default: {
                final Product playing = (Product) o;
                if (playing != null) {
                    final Reservation reservation = new Reservation((Product)items.get(0), 0, true, true, true);
                    repository.setProfile(reservation);
                    PurchaseHelper.showResult(context);
                }
                break;
            }
        }
    }
}
