/*
 * Receives a product list, loads its first product by id through the library view model and passes
 * the result, with the list, to a VoiceBookResultConsumer. Type 0 creates that consumer with type
 * 1, and any other type creates it with type 0.
 */
package app.ui;

import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.models.Product;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public final class VoiceBookConsumer implements Consumer {
    public final int type;
    public final VoiceBookFragment fragment;

    public VoiceBookConsumer(VoiceBookFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(java.lang.Object object) {
        ArrayList<Product> arrayList = (ArrayList<Product>)object;
        switch (type) {
            case 0:
                ArrayList list = VoiceBookFragment.items;
                final VoiceBookFragment t = fragment;
                // get(0) throws IndexOutOfBoundsException on an empty list, and a failed load is
                // only printed, so nothing reaches the result consumer.
                new CompositeDisposable().add(t.libraryViewModel.loadById(arrayList.get((int)0).id)
                        .subscribe(new VoiceBookResultConsumer(t, arrayList, 1), error -> ((Throwable) error).printStackTrace()));
                break;
            default:
                ArrayList list2 = VoiceBookFragment.items;
                final VoiceBookFragment t2 = fragment;
                new CompositeDisposable().add(t2.libraryViewModel.loadById(arrayList.get((int)0).id)
                        .subscribe(new VoiceBookResultConsumer(t2, arrayList, 0), error -> ((Throwable) error).printStackTrace()));
                break;
        }
    }
}
