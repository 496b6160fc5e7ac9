/*
 * Shows a paged list of shop products for either a search query or a category, in a two-column
 * grid or a single-column list. onViewCreated reads the arguments, sets the title and builds the
 * adapter over productList. It then wires the scroll, layout and sort controls and starts the
 * first load. loadProducts sends an Rx request on the io scheduler and delivers it on the main
 * thread to a ProductPageObserver, which is given this fragment; the public paging fields
 * isLoading, currentPage, totalPages and totalCount hold the state of that load. currentRequest
 * keeps the latest request so onDestroyView can dispose it before binding is cleared.
 */
package io.zenderen.zenderen.fragment;

import androidx.databinding.DataBindingUtil;
import app.ui.adapter.PriceListAdapter;
import app.ui.adapter.SelectableListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ShopService;
import config.AppConfig;
import databinding.ShopCategoryProductBinding;
import decoration.GridSpacingDecoration;
import decoration.LoadMoreScrollListener;
import mapper.RepositoryMapper;
import app.zenderen.support.AlbumRepository;
import app.ui.BaseMusicFragment;
import ui.FragmentClickListener;
import ui.ProductPageObserver;
import util.ApiParams;

import com.google.gson.internal.sql.AppUtils;


import io.zenderen.zenderen.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;


public class ShopCategoryProductFragment extends BaseMusicFragment {

    public ShopCategoryProductBinding binding;

    /**
     * Final because PriceListAdapter is created over this exact list in onViewCreated, so its
     * contents must be changed in place rather than the field replaced.
     */
    public final ArrayList productList = new ArrayList<>();
    public PriceListAdapter productAdapter;

    /**
     * Static, so every instance of this fragment shares both lists; onViewCreated clears and
     * refills them together, keeping index i of sortKeys paired with index i of sortLabels.
     */
    public static final ArrayList<String> sortKeys = new ArrayList<>();
    public static final ArrayList<String> sortLabels = new ArrayList<>();

    public int categoryNo;
    public String categoryName;
    public String searchQuery;
    public String categoryType;
    /**
     * True only when search_query is non-null and non-empty; it picks the search endpoint in
     * loadProducts and clears the side-list selection in onResume.
     */
    public boolean isSearch = false;

    // 뷰 모드 값
    public boolean isAscending = true;   // true=그리드, false=리스트

    /**
     * loadProducts sets this to true when a request starts and itself sets it back to false only
     * on its early return.
     */
    public boolean isLoading = false;
    public int totalCount = 0;
    /**
     * Starts at 1 so the first call passes the currentPage >= totalPages check, since 0 < 1; a
     * reset in loadProducts restores both starting values.
     */
    public int totalPages = 1;
    public int currentPage = 0;

    /**
     * Overwritten by each loadProducts call; onDestroyView disposes whichever request is stored at
     * that moment.
     */
    public DisposableSingleObserver currentRequest; // 현재 요청 저장

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the container attaches the root itself; binding then
        // stays non-null until onDestroyView.
        binding = (ShopCategoryProductBinding) DataBindingUtil.inflate(inflater, R.layout.shop_category_product, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle A = getArguments();

        // Without arguments the fields keep their defaults: categoryNo 0, isSearch false and the
        // layout's title text.
        if (A != null) {
            categoryNo = A.getInt("category_no", 0);
            categoryName = A.getString("category_name");
            searchQuery = A.getString("search_query");
            categoryType = A.getString("category_type");

            isSearch = searchQuery != null && !searchQuery.isEmpty();

            // Search takes priority: with search_query "abc" the title reads SEARCH > abc whatever
            // category_type is, and ARTIST is used only when category_type equals it and a name is
            // present.
            if (isSearch) {
                binding.titleText.setText("SEARCH > " + searchQuery);
            } else if ("ARTIST".equals(categoryType) && categoryName != null && !categoryName.isEmpty()) {
                binding.titleText.setText("ARTIST > " + categoryName);
            } else if (categoryName != null && !categoryName.isEmpty()) {
                binding.titleText.setText("CATEGORY > " + categoryName);
            }
        }

        // The adapter must exist before setupGridLayout runs, because that method sets its
        // useLargeLayout flag and calls notifyDataSetChanged on it.
        productAdapter = new PriceListAdapter(activity, productList, this);

        binding.recyclerView.setAdapter(productAdapter);

        // 더보기 실행
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener(8, this));

