/*
 * Represents a sticker with a default title, Czech, Slovak and English titles, three image URLs
 * and a buy URL. It travels between Android components as a Parcelable and takes part in list
 * diffing through DiffItem, where item and content checks both reduce to the hash of all eight
 * fields. getLocalizedTitle picks a title from the device's default locale.
 */
package cz.o2.smartbox.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

import cz.o2.smartbox.adapter.DiffItem;

import java.util.Locale;
import java.util.Objects;

public class StickerEntity implements DiffItem, Parcelable {

    private String title;

    private String titleCZ;

    private String titleSK;

    private String titleEN;

    private String skinImageURL;

    private String frontImageURL;

    private String sideImageURL;

    private String buyURL;

    /**
     * Needed because the protected Parcel constructor removes the implicit default constructor.
     */
    public StickerEntity(){

    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || (StickerEntity.class != object.getClass())) {
            return false;
        }
        final StickerEntity other = (StickerEntity) object;
        // Objects.equals treats two nulls as equal, so two instances with every field unset are
        // equal.
        return Objects.equals(title, other.title) &&
                Objects.equals(titleCZ, other.titleCZ) &&
                Objects.equals(titleSK, other.titleSK) &&
                Objects.equals(titleEN, other.titleEN) &&
                Objects.equals(skinImageURL, other.skinImageURL) &&
                Objects.equals(frontImageURL, other.frontImageURL) &&
                Objects.equals(sideImageURL, other.sideImageURL) &&
                Objects.equals(buyURL, other.buyURL);
    }

    public String getBuyURL() {
        return buyURL;
    }

    public String getFrontImageURL() {
        return frontImageURL;
    }

    public String getLocalizedTitle(){
        // Matches only the bare language code: "cs" gives titleCZ, "sk" titleSK, "en" titleEN, and
        // any other, e.g. "de", falls back to title; the chosen field may be null even when
        // another title is set.
        switch (Locale.getDefault().getLanguage()){
            case "cs":
                return titleCZ;

            case "en":
                return titleEN;

            case "sk":
                return titleSK;

            default:
                return title;
        }
    }

    public String getSideImageURL() {
        return sideImageURL;
    }

    public String getSkinImageURL() {
        return skinImageURL;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleCZ() {
        return titleCZ;
    }

    public String getTitleEN() {
        return titleEN;
    }

    public String getTitleSK() {
        return titleSK;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls and covers the same eight fields that equals compares.
        return Objects.hash(title, titleCZ, titleSK, titleEN, skinImageURL, frontImageURL, sideImageURL, buyURL);
    }

    @Override
    public boolean isContentSame(DiffItem item) {
        // Content sameness is the same test as item sameness, so a change in any field makes two
        // stickers count as different items.
        return isItemSame(item);
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        if (this == item) {
            return true;
        }
        if (item == null || (StickerEntity.class != item.getClass())) {
            return false;
        }
        // Decided by hashCode over all eight fields, e.g. changing only buyURL makes the items
        // differ.
        return hashCode() == item.hashCode();
    }

    public void setBuyURL(String buyURL) {
        this.buyURL = buyURL;
    }

    public void setFrontImageURL(String frontImageURL) {
        this.frontImageURL = frontImageURL;
    }

    public void setSideImageURL(String sideImageURL) {
        this.sideImageURL = sideImageURL;
    }

    public void setSkinImageURL(String skinImageURL) {
        this.skinImageURL = skinImageURL;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleCZ(String titleCZ) {
        this.titleCZ = titleCZ;
    }

    public void setTitleEN(String titleEN) {
        this.titleEN = titleEN;
    }

    public void setTitleSK(String titleSK) {
        this.titleSK = titleSK;
    }

    //region Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor; adding a field in only one place
        // shifts every later value.
        dest.writeString(this.title);
        dest.writeString(this.titleCZ);
        dest.writeString(this.titleSK);
        dest.writeString(this.titleEN);
        dest.writeString(this.skinImageURL);
        dest.writeString(this.frontImageURL);
        dest.writeString(this.sideImageURL);
        dest.writeString(this.buyURL);
    }

    protected StickerEntity(Parcel in) {
        this.title = in.readString();
        this.titleCZ = in.readString();
        this.titleSK = in.readString();
        this.titleEN = in.readString();
        this.skinImageURL = in.readString();
        this.frontImageURL = in.readString();
        this.sideImageURL = in.readString();
        this.buyURL = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<StickerEntity> CREATOR = new Creator<StickerEntity>() {
        @Override
        public StickerEntity createFromParcel(Parcel source) {
            return new StickerEntity(source);
        }

        @Override
        public StickerEntity[] newArray(int size) {
            return new StickerEntity[size];
        }
    };
    //endregion
}
