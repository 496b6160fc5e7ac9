// Stand-in for the app's REST server: the shop (its own API under shop/api/v2/: products, categories, main display groups) and the shop banners, visit log and shop inquiries of the content API.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static server.Reply.obj;

/**
 * The shop sells each product in some of its shops (shop_no 1 Korean, 2 English, 3 Japanese,
 * 4 Chinese), at that shop's price; a shop lists only its own products. Lists are paged by offset
 * and limit and sorted by product_name, created_date, price or artist_name (order asc or desc);
 * any other sort is refused (code 02, no list). The answers use the content API's envelope, the
 * list under data.products / data.categories.
 */
public final class ShopApi {
    static final String PREFIX = "shop/api/v2/";
    static final int MAX_LIMIT = 100;

    private ShopApi() {
    }

    static void register(Router r) {
        r.get(PREFIX + "products", ShopApi::products);
        r.get(PREFIX + "categories", ShopApi::categories);
        r.get(PREFIX + "categories/products", ShopApi::categoryProducts);
        r.get(PREFIX + "mains/products", ShopApi::mainProducts);
        r.get("shop/banner", ShopApi::banners);
        r.post("member/log/visit_nemozshop", ShopApi::visitLog);
        r.get("customer/inquiry/shop/detail", ShopApi::shopInquiries);
    }

    /** What this area adds to a store: loaded once per store from seed-shop.json. */
    public static final class Area {
        public final Map<Integer, JsonObject> products = new LinkedHashMap<>();
        public final List<JsonObject> categories = new ArrayList<>();
        public final Map<Integer, List<Integer>> mains = new LinkedHashMap<>();
        public final Map<String, JsonArray> banners = new LinkedHashMap<>();
        public final List<JsonObject> shopInquiries = new ArrayList<>();
        /** Visits the shop bridge logged: member_no (0 when nobody is logged in), album_no, date. */
        public final List<JsonObject> visits = new ArrayList<>();
    }

    private static final Map<Store, Area> AREAS = new WeakHashMap<>();

    public static synchronized Area area(Store s) {
        Area a = AREAS.get(s);
        if (a == null) {
            a = new Area();
            load(a, readSeed());
            AREAS.put(s, a);
        }
        return a;
    }

    private static JsonObject readSeed() {
        return Store.readFile("seed-shop.json");
    }

