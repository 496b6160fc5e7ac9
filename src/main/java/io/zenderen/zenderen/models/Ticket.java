/*
 * Models a Room entity for the PushMessage table, keyed by ticketId alone. Every field is fixed at
 * construction except isAvailable and memo, which stay mutable. Two tickets count as equal
 * whenever their ids match, whatever their other fields hold.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;
import androidx.room.Entity;

@Entity(tableName = "PushMessage", primaryKeys = {"ticketId"})
public final class Ticket extends BaseObservable {

    public final int ticketId;
    public final int quantity;
    public final String title;
    public final String date;
    public final String venue;
    public final int price;
    public final int stock;
    public final String category;
    public boolean isAvailable;
    public final String code;
    public final int status;
    public final String imageUrl;
    public final String description;
    public String memo;

    // Always starts with isAvailable true. memo is not a parameter and starts null.
    public Ticket(int ticketId, int quantity, String title, String date, String venue, int price, int stock, String category, String code, int status, String imageUrl, String description) {
        this.ticketId = ticketId;
        this.quantity = quantity;
        this.title = title;
        this.date = date;
        this.venue = venue;
        this.price = price;
        this.stock = stock;
        this.category = category;
        this.isAvailable = true;
        this.code = code;
        this.status = status;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        // Casts without a check, so comparing with an object of another class throws
        // ClassCastException rather than returning false.
        int id = ((Ticket) obj).ticketId;
        return this.ticketId == id;
    }
}
