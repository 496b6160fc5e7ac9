package functions;

import app.zenderen.support.AlbumRepository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 11: the product numbers a main display group lists, in display order, comma-separated
 * ("7,3,12"; empty when the group is empty).
 */
public final class IndexedFunction implements Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        StringBuilder productNos = new StringBuilder();
        for (JsonElement product : AlbumRepository.listOf((JsonObject) value, "products")) {
            if (productNos.length() > 0) {
                productNos.append(',');
            }
            productNos.append(product.getAsJsonObject().get("product_no").getAsInt());
        }
        return productNos.toString();
    }
}
