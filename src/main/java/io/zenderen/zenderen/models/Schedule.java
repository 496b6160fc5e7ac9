package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

/**
 * A schedule entry. Its dates are kept as strings exactly as received, with no parsing.
 */
public final class Schedule extends BaseObservable {

    public int id;
    public String startDate;
    public String endDate;
    public String title;
    public String description;
    public String location;
    public int sortOrder;
    public int status;
    /* What the schedule row opens: "url" a web page (url), "demo" a demo album (demoId, demoIndex). */
    public String linkType = "";
    public String url = "";
    public int demoId;
    public int demoIndex;
}
