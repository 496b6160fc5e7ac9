/*
 * Takes a list of products, loads the first product by its id through the library view model, and
 * passes the result to a PurchaseResultConsumer that shares this list. Errors go to an
 * ErrorFallback whose code depends on the mode: 27 for mode 0, 29 for any other.
 */
package app.ui.adapter;

import android.content.Context;

import common.ErrorFallback;

import io.zenderen.zenderen.models.Product;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;

public class SubscribeConsumer implements Consumer {
    public final LibraryViewModel service;
    public final TranslationViewModel repository;
    public final int mode;
    public final Context context;
    public SubscribeConsumer(LibraryViewModel service, TranslationViewModel repository, Context context, int mode) {
        this.mode = mode; this.service = service; this.repository = repository; this.context = context;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                // The list must be non-empty and its first entry a Product; an empty list throws
                // IndexOutOfBoundsException at get(0).
                final ArrayList products = (ArrayList)o;
                final CompositeDisposable compositeDisposable = new CompositeDisposable();
                final int productNo = ((Product) products.get(0)).id;
                // The same products list is handed on, so the result consumer builds its
                // reservation from this first product.
                compositeDisposable.add(service.loadById(productNo).subscribe(new PurchaseResultConsumer(0, repository, context, products), new ErrorFallback(27)));
                break;
            }
            default: {
                final ArrayList products = (ArrayList)o;
                final CompositeDisposable compositeDisposable = new CompositeDisposable();
                final int productNo = ((Product) products.get(0)).id;
                compositeDisposable.add(service.loadById(productNo).subscribe(new PurchaseResultConsumer(1, repository, context, products), new ErrorFallback(29)));
                break;
            }
        }
    }
}
