package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import android.os.Parcel;
import android.os.Parcelable;


@Entity(tableName = "PlaylistItem")
public final class Product extends BaseObservable implements Parcelable {
    /**
     * Room assigns this id on insert while it is 0. It is never parcelled.
     */
    @PrimaryKey(autoGenerate = true) public int id;
    public int productNo;
    public String productName;
    public int price;
    public String thumbnail;
    public int stock;
    public int maxQuantity;
    public String color;
    public String size;
    public String option;
    public String category;
    public String description;
    public int sortOrder;
    public int unit;
    public String imageUrl;
    public boolean isNew;
    public boolean isSale;
    public boolean isSoldOut;
    public boolean isHidden;
    public String badge;
    public boolean isPrivate;
    public int quantity;
    public String code;
    public boolean selected;
    public boolean checked;

    /**
     * Leaves id at 0 so Room can generate it, and always starts with selected and checked false.
     */
    public Product(int productNo, String productName, int price, String thumbnail, int stock, int maxQuantity, String color, String size, String option, String category, String description, int sortOrder, int unit, String imageUrl, boolean isNew, boolean isSale, boolean isSoldOut, boolean isHidden, String badge, boolean isPrivate, int quantity, String code) {
        this.productNo = productNo;
        this.productName = productName;
        this.price = price;
        this.thumbnail = thumbnail;
        this.stock = stock;
        this.maxQuantity = maxQuantity;
        this.color = color;
        this.size = size;
        this.option = option;
        this.category = category;
        this.description = description;
        this.sortOrder = sortOrder;
        this.unit = unit;
        this.imageUrl = imageUrl;
        this.isNew = isNew;
        this.isSale = isSale;
        this.isSoldOut = isSoldOut;
        this.isHidden = isHidden;
        this.badge = badge;
        this.isPrivate = isPrivate;
        this.quantity = quantity;
        this.code = code;
        this.selected = false;
        this.checked = false;
    }

    /**
     * Room or other code can fill fields one by one from here, with booleans false and strings
     * null.
     */
    public Product() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is productNo, name, price, thumbnail, stock, maxQuantity, the four strings,
        // sortOrder, unit, imageUrl, the four flags, badge, isPrivate, quantity, code, selected
        // and checked. A reader has to decode each "Y" or "N" back into a boolean in this same
        // order.
        dest.writeInt(this.productNo);
        dest.writeString(this.productName);
        dest.writeInt(this.price);
        dest.writeString(this.thumbnail);
        dest.writeInt(this.stock);
        dest.writeInt(this.maxQuantity);
        dest.writeString(this.color);
        dest.writeString(this.size);
        dest.writeString(this.option);
        dest.writeString(this.category);
        dest.writeString(this.description);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.unit);
        dest.writeString(this.imageUrl);
        // A true isNew is written as "Y" and false as "N". The same pattern applies to the other
        // flags below.
        dest.writeString(this.isNew ? "Y" : "N");
        dest.writeString(this.isSale ? "Y" : "N");
        dest.writeString(this.isSoldOut ? "Y" : "N");
        dest.writeString(this.isHidden ? "Y" : "N");
        dest.writeString(this.badge);
        dest.writeString(this.isPrivate ? "Y" : "N");
        dest.writeInt(this.quantity);
        dest.writeString(this.code);
        dest.writeString(this.selected ? "Y" : "N");
        dest.writeString(this.checked ? "Y" : "N");
    }

    public static final Parcelable.Creator<Product> CREATOR = new ModelCreator(21);
}
