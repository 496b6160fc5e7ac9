/*
 * Carries two kinds of record in one observable, parcelable class: a shop order and a voice card.
 * Both 20-value constructors fill the order fields and then pass the same values to setCard, which
 * lays them out under the card names and then under a second set of alias names. One object
 * therefore holds each value up to three times. writeToParcel writes only the order side.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class OrderDetail extends BaseObservable implements Parcelable {
    public int orderId;
    public int quantity;
    public int totalPrice;
    public int discount;
    public int point;
    public String orderDate;
    public String paymentMethod;
    public String address;
    public String receiverName;
    public String phone;
    public String memo;
    public String status;
    public String shippingCode;
    public String trackingNo;
    public int state;
    public String couponCode;
    public ArrayList tags;
    public ArrayList options;
    public boolean isPaid;
    public boolean isCanceled;
    public boolean isReturned;
    public String cancelReason;

    /*
     * The same class carries a voice card (smart photo card): the card parsers build it with the two
     * 20-value constructors, whose values the voice screens read under these names.
     */
    public int id;
    /**
     * Every card field from here down is filled positionally by setCard from the order arguments.
     * A change to either constructor's parameter order moves values between unrelated fields.
     */
    public int albumNo;
    public int number;
    public int artistNo;
    public int trackNo;
    public String type;
    public String typeText;
    public String artistName;
    public String groupName;
    public String releaseDate;
    public String imageUrl;
    public String thumbnailUrl;
    public String backImageUrl;
    public String language;
    public int length;
    public String fileUrl;
    public ArrayList languages;
    public ArrayList translations;
    /**
     * The second constructor never assigns this field, so single cards keep "" while list cards
     * take cancelReason.
     */
    public String openDate = "";
    public boolean isCollect;
    public boolean downloadable;
    public boolean selected;
    /* The same values under the names other voice screens read them. */
    public String title;
    public String description;
    public String coverUrl;
    public String defaultLanguage;
    /**
     * Follows the same rule as openDate: "" for single cards and cancelReason for list cards.
     */
    public String expireDate = "";
    public boolean isOpen;
    public boolean isActive;

    /**
     * Traced as a list card: orderId becomes the card id, quantity becomes albumNo, totalPrice
     * becomes number, and point becomes trackNo. The eleven strings from orderDate to couponCode
     * become type through fileUrl, with state becoming length in between. tags and options become
     * languages and translations, and isPaid and isCanceled become isCollect and downloadable.
     * discount and artistNo stay 0.
     */
    public OrderDetail(int orderId, int quantity, int totalPrice, int point, String orderDate, String paymentMethod, String address, String receiverName, String phone, String memo, String status, String shippingCode, String trackingNo, int state, String couponCode, ArrayList tags, ArrayList options, String cancelReason, boolean isPaid, boolean isCanceled) {
        // The parameters overwrite these fresh lists just below, so the fields end up holding the
        // caller's own lists, or null if null was passed.
        this.tags = new ArrayList<>();
        this.options = new ArrayList<>();
        this.orderId = orderId;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
        this.point = point;
        this.orderDate = orderDate;
        this.paymentMethod = paymentMethod;
        this.address = address;
        this.receiverName = receiverName;
        this.phone = phone;
        this.memo = memo;
        this.status = status;
        this.shippingCode = shippingCode;
        this.trackingNo = trackingNo;
        this.state = state;
        this.couponCode = couponCode;
        // setCard stores the same list objects as languages and translations, so tags and
        // languages are one list, and a change through either name shows in both.
        this.tags = tags;
        this.options = options;
        this.cancelReason = cancelReason;
        this.isPaid = isPaid;
        this.isCanceled = isCanceled;
        this.isReturned = false;
        // A card of a voice book list: card no, voice album no, number on the card, track no,
        // type, type text, artist, group, release date, front, thumbnail, back, lyric language,
        // length, file, lyric languages, lyric texts, opening date, collected, download permitted.
        setCard(orderId, quantity, totalPrice, point, orderDate, paymentMethod, address, receiverName, phone, memo, status, shippingCode, trackingNo, state, couponCode, tags, options, isPaid, isCanceled);
        // One argument fills both dates, so a list card's open and expiry dates are always equal.
        this.openDate = cancelReason;
        this.expireDate = cancelReason;
    }

    /**
     * The same trace as the first constructor, except that the fourth argument, discount, goes to
     * artistNo and point still becomes trackNo. The parameter named cancelReason is absent here.
     */
    public OrderDetail(int orderId, int quantity, int totalPrice, int discount, int point, String orderDate, String paymentMethod, String address, String receiverName, String phone, String memo, String status, String shippingCode, String trackingNo, int state, String couponCode, ArrayList tags, ArrayList options, boolean isPaid, boolean isCanceled) {
        this.tags = new ArrayList<>();
        this.options = new ArrayList<>();
        this.orderId = orderId;
        this.quantity = quantity;
        this.totalPrice = totalPrice;
        this.discount = discount;
        this.point = point;
        this.orderDate = orderDate;
        this.paymentMethod = paymentMethod;
        this.address = address;
        this.receiverName = receiverName;
        this.phone = phone;
        this.memo = memo;
        this.status = status;
        this.shippingCode = shippingCode;
        this.trackingNo = trackingNo;
        this.state = state;
        this.couponCode = couponCode;
        this.tags = tags;
        this.options = options;
        this.isPaid = isPaid;
        this.isCanceled = isCanceled;
        this.isReturned = false;
        // A single card (and the samples of the voice home): as above, with the card's artist no
        // after the number on the card, and no opening date.
        setCard(orderId, quantity, totalPrice, point, orderDate, paymentMethod, address, receiverName, phone, memo, status, shippingCode, trackingNo, state, couponCode, tags, options, isPaid, isCanceled);
        // Stored twice: discount keeps the same value as an order field.
        this.artistNo = discount;
    }

    /**
     * The parameters arrive in the constructors' order. For example, the fifth order argument,
     * orderDate, becomes type, and the seventh, address, becomes artistName.
     */
    private void setCard(int cardNo, int albumNo, int number, int trackNo, String type, String typeText, String artistName, String groupName, String releaseDate, String imageUrl, String thumbnailUrl, String backImageUrl, String language, int length, String fileUrl, ArrayList languages, ArrayList translations, boolean isCollect, boolean downloadable) {
        this.id = cardNo;
        this.albumNo = albumNo;
        this.number = number;
        this.trackNo = trackNo;
        this.type = type;
        this.typeText = typeText;
        this.artistName = artistName;
        this.groupName = groupName;
        this.releaseDate = releaseDate;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.backImageUrl = backImageUrl;
        this.language = language;
        this.length = length;
        this.fileUrl = fileUrl;
        this.languages = languages;
        this.translations = translations;
        this.isCollect = isCollect;
        this.downloadable = downloadable;
        // A card's title is its type text, its second line the group; open = collected (see openDate).
        this.title = typeText;
        this.description = groupName;
        this.coverUrl = thumbnailUrl;
        this.defaultLanguage = language;
        this.isOpen = isCollect;
        this.isActive = isCollect;
    }

    /**
     * Leaves tags, options and the other lists null and openDate and expireDate as "".
     */
    public OrderDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes orderId, quantity, totalPrice, point, the order strings, state, couponCode, tags
        // and options. discount, the four status flags, cancelReason and every card field are not
        // written.
        dest.writeInt(this.orderId);
        dest.writeInt(this.quantity);
        dest.writeInt(this.totalPrice);
        dest.writeInt(this.point);
        dest.writeString(this.orderDate);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.address);
        dest.writeString(this.receiverName);
        dest.writeString(this.phone);
        dest.writeString(this.memo);
        dest.writeString(this.status);
        dest.writeString(this.shippingCode);
        dest.writeString(this.trackingNo);
        dest.writeInt(this.state);
        dest.writeString(this.couponCode);
        dest.writeStringList(this.tags);
        // Each option map is written as its size followed by its key/value pairs
        dest.writeInt(this.options.size());
        for (Object optionObj : options) {
            // Each option element must be a HashMap of strings, or this cast throws
            // ClassCastException.
            HashMap<String, String> option = (HashMap<String, String>) optionObj;
            dest.writeInt(option.size());
            for(Map.Entry<String, String> entry : option.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    public static final Parcelable.Creator<OrderDetail> CREATOR = new ModelCreator(22);
}
