package actions;

import A0.ArgsMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.zenderen.zenderen.database.LibraryDao;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Product;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import logging.Logger;

import viewmodels.LibraryViewModel;

/**
 * Puts cards into the member's play queue of one type and hands the queue entries, in the
 * cards' order, to the next action. Online (run) a card already in the queue keeps its entry and
 * the others are added at the end; offline (accept) only the entries already stored are used.
 */
public final class LoadAction implements Runnable {

    private final CompositeDisposable disposable;
    private final LibraryViewModel viewModel;
    private final String type;
    private final ArrayList<ContentItem> items;
    private final String albumTitle;
    private final Consumer consumer;

    public LoadAction(CompositeDisposable disposable, LibraryViewModel viewModel, String type, ArrayList<ContentItem> items, String albumTitle, Consumer consumer) {
        this.disposable = disposable;
        this.viewModel = viewModel;
        this.type = type;
        this.items = items;
        this.albumTitle = albumTitle;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        LibraryDao dao = viewModel.repository;
        disposable.add(Single.fromCallable(() -> enqueue(dao)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, error -> Logger.log(String.valueOf(error.getMessage()))));
    }

    /**
     * Offline: the stored entries of the cards, in the cards' order.
     */
    public void accept(List<Product> stored) throws Throwable {
        ArrayList<Product> ordered = new ArrayList<>();
        for (ContentItem item : items) {
            for (Product product : stored) {
                if (product.maxQuantity == item.artistId && product.productName.equals(type)) {
                    ordered.add(product);
                    break;
                }
            }
        }
        consumer.accept(ordered);
    }

    private ArrayList<Product> enqueue(LibraryDao dao) {
        int memberNo = ArgsMapper.getMemberNo();
        String added = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        int position = dao.getItems(memberNo, type).size();
        ArrayList<Product> products = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ContentItem item = items.get(i);
            Product product = dao.findItem(memberNo, item.artistId);
            if (product == null || !product.productName.equals(type)) {
                String instUrl = item.endDate == null ? "" : item.endDate;
                // Field meanings as in reports/audio-product-mapping: stock = track number,
                // sortOrder = duration, unit = last position, isPrivate = an instrumental runs in step.
                product = new Product(memberNo, type, item.albumId, albumTitle, i + 1, item.artistId, item.startDate,
                        instUrl, item.title, item.imageUrl, "", item.duration, 0,
                        item.subtitle, false, false, false, false, "", !instUrl.isEmpty(), ++position, added);
                product.id = (int) dao.insert(product);
            }
            products.add(product);
        }
        return products;
    }
}
