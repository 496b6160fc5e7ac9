/*
 * Builds the shop home screen from two banner lists, BEST and NEW product sections, and a list in
 * the main activity's side panel. onViewCreated starts two banner requests whose results arrive
 * through LiveData observers. It then assembles a ConcatAdapter of banner, section-title and
 * product adapters on a two-column grid and starts Rx requests for main products, the feed and the
 * one-time loadShopMain call. updateEmptyState swaps the loading view for the list only when four
 * ready flags are all true. onDestroyView disposes the Rx subscriptions and clears binding, and
 * findItemForPosition maps a flat position to the sub-adapter that owns it.
 */
package io.zenderen.zenderen.fragment;

import app.ui.ShopListObserver;
import app.ui.ShopCategoryConsumer;
import app.ui.listeners.AnalyticsHelper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.lifecycle.MutableLiveData;
import app.ui.adapter.PriceListAdapter;
import adapter.SectionAdapter;
import app.ui.adapter.SelectableListAdapter;
import app.ui.adapter.ShopBannerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import api.ShopService;
import databinding.ShopMainBinding;
import decoration.LoadMoreScrollListener;
import functions.IndexedFunction;
import app.listener.ActionObserver;
import mapper.RepositoryMapper;
import model.AdapterLocation;
import app.zenderen.support.AlbumRepository;
import app.ui.BaseMusicFragment;
import app.ui.FragmentResultObserver;
import app.ui.ShopGridSpacingDecoration;
import app.ui.ShopSpanSizeLookup;
import util.ApiParams;

import com.google.gson.internal.sql.AppUtils;



