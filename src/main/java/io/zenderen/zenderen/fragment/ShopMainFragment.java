package io.zenderen.zenderen.fragment;

import app.ui.adapter.PriceListAdapter;
import adapter.SectionAdapter;
import app.ui.adapter.SelectableListAdapter;
import app.ui.adapter.ShopBannerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.G_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import api.ShopService;
import databinding.ShopMainBinding;
import decoration.LoadMoreScrollListener;
import functions.IndexedFunction;
import app.listener.ActionObserver;
import mapper.LiveDataSetter;
import mapper.RepositoryMapper;
import model.AdapterLocation;
import app.zenderen.support.AlbumRepository;
import ui.BannerObserver;
import app.ui.BaseMusicFragment;
import app.ui.FragmentResultObserver;
import app.ui.ShopGridSpacingDecoration;
import ui.ShopMainCallback;
import app.ui.ShopSpanSizeLookup;
import util.ApiParams;

import com.google.gson.internal.sql.AppUtils;

import E8.r_2;

import d2.D_2;
import d2.h_2;
import d2.y_2;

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

    public final ArrayList mainItems = new ArrayList<>();
    public final ArrayList middleItems = new ArrayList<>();
    public final ArrayList bestItems = new ArrayList<>();
    public final ArrayList newItems = new ArrayList<>();
    public final ArrayList feedItems = new ArrayList<>();

    public SectionAdapter bestTitle;
    public SectionAdapter newTitle;
    public SectionAdapter concatAdapter;

    public boolean isLoaded = false;
    public boolean mainReady = false;
    public boolean middleReady = false;
    public boolean bestReady = false;
    public boolean newReady = false;

    public int page = 1;
    public boolean isLoading = false;
    public boolean hasMore = true;

    public ActionObserver initObserver;
    public FragmentResultObserver feedObserver;
    public Disposable loadingSubscription;

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ShopMainBinding) Z.d_2.b(inflater, R.layout.shop_main, container, false);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {

        AlbumRepository repository = searchViewModel.repository;

        G_2 result = new G_2();

        ((ApiService) repository.bannerApi).getBanners("MAIN").s(new LiveDataSetter(result, 1));

        result.e(p(), new BannerObserver(this, 0));

        AlbumRepository repository2 = searchViewModel.repository;

        G_2 result2 = new G_2();

        ((ApiService) repository2.bannerApi).getBanners("MIDDLE").s(new LiveDataSetter(result2, 1));

        result2.e(p(), new BannerObserver(this, 1));

        int screenPadding = (int) AppUtils.dpToPx(activity, 24.0F);

        mainAdapter = new ShopBannerAdapter(this);
        middleAdapter = new ShopBannerAdapter(this);
        bestTitle = new SectionAdapter(1, "BEST");
        newTitle = new SectionAdapter(1, "NEW");
        newAdapter = new PriceListAdapter(activity, newItems, this);
        bestAdapter = new PriceListAdapter(activity, bestItems, this);

        // The position of each adapter matters: ShopSpanSizeLookup and findItemForPosition both
        // depend on this order. Slot 2 holds newAdapter under the BEST title and slot 5 holds
        // bestAdapter under NEW.
        concatAdapter = new SectionAdapter(new D_2[]{
                mainAdapter,     // 0
                bestTitle,       // 1
                newAdapter,        // 2
                middleAdapter,   // 3
                newTitle,        // 4
                bestAdapter, // 5
                new SectionAdapter(0, activity)     // 6
        });

        // Banner items kept from an earlier view are restored to the freshly created adapters.
        if(!mainItems.isEmpty()) {
            mainAdapter.setItems(mainItems);
        }

        if(!middleItems.isEmpty()) {
            middleAdapter.setItems(middleItems);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
        gridLayoutManager.e0 = new ShopSpanSizeLookup(this);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.recyclerView.setItemAnimator(new h_2());
        binding.recyclerView.setAdapter(concatAdapter);
        binding.recyclerView.i(new ShopGridSpacingDecoration(this, screenPadding));

        // 더보기 실행
        binding.recyclerView.j(new LoadMoreScrollListener(9, this));

        AlbumRepository repository3 = searchViewModel.repository;
        // The main products chain runs map, then flatMap, then map, and runs on Schedulers.b while
        // delivering results on the main thread.
        Single single = ((ShopService) repository3.shopApi).getMainProducts(2, ApiParams.getUserParam(), 10);
        SingleMap mapped = new SingleMap<>(single, new IndexedFunction(11));
        SingleFlatMap flatMapped = new SingleFlatMap<>(mapped, new RepositoryMapper(repository3, 4));
        Single single1 = new SingleMap<>(flatMapped, new RepositoryMapper(repository3, 5))
                .d(Schedulers.b)
                .b(AndroidSchedulers.a());

        ActionObserver observer = new ActionObserver(20, this);

        single1.subscribe(observer);
        initObserver = observer;

        // The feed is always reset when the view is created, so it reloads from page 1.
        loadFeed(true);

        if (mainActivity != null && mainActivity.binding != null) {

            RecyclerView recyclerView = mainActivity.binding.content.recyclerView;

            // This fragment takes over the main activity's shared list, replacing its layout
            // manager and adapter; -1 means no item is selected.
            recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
            listAdapter = new SelectableListAdapter(feedItems, new ShopMainCallback(this, 2));
            listAdapter.selectedIndex = -1;
            listAdapter.g();
            recyclerView.setAdapter(listAdapter);

            updateRecyclerVisibility();
        }

        // The full shop-main load runs only once per fragment instance, not on every view
        // recreation.
        if (isLoaded) return;
        isLoaded = true;

        AlbumRepository repository4 = searchViewModel.repository;

        Single single2 = repository4.loadShopMain(0, new ArrayList<>());
        loadingSubscription = new SingleMap<>(single2, new RepositoryMapper(repository4, 7))
                .d(Schedulers.a)
                .b(AndroidSchedulers.a())
                .subscribe(
                        new ShopMainCallback(this, 0), // 성공 시 실행
                        new ShopMainCallback(this, 1)  // 에러 시 실행
                );
    }

    public final void loadFeed(boolean isReset) {
        // This skips the call while a request is in flight, or when no more pages remain unless a
        // reset is requested.
        if (isLoading || !(hasMore || isReset)) return;
        if (isReset) {
            page = 1;
            hasMore = true;
        }
        isLoading = true;

        // Offset is (page - 1) * 30; page 3 gives offset 60.
        int offset = (page - 1) * 30;
        AlbumRepository repository = searchViewModel.repository;

        Single single = ((ShopService) repository.shopApi).getProducts(ApiParams.getUserParam(), "created_date", "desc",
                offset, 30);

        Single single1 = new SingleMap<>(single, new RepositoryMapper(repository, 2))
                .d(Schedulers.b)
                .b(AndroidSchedulers.a());
        FragmentResultObserver observer = new FragmentResultObserver(this, isReset, 2);
        single1.subscribe(observer);
        this.feedObserver = observer;
    }

    public final void updateEmptyState() {
        if (binding == null) return;
        // The list is shown only once all four sections have loaded; until then the loading view
        // stays visible.
        if (mainReady && middleReady && bestReady && newReady) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void B() {
        a0 = true;

        // Each pending request is disposed only if it is not already disposed, and always before
        // binding is nulled.
        if (loadingSubscription != null && !loadingSubscription.f()) {
            loadingSubscription.b();
        }

        if (feedObserver != null && !feedObserver.f()) {
            feedObserver.b();
        }

        if (initObserver != null && !initObserver.f()) {
            initObserver.b();
        }

        binding = null;
    }

    public final void updateRecyclerVisibility()
    {
        if(mainActivity == null || mainActivity.binding == null)
            return;

        // The shared side list is hidden when it has no items or no adapter exists yet.
        boolean shouldShow = listAdapter != null && listAdapter.items.size() > 0;
        mainActivity.binding.content.recyclerView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    public static AdapterLocation findItemForPosition(ShopMainFragment fragment, int position) {
        if (fragment.concatAdapter == null) return null;

        // 하위 어댑터들을 순서대로 훑어 위치가 속한 어댑터와 그 안의 위치를 찾음
        ArrayList wrappers = ((r_2) fragment.concatAdapter.concatConfig).c;
        List adapters;
        if (wrappers.isEmpty()) {
            adapters = Collections.EMPTY_LIST;
        } else {
            ArrayList adapterList = new ArrayList<>(wrappers.size());
            int size = wrappers.size();
            int index = 0;
            while (index < size) {
                Object wrapper = wrappers.get(index);
                index++;
                adapterList.add(((y_2) wrapper).c);
            }
            adapters = adapterList;
        }
        // Each adapter's item count is subtracted from the position in turn; with counts 1 and 1,
        // position 3 becomes 1 inside the third adapter. It returns null if the position is past
        // the end.
        for (Iterator iterator = Collections.unmodifiableList(adapters).iterator(); iterator.hasNext();) {
            D_2 d = (D_2) iterator.next();
            int count = d.d();
            if (position < count) return new AdapterLocation(position, 1, d);
            position -= count;
        }
        return null;
    }
}
