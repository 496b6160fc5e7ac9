package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import android.os.Parcel;
import android.os.Parcelable;

import e4.ModelCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Order details sent between screens as a Parcel. The parcel layout must match what
 * ModelCreator(22) reads, including how the options list of maps is laid out.
 */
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

    /**
     * This overload does not take a discount, so discount stays 0. The empty lists made first are
     * replaced right away by the arguments, so a null argument leaves the field null.
     */
    public OrderDetail(int orderId, int quantity, int totalPrice, int point, String orderDate, String paymentMethod, String address, String receiverName, String phone, String memo, String status, String shippingCode, String trackingNo, int state, String couponCode, ArrayList tags, ArrayList options, String cancelReason, boolean isPaid, boolean isCanceled) {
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
        this.tags = tags;
        this.options = options;
        this.cancelReason = cancelReason;
        this.isPaid = isPaid;
        this.isCanceled = isCanceled;
        this.isReturned = false;
    }

    /**
     * This overload takes a discount but no cancelReason, so cancelReason stays null. isReturned
     * always starts out false.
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
    }

    /**
     * Empty constructor for manual filling. Here tags and options stay null, and writeToParcel
     * would then fail on options.size().
     */
    public OrderDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // discount, isPaid, isCanceled, isReturned and cancelReason are not written, so a copy
        // read back from a parcel loses them.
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
        // tags must hold only strings, because they are written as a string list.
        dest.writeStringList(this.tags);
        // Each option map is written as its size followed by its key/value pairs
        dest.writeInt(this.options.size());
        for (Object optionObj : options) {
            // Each element must be a HashMap of strings, or this cast throws. Map iteration order
            // is not fixed, so pairs can come out in any order.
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