        // 그리드뷰 핸들러 초기화
        setupGridLayout();
        // FragmentClickListener gets code 0 for gridButton, 1 for listButton and 2 for sortButton,
        // each with this fragment.
        binding.gridButton.setOnClickListener(new FragmentClickListener(this, 0));
        binding.listButton.setOnClickListener(new FragmentClickListener(this, 1));

        // sort 초기화
        int[] sortKeyIds = {R.string.title_sort, R.string.product_sort_artist};
        // Parallel arrays: each key resource at index i is paired with the label resource at the
        // same index.
        int[] sortLabelIds = {R.string.title_group, R.string.sort_artist};
        sortKeys.clear();
        sortLabels.clear();
        for(int i = 0; i < sortKeyIds.length; i++) {
            sortKeys.add(activity.getResources().getString(sortKeyIds[i]));
            sortLabels.add(activity.getResources().getString(sortLabelIds[i]));

            // The button shows the label whose key equals the saved shopSortKey; if none matches,
            // it keeps its layout text.
            if(sortKeys.get(i).equals(AppConfig.getInstance().shopSortKey)) {
                binding.sortButton.setText(sortLabels.get(i));
            }
        }

        binding.sortButton.setOnClickListener(new FragmentClickListener(this, 2));

        AppUtils.tintImageView(activity, binding.bannerContainer);

        // First load without reset, starting from currentPage 0 and totalPages 1.
        loadProducts(false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if(mainActivity != null && mainActivity.binding != null) { // 메인 화면의 정보 갱신
            RecyclerView.Adapter adapter = mainActivity.binding.content.recyclerView.getAdapter();
            if (adapter instanceof SelectableListAdapter) {
                SelectableListAdapter adapter2 = (SelectableListAdapter) adapter;
                // Highlights the row at categoryNo, so categoryNo 3 selects index 3, or -1 while
                // searching so no row is highlighted.
                adapter2.selectedIndex = isSearch ? -1 : categoryNo;
                adapter2.notifyDataSetChanged();
            }
        }

        // Re-applies the count label from totalCount each time the fragment resumes.
        updateCountLabel();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if(currentRequest != null) {
            currentRequest.dispose(); // 요청 중단
        }

        // Cleared after disposal; updateCountLabel checks for this null before touching views.
        binding = null;
    }

    public final void updateCountLabel() {
        if(binding != null) {
            // Locale.ROOT keeps the digits ASCII on any device locale; totalCount 42 gives "42"
            // followed by the count_label text.
            binding.countLabel.setText(String.format(Locale.ROOT, "%d%s", totalCount, getResources().getString(R.string.count_label)));
        }
    }

