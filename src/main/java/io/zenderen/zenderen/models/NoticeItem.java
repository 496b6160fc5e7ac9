package io.zenderen.zenderen.models;

/**
 * Notice data with text fields and an int level.
 */
public final class NoticeItem extends Z.a_2 {
    public String label;
    public String hint;
    public int level;
    public String detail;
    public String code;
}
