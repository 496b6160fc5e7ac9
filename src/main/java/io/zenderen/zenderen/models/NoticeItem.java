/*
 * Holds the text fields and numeric level of one notice for data binding.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

public final class NoticeItem extends BaseObservable {
    public String label;
    public String hint;
    public int level;
    public String detail;
    public String code;
}
