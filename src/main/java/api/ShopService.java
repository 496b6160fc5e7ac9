package api;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The shop's own API (products, categories and the main display groups), separate from the
 * content server's ApiService but answering in the same envelope: the lists are in "data", as
 * {"products": [...]} or {"categories": [...]}, paged by offset and limit. Every call names the
 * shop (shop_no) whose language it reads.
 */
public interface ShopService {

    /**
     * The products placed in a main display group, in their display order: only their numbers
     * ({"products": [{"product_no": 7}, ...]}).
     */
    @GET("mains/products")
    Single<JsonObject> getMainProducts(
            @Query("display_group") int displayGroup,
            @Query("shop_no") int shopNo,
            @Query("limit") int limit
    );

    /**
     * The products with the given numbers (comma-separated), in that order.
     */
    @GET("products")
    Single<JsonObject> getProductsByNo(
            @Query("shop_no") int shopNo,
            @Query("product_no") String productNos,
            @Query("limit") int limit
    );

    @GET("products")
    Single<JsonObject> getProducts(
            @Query("shop_no") int shopNo,
            @Query("sort") String sort,
            @Query("order") String order,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Products whose name contains the query.
     */
    @GET("products")
    Single<JsonObject> searchProducts(
            @Query("shop_no") int shopNo,
            @Query("product_name") String query,
            @Query("sort") String sort,
            @Query("order") String order,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    @GET("categories/products")
    Single<JsonObject> getCategoryProducts(
            @Query("shop_no") int shopNo,
            @Query("category_no") int categoryNo,
            @Query("sort") String sort,
            @Query("order") String order,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * The shop's categories in display order: {"categories": [{"category_no", "category_name",
     * "category_type"}]}, type 1 for the shop's menus and 3 for artists.
     */
    @GET("categories")
    Single<JsonObject> getCategories(
            @Query("shop_no") int shopNo,
            @Query("offset") int offset,
            @Query("limit") int limit
    );
}
