package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

/**
 * Concert data. The full constructor starts sections as an empty list, but the no-arg one leaves
 * it null.
 */
public final class Concert extends BaseObservable {
    public int id;
    public String title;
    public String date;
    public String venue;
    public String posterUrl;
    public int capacity;
    public int ticketCount;
    public ArrayList sections;

    public Concert(int id, String title, String date, String venue, int ticketCount, int capacity) {
        this.sections = new ArrayList<>();
        this.id = id;
        this.title = title;
        this.date = date;
        this.venue = venue;
        this.ticketCount = ticketCount;
        this.capacity = capacity;
    }

    public Concert() {
    }
}
