package mapper;

import api.ShopService;

import app.zenderen.support.AlbumRepository;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.models.Badge;
import io.zenderen.zenderen.models.ShopProduct;

import java.util.ArrayList;

import util.ApiParams;

/**
 * The steps that turn the shop API's answers into what the shop screens show, by kind:
 * 1 category products, 2 the newest products (feed), 3 search results and 5 the products of a
 * main display group, each as a list of ShopProduct; 4 looks up the products whose numbers a main
 * display group lists (given comma-separated); 6 the artist categories of the shop search and
 * 7 every category of the side menu, as Badges (category number, name, type).
 */
public final class RepositoryMapper implements Function {
    /** Category type of an artist (type 1 is one of the shop's own menus). */
    public static final int TYPE_ARTIST = 3;

    public final AlbumRepository repository;
    public final int kind;

    public RepositoryMapper(AlbumRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 4: {
                String productNos = (String) value;
                ShopService shopApi = repository.shopApi;
                int count = productNos.isEmpty() ? 0 : productNos.split(",").length;
                return shopApi.getProductsByNo(ApiParams.getUserParam(), productNos, Math.max(count, 1));
            }
            case 6:
            case 7: {
                ArrayList<Badge> badges = new ArrayList<>();
                for (Object item : (ArrayList) value) {
                    JsonObject category = (JsonObject) item;
                    int type = category.has("category_type") ? category.get("category_type").getAsInt() : 1;
                    if (kind == 6 && type != TYPE_ARTIST) {
                        continue;
                    }
                    badges.add(new Badge(category.get("category_no").getAsInt(),
                            category.get("category_name").getAsString(), type));
                }
                return badges;
            }
            default:
                return toProducts((JsonObject) value);
        }
    }

    /** The "products" of an answer as ShopProducts; prices may come as numbers or text. */
    public static ArrayList<ShopProduct> toProducts(JsonObject body) {
        ArrayList<ShopProduct> products = new ArrayList<>();
        JsonArray list = AlbumRepository.listOf(body, "products");
        for (JsonElement element : list) {
            JsonObject p = element.getAsJsonObject();
            products.add(new ShopProduct(
                    p.get("product_no").getAsInt(),
                    text(p, "product_name"),
                    number(p, "retail_price"),
                    number(p, "price"),
                    text(p, "list_image"),
                    "T".equals(text(p, "sold_out"))));
        }
        return products;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double number(JsonObject o, String key) {
        String s = text(o, key);
        try {
            return s.isEmpty() ? 0.0D : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0.0D;
        }
    }
}