    // 검색어 또는 카테고리별 상품 서버에서 가져오기
    public final void loadProducts(boolean isReset) {
        // A reset rewinds paging to its starting values before the bounds check.
        if (isReset) {
            currentPage = 0;
            totalPages = 1;
        }

        // Stops once every page has been fetched: with totalPages 3 and currentPage 3 nothing is
        // requested and the loading view is hidden.
        if (currentPage >= totalPages) {
            binding.loadingView.setVisibility(View.GONE);
            isLoading = false;
            return;
        }

        // The loading view is shown and the empty view hidden before the request goes out.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        isLoading = true;

        if (isSearch) {
            AlbumRepository repository = searchViewModel.repository;
            // Read at call time, so a sort change applies on the next load.
            String sortKey = AppConfig.getInstance().shopSortKey;
            // 이름순만 오름차순
            String sortOrder = !sortKey.equals("product_name") ? "desc" : "asc";
            // Asks for 30 items at offset (totalPages - 1) * 30, so with totalPages 1 the offset
            // is 0.
            Single single = ((ShopService) repository.shopApi).searchProducts(ApiParams.getUserParam(), searchQuery,
                    sortKey, sortOrder, (totalPages - 1) * 30, 30);
            // RepositoryMapper code 3 runs on the io thread and the result arrives on the main
            // thread, where the observer can touch views.
            Single single1 = new SingleMap<>(single, new RepositoryMapper(repository, 3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ProductPageObserver observer = new ProductPageObserver(this, 0);
            single1.subscribe(observer);
            // Stored so onDestroyView can dispose this request.
            currentRequest = observer;
        } else {
            AlbumRepository repository = searchViewModel.repository;
            String sortKey = AppConfig.getInstance().shopSortKey;
            // 이름순만 오름차순
            String sortOrder = !sortKey.equals("product_name") ? "desc" : "asc";
            // Same as the search branch except the endpoint takes categoryNo and the mapper and
            // observer use code 1.
            Single single = ((ShopService) repository.shopApi).getCategoryProducts(ApiParams.getUserParam(), categoryNo,
                    sortKey, sortOrder, (totalPages - 1) * 30, 30);
            Single single1 = new SingleMap<>(single, new RepositoryMapper(repository, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ProductPageObserver observer = new ProductPageObserver(this, 1);
            single1.subscribe(observer);
            currentRequest = observer;
        }
    }

    /**
     * 그리드뷰 레이아웃
     */
    public final void setupGridLayout()
    {
        int spacing = (int) AppUtils.dpToPx(activity, 16.0F);

        // Old decorations are removed first so repeated calls don't stack spacing on top of
        // earlier spacing.
        clearItemDecorations();

        // Two columns, with GridSpacingDecoration also given span count 2 so its spacing matches
        // the column count.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, true));

        // The adapter reads useLargeLayout, and notifyDataSetChanged makes rows already bound
        // rebind after the flag changes.
        productAdapter.useLargeLayout = true;
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 매니저 종류 선택
     */
    public final void toggleLayoutMode()
    {
        // Flipped before the branch, so true after the flip leads to the grid branch and false to
        // the list branch.
        isAscending = !isAscending;
        if(isAscending) {
            binding.listButton.setImageDrawable(activity.getDrawable(R.drawable.btn_layout_list_click));
            binding.gridButton.setImageDrawable(activity.getDrawable(R.drawable.btn_layout_grid_release));

            setupGridLayout();
        }
        else {
            binding.listButton.setImageDrawable(activity.getDrawable(R.drawable.btn_layout_list_release));
            binding.gridButton.setImageDrawable(activity.getDrawable(R.drawable.btn_layout_grid_click));

            clearItemDecorations(); // 디코레이션 제거

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // A one-column decoration with spacing 0 replaces the grid spacing.
            binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, 0, false));

            productAdapter.useLargeLayout = false;
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 리스트뷰 아이템 데코레이션 클리어
     */
    public final void clearItemDecorations() {
        // Removes index 0 repeatedly until none remain, so every decoration added by earlier
        // layout switches is dropped.
        while(binding.recyclerView.getItemDecorationCount() > 0) {
            RecyclerView recyclerView = binding.recyclerView;
            int decorationCount = recyclerView.getItemDecorationCount();
            if (decorationCount <= 0) {
                throw new IndexOutOfBoundsException("0 is an invalid index for size " + decorationCount);
            }
            int decorationCount2 = recyclerView.getItemDecorationCount();
            if (decorationCount2 <= 0) {
                throw new IndexOutOfBoundsException("0 is an invalid index for size " + decorationCount2);
            }
            recyclerView.removeItemDecorationAt(0);
        }
    }
}
