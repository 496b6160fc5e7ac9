package app.ui.adapter;

/**
 * A row of the shop search list: a category's name (text, also categoryName) and number, and, on
 * the first row of each initial, that initial as the group's heading (detail, shown when
 * showDetail).
 */
public final class ShopSearchItem {
    public final String text;
    public final int categoryNo;
    public final boolean showDetail;
    public final String detail;
    public final String categoryName;

    public ShopSearchItem(String text, int categoryNo, boolean showDetail, String detail) {
        this.text = text;
        this.categoryNo = categoryNo;
        this.showDetail = showDetail;
        this.detail = detail;
        this.categoryName = text;
    }
}