    private static void load(Area a, JsonObject seed) {
        if (seed.has("products")) {
            for (JsonElement e : seed.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                a.products.put(p.get("product_no").getAsInt(), p);
            }
        }
        if (seed.has("categories")) {
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                a.categories.add(e.getAsJsonObject());
            }
        }
        if (seed.has("mains")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("mains").entrySet()) {
                List<Integer> nos = new ArrayList<>();
                for (JsonElement no : e.getValue().getAsJsonArray()) {
                    nos.add(no.getAsInt());
                }
                a.mains.put(Integer.parseInt(e.getKey()), nos);
            }
        }
        if (seed.has("banners")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("banners").entrySet()) {
                a.banners.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        }
        if (seed.has("shop_inquiries")) {
            for (JsonElement e : seed.getAsJsonArray("shop_inquiries")) {
                a.shopInquiries.add(e.getAsJsonObject());
            }
        }
    }

    // ---- shop API ----

    /** products?shop_no [&product_no=1,2] [&product_name=text] [&sort&order] &offset &limit */
    static Reply products(Request q, Store s) {
        Area a = area(s);
        int shopNo = q.number("shop_no", 0);
        List<JsonObject> found = new ArrayList<>();
        if (q.has("product_no")) {
            // In the order asked for, each product once.
            for (String no : q.text("product_no").split(",")) {
                JsonObject p = no.trim().isEmpty() ? null : a.products.get(Integer.parseInt(no.trim()));
                if (p != null && inShop(p, shopNo) && !found.contains(p)) {
                    found.add(p);
                }
            }
        } else {
            String name = q.text("product_name").toLowerCase(Locale.ROOT);
            for (JsonObject p : a.products.values()) {
                if (inShop(p, shopNo) && p.get("product_name").getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                    found.add(p);
                }
            }
        }
        return page(q, shopNo, found);
    }

    /** categories/products?shop_no&category_no&sort&order&offset&limit */
    static Reply categoryProducts(Request q, Store s) {
        Area a = area(s);
        int shopNo = q.number("shop_no", 0);
        int categoryNo = q.number("category_no", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : a.products.values()) {
            if (!inShop(p, shopNo)) {
                continue;
            }
            for (JsonElement c : p.getAsJsonArray("categories")) {
                if (c.getAsInt() == categoryNo) {
                    found.add(p);
                    break;
                }
            }
        }
        return page(q, shopNo, found);
    }

    /** mains/products?display_group&shop_no&limit: the group's product numbers in display order. */
    static Reply mainProducts(Request q, Store s) {
        Area a = area(s);
        int shopNo = q.number("shop_no", 0);
        int limit = Math.min(q.number("limit", 10), MAX_LIMIT);
        JsonArray list = new JsonArray();
        for (int no : a.mains.getOrDefault(q.number("display_group", 0), new ArrayList<>())) {
            JsonObject p = a.products.get(no);
            if (p != null && inShop(p, shopNo) && list.size() < limit) {
                list.add(obj("product_no", no, "sequence_no", list.size() + 1));
            }
        }
        return Reply.ok(obj("products", list));
    }

    /** categories?shop_no&offset&limit, in display order. */
    static Reply categories(Request q, Store s) {
        Area a = area(s);
        int offset = Math.max(0, q.number("offset", 0));
        int limit = Math.min(Math.max(1, q.number("limit", MAX_LIMIT)), MAX_LIMIT);
        JsonArray list = new JsonArray();
        for (int i = offset; i < a.categories.size() && list.size() < limit; i++) {
            list.add(a.categories.get(i).deepCopy());
        }
        return Reply.ok(obj("categories", list));
    }

    private static boolean inShop(JsonObject p, int shopNo) {
        return p.getAsJsonObject("prices").has(String.valueOf(shopNo));
    }

    private static Reply page(Request q, int shopNo, List<JsonObject> found) {
        String sort = q.has("sort") ? q.text("sort") : "created_date";
        Comparator<JsonObject> by;
        switch (sort) {
            case "product_name":
            case "created_date":
            case "artist_name":
                by = Comparator.comparing(p -> p.get(sort).getAsString());
                break;
            case "price":
                by = Comparator.comparingDouble(p -> price(p, shopNo)[0]);
                break;
            default:
                return Reply.fail("02", "Unsupported sort: " + sort);
        }
        if ("desc".equalsIgnoreCase(q.text("order"))) {
            by = by.reversed();
        }
        List<JsonObject> sorted = new ArrayList<>(found);
        if (!q.has("product_no")) {
            sorted.sort(by);
        }
        int offset = Math.max(0, q.number("offset", 0));
        int limit = Math.min(Math.max(1, q.number("limit", 10)), MAX_LIMIT);
        JsonArray list = new JsonArray();
        for (int i = offset; i < sorted.size() && list.size() < limit; i++) {
            list.add(forShop(sorted.get(i), shopNo));
        }
        return Reply.ok(obj("products", list));
    }

    /** The product as a shop shows it: its price there, categories and prices of other shops left out. */
    private static JsonObject forShop(JsonObject p, int shopNo) {
        double[] price = price(p, shopNo);
        return obj("product_no", p.get("product_no").getAsInt(),
                "product_name", p.get("product_name").getAsString(),
                "artist_name", p.get("artist_name").getAsString(),
                "created_date", p.get("created_date").getAsString(),
                "price", String.format(Locale.ROOT, "%.2f", price[0]),
                "retail_price", String.format(Locale.ROOT, "%.2f", price[1]),
                "list_image", p.get("list_image").getAsString(),
                "sold_out", p.get("sold_out").getAsString());
    }

    private static double[] price(JsonObject p, int shopNo) {
        JsonArray pair = p.getAsJsonObject("prices").getAsJsonArray(String.valueOf(shopNo));
        return new double[]{pair.get(0).getAsDouble(), pair.get(1).getAsDouble()};
    }

    // ---- content API ----

    /** shop/banner?type=MAIN|MIDDLE: {list: [{banner_no, text, type, front{origin}, external_url}]}. */
    static Reply banners(Request q, Store s) {
        JsonArray list = area(s).banners.get(q.text("type").toUpperCase(Locale.ROOT));
        return Reply.ok(obj("list", list == null ? new JsonArray() : list.deepCopy()));
    }

    /** The swiper's way to an album's shop: logged with the member (if the key is known) and the album. */
    static Reply visitLog(Request q, Store s) {
        Store.Member m = q.has("private") ? s.memberByKey(q.get("private")) : null;
        if (q.has("private") && m == null) {
            return Reply.expired();
        }
        area(s).visits.add(obj("member_no", m == null ? 0 : m.no, "album_no", q.number("album_no", 0), "date", s.now()));
        return Reply.ok(new JsonObject());
    }

    /** The member's inquiries at the shop. */
    static Reply shopInquiries(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        JsonArray list = new JsonArray();
        for (JsonObject inquiry : area(s).shopInquiries) {
            if (m.email.equalsIgnoreCase(inquiry.get("member_email").getAsString())) {
                JsonObject row = inquiry.deepCopy();
                row.remove("member_email");
                list.add(row);
            }
        }
        return Reply.ok(obj("list", list));
    }
}
