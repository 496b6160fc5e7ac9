package io.zenderen.zenderen.models;

/**
 * Plain settings row; it does not extend BaseObservable, unlike most models here.
 */
public final class SettingItem {
    public String label;
    public String value;
    public int count;
    public boolean active;
    public boolean hidden;
}
