/*
 * Groups what a booking screen needs, built from either a product with a start time and three
 * permission flags, or an order detail with a code and a count. Each constructor leaves the other
 * source's fields at null or 0.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

public final class Reservation extends BaseObservable {

    public Product product;
    public OrderDetail orderDetail;
    public final long startTime;
    public final boolean refundable;
    public final boolean changeable;
    public final boolean cancelable;
    public String code;
    public int count;

    /**
     * orderDetail and code stay null and count stays 0.
     */
    public Reservation(Product product, long startTime, boolean refundable, boolean changeable, boolean cancelable) {
        this.product = product;
        this.startTime = startTime;
        this.refundable = refundable;
        this.changeable = changeable;
        this.cancelable = cancelable;
    }

    /**
     * Permission flags are fixed on creation: startTime is 0 and refund, change and cancel are all
     * allowed. product stays null.
     */
    public Reservation(OrderDetail orderDetail, String code, int count) {
        this.orderDetail = orderDetail;
        this.code = code;
        this.count = count;
        this.startTime = 0;
        this.refundable = true;
        this.changeable = true;
        this.cancelable = true;
    }
}
