/*
 * Describes a place by name, address, coordinates and a map zoom level, as observable data for
 * binding.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

public final class MapPlace extends BaseObservable {

    public String name;
    public String address;
    public double latitude;
    public double longitude;
    public double zoom;
}
