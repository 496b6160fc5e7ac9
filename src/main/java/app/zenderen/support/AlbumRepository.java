package app.zenderen.support;

import api.ShopService;

import android.content.Context;

import app.api.ApiService;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import core.MediaTypes;

import io.reactivex.rxjava3.core.Single;
import io.zenderen.zenderen.R;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.ApiParams;

/**
 * The shop's data: its banners come from the content server (bannerApi), its products and
 * categories from the shop API (shopApi, at the address in R.string.shop_api_server).
 */
public final class AlbumRepository {
    /** Categories asked for per request while all of them are loaded. */
    public static final int CATEGORY_PAGE = 100;

    private static Retrofit shopRetrofit;

    public final ApiService bannerApi;
    public final ShopService shopApi;

    public AlbumRepository(Context context) {
        this.bannerApi = MediaTypes.getRetrofit().create(ApiService.class);
        this.shopApi = getShopRetrofit(context).create(ShopService.class);
    }

    private static synchronized Retrofit getShopRetrofit(Context context) {
        if (shopRetrofit == null) {
            shopRetrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.shop_api_server))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return shopRetrofit;
    }

    /**
     * Every category of the user's shop, page after page from offset on, added to loaded; the
     * Single gives loaded once a page comes back short.
     */
    public Single<ArrayList<JsonObject>> loadCategories(int offset, ArrayList<JsonObject> loaded) {
        return shopApi.getCategories(ApiParams.getUserParam(), offset, CATEGORY_PAGE).flatMap(body -> {
            JsonArray categories = listOf(body, "categories");
            for (JsonElement category : categories) {
                loaded.add(category.getAsJsonObject());
            }
            if (categories.size() < CATEGORY_PAGE) {
                return Single.just(loaded);
            }
            return loadCategories(offset + CATEGORY_PAGE, loaded);
        });
    }

    /**
     * The list under key in the answer's data; empty when the answer has none (a refusal).
     */
    public static JsonArray listOf(JsonObject body, String key) {
        JsonElement data = body == null ? null : body.get("data");
        if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has(key)) {
            return new JsonArray();
        }
        return data.getAsJsonObject().getAsJsonArray(key);
    }

    /** The categories of the shop's side menu (see loadCategories). */
    public Single<ArrayList<JsonObject>> loadShopMain(int offset, ArrayList<JsonObject> loaded) {
        return loadCategories(offset, loaded);
    }

    /** The categories the shop search lists (see loadCategories). */
    public Single<ArrayList<JsonObject>> fetchSearchResults(int offset, ArrayList<JsonObject> loaded) {
        return loadCategories(offset, loaded);
    }
}
