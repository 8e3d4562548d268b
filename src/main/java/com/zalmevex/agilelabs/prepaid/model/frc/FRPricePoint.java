/*
 * One entry of a price list: price, description and type are read from JSON, and title and
 * itemType are set locally to mark header rows for the list adapter. As a Parcelable it writes
 * price, desc, type, title and itemType in that order, and the Parcel constructor reads them back
 * in that same order. The Context is not parcelled, so getLabel and getPriceWithRupee need
 * setContext after an instance is rebuilt. getLabel builds the styled text that
 * ClickToSelectEditText displays.
 */
package com.zalmevex.agilelabs.prepaid.model.frc;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.style.StyleSpan;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.utils.RoundedBackgroundSpan;
import com.zalmevex.agilelabs.prepaid.utils.Spanny;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.StringEscapeUtils;

public class FRPricePoint implements Parcelable, ClickToSelectEditText.Listable {

    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("type")
    private String type;
    private String title;
    private int itemType;
    /**
     * Transient, so neither Gson nor the parcel code carries it; it must be set again on each new
     * instance.
     */
    private transient Context context;

    public static final Creator<FRPricePoint> CREATOR = new Creator<FRPricePoint>() {
        @Override
        public FRPricePoint createFromParcel(Parcel source) {
            return new FRPricePoint(source);
        }

        @Override
        public FRPricePoint[] newArray(int size) {
            return new FRPricePoint[size];
        }
    };

    public FRPricePoint() {

    }

    @Override
    public CharSequence getLabel() {
        // Builds the label as the bold rupee price, " - ", and then the unescaped description
        // padded with spaces inside a rounded-background span. Without a context the price part is
        // empty.
        return new Spanny(getPriceWithRupee(), new StyleSpan(Typeface.BOLD))
                .append(" - ")
                .append(" " + StringEscapeUtils.unescapeJava(getDesc()) + " ", new RoundedBackgroundSpan(getContext()));
    }

    public String getPriceWithRupee() {
        // Returns "" rather than the bare price when no context is set.
        return context != null ? context.getString(R.string.btr_rupee_symbol) + price : "";
    }

    @Override
    public String toString() {
        // Uses the rupee sign directly and needs no context: a price of "199" gives "₹ 199", and a
        // null price gives "".
        return price == null ? "" : "\u20b9 " + price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The write order must match the reads in the Parcel constructor, or the fields come back
        // shifted.
        dest.writeString(price);
        dest.writeString(desc);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeInt(itemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used for header rows: price, desc and type stay null and only title and itemType are set.
     */
    public FRPricePoint(String title, int itemType) {
        this.title = title;
        this.itemType = itemType;
    }

    public FRPricePoint(Parcel source) {
        this.price = source.readString();
        this.desc = source.readString();
        this.type = source.readString();
        this.title = source.readString();
        this.itemType = source.readInt();
    }

    public Context getContext() {
        return context;
    }

    public String getDesc() {
        return desc;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