import io.zenderen.zenderen.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ShopMainFragment extends BaseMusicFragment {

    public ShopMainBinding binding;

    public ShopBannerAdapter mainAdapter;
    public ShopBannerAdapter middleAdapter;
    public PriceListAdapter bestAdapter;
    public PriceListAdapter newAdapter;
    public SelectableListAdapter listAdapter;

    /**
     * Final because the product adapters are built over bestItems and newItems and listAdapter
     * over feedItems, so these lists must be changed in place.
     */
    public final ArrayList mainItems = new ArrayList<>();
    public final ArrayList middleItems = new ArrayList<>();
    public final ArrayList bestItems = new ArrayList<>();
    public final ArrayList newItems = new ArrayList<>();
    public final ArrayList feedItems = new ArrayList<>();

    public SectionAdapter bestTitle;
    public SectionAdapter newTitle;
    public ConcatAdapter concatAdapter;

    /**
     * Lives on the fragment instance, which outlives its view; it guards the one-time loadShopMain
     * request, and onDestroyView clears it only if that request was still running.
     */
    public boolean isLoaded = false;
    /**
     * All four must be true before updateEmptyState shows the recycler view.
     */
    public boolean mainReady = false;
    public boolean middleReady = false;
    public boolean bestReady = false;
    public boolean newReady = false;

    /**
     * Counts from 1: page 1 gives offset 0 and page 2 gives offset 30 in loadFeed.
     */
    public int page = 1;
    public boolean isLoading = false;
    /**
     * When false, loadFeed ignores calls unless isReset is true.
     */
    public boolean hasMore = true;

    public ActionObserver initObserver;
    public FragmentResultObserver feedObserver;
    /**
     * Holds the loadShopMain subscription so onDestroyView can dispose it.
     */
    public Disposable loadingSubscription;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ShopMainBinding) DataBindingUtil.inflate(inflater, R.layout.shop_main, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        AlbumRepository repository = searchViewModel.repository;

        // Each banner request gets its own LiveData, which is passed to the enqueued callback and
        // observed with getViewLifecycleOwner, so delivery stops once this view is destroyed.
        MutableLiveData result = new MutableLiveData();

        ((ApiService) repository.bannerApi).getShopBanner("MAIN").enqueue(new AnalyticsHelper(19, result));

        // Observer code 0 handles the MAIN banners and code 1, below, the MIDDLE banners.
        result.observe(getViewLifecycleOwner(), new ShopListObserver(this, 0));

        AlbumRepository repository2 = searchViewModel.repository;

        MutableLiveData result2 = new MutableLiveData();

        ((ApiService) repository2.bannerApi).getShopBanner("MIDDLE").enqueue(new AnalyticsHelper(19, result2));

        result2.observe(getViewLifecycleOwner(), new ShopListObserver(this, 1));

        // 24 is converted by AppUtils.dpToPx and passed to ShopGridSpacingDecoration.
        int screenPadding = (int) AppUtils.dpToPx(activity, 24.0F);

        mainAdapter = new ShopBannerAdapter(this);
        middleAdapter = new ShopBannerAdapter(this);
        bestTitle = new SectionAdapter(1, "BEST");
        newTitle = new SectionAdapter(1, "NEW");
        newAdapter = new PriceListAdapter(activity, newItems, this);
        bestAdapter = new PriceListAdapter(activity, bestItems, this);

        // findItemForPosition walks these adapters in this order, so reordering them shifts every
        // flat position it reports.
        concatAdapter = new ConcatAdapter(new RecyclerView.Adapter[]{
                mainAdapter,     // 0
                bestTitle,       // 1
                newAdapter,        // 2
                middleAdapter,   // 3
                newTitle,        // 4
                bestAdapter, // 5
                new SectionAdapter(0, activity)     // 6
        });

        // The item lists outlive the view while these adapters are rebuilt, so lists kept from an
        // earlier view are pushed into the new banner adapters.
        if(!mainItems.isEmpty()) {
            mainAdapter.setItems(mainItems);
        }

        if(!middleItems.isEmpty()) {
            middleAdapter.setItems(middleItems);
        }

        // Two spans; ShopSpanSizeLookup receives this fragment to choose the span size of each
        // position.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setSpanSizeLookup(new ShopSpanSizeLookup(this));
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(concatAdapter);
        binding.recyclerView.addItemDecoration(new ShopGridSpacingDecoration(this, screenPadding));

        // 더보기 실행
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener(9, this));

        AlbumRepository repository3 = searchViewModel.repository;
        // The result is mapped by IndexedFunction 11, flat-mapped by RepositoryMapper 4 and mapped
        // by RepositoryMapper 5, running on io and delivering to ActionObserver on the main
        // thread.
        Single single = ((ShopService) repository3.shopApi).getMainProducts(2, ApiParams.getUserParam(), 10);
        SingleMap mapped = new SingleMap<>(single, new IndexedFunction(11));
        SingleFlatMap flatMapped = new SingleFlatMap<>(mapped, new RepositoryMapper(repository3, 4));
        Single single1 = new SingleMap<>(flatMapped, new RepositoryMapper(repository3, 5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        ActionObserver observer = new ActionObserver(20, this);

        single1.subscribe(observer);
        // Kept so onDestroyView can dispose it.
        initObserver = observer;

        // A reset load starts the feed at page 1.
        loadFeed(true);

        if (mainActivity != null && mainActivity.binding != null) {

            RecyclerView recyclerView = mainActivity.binding.content.recyclerView;

            // The side list gets a vertical manager and a new SelectableListAdapter over
            // feedItems, with selectedIndex -1 so no row is highlighted.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            listAdapter = new SelectableListAdapter(feedItems, new ShopCategoryConsumer(this, 2));
            listAdapter.selectedIndex = -1;
            listAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(listAdapter);

            // Hides the side list while listAdapter has no items.
            updateRecyclerVisibility();
        }

        // Runs once per fragment instance, not once per view: a recreated view skips this request
        // unless onDestroyView reset isLoaded.
        if (isLoaded) return;
        isLoaded = true;

        AlbumRepository repository4 = searchViewModel.repository;

        Single single2 = repository4.loadShopMain(0, new ArrayList<>());
        // Success goes to ShopCategoryConsumer code 0 and errors to code 1; the returned
        // Disposable is kept for onDestroyView.
        loadingSubscription = new SingleMap<>(single2, new RepositoryMapper(repository4, 7))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ShopCategoryConsumer(this, 0), // 성공 시 실행
                        new ShopCategoryConsumer(this, 1)  // 에러 시 실행
                );
    }

    public final void loadFeed(boolean isReset) {
        // Returns while a request is running, and when no pages remain unless a reset is asked;
        // hasMore false with isReset false returns at once.
        if (isLoading || !(hasMore || isReset)) return;
        if (isReset) {
            page = 1;
            hasMore = true;
        }
        isLoading = true;

        // Page 3 gives offset 60; each request asks for 30 items sorted by created_date in
        // descending order.
        int offset = (page - 1) * 30;
        AlbumRepository repository = searchViewModel.repository;

        Single single = ((ShopService) repository.shopApi).getProducts(ApiParams.getUserParam(), "created_date", "desc",
                offset, 30);

        Single single1 = new SingleMap<>(single, new RepositoryMapper(repository, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The observer receives this fragment and isReset, and is stored in feedObserver so it can
        // be disposed.
        FragmentResultObserver observer = new FragmentResultObserver(this, isReset, 2);
        single1.subscribe(observer);
        this.feedObserver = observer;
    }

    public final void updateEmptyState() {
        if (binding == null) return;
        // The loading view stays until all four sections are ready; any one flag still false keeps
        // the list hidden.
        if (mainReady && middleReady && bestReady && newReady) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // isLoaded is cleared only when the one-time request is cut short, so the next view
        // retries it, while a finished request leaves it true.
        if (loadingSubscription != null && !loadingSubscription.isDisposed()) {
            loadingSubscription.dispose();
            isLoaded = false;
        }

        if (feedObserver != null && !feedObserver.isDisposed()) {
            feedObserver.dispose();
        }
        // Cleared every time so a disposed feed request cannot leave loadFeed returning early on
        // the next view.
        isLoading = false;

        if (initObserver != null && !initObserver.isDisposed()) {
            initObserver.dispose();
        }

        // Cleared so updateEmptyState, which checks for null, skips view work after this point.
        binding = null;
    }

    public final void updateRecyclerVisibility()
    {
        if(mainActivity == null || mainActivity.binding == null)
            return;

        // Shown only when listAdapter exists and holds at least one item.
        boolean shouldShow = listAdapter != null && listAdapter.items.size() > 0;
        mainActivity.binding.content.recyclerView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    public static AdapterLocation findItemForPosition(ShopMainFragment fragment, int position) {
        // Null before onViewCreated has built the adapter.
        if (fragment.concatAdapter == null) return null;

        // 하위 어댑터들을 순서대로 훑어 위치가 속한 어댑터와 그 안의 위치를 찾음
        List wrappers = fragment.concatAdapter.getAdapters();
        List adapters;
        if (wrappers.isEmpty()) {
            adapters = Collections.EMPTY_LIST;
        } else {
            // Copies the sub-adapter list into a new ArrayList in the same order.
            ArrayList adapterList = new ArrayList<>(wrappers.size());
            int size = wrappers.size();
            int index = 0;
            while (index < size) {
                Object wrapper = wrappers.get(index);
                index++;
                adapterList.add(wrapper);
            }
            adapters = adapterList;
        }
        // Subtracts each adapter's count until the position falls inside one: with counts 1, 1 and
        // 4 and position 3, the first two leave 1, which is position 1 of the third adapter.
        for (Iterator iterator = Collections.unmodifiableList(adapters).iterator(); iterator.hasNext();) {
            RecyclerView.Adapter d = (RecyclerView.Adapter) iterator.next();
            int count = d.getItemCount();
            if (position < count) return new AdapterLocation(position, d);
            position -= count;
        }
        // A position past the last item yields null.
        return null;
    }
}
