/*
 * Carries an alias, a picture URL and an identity provider, decoded from JSON by Moshi and passed
 * between Android components as a Parcelable. equals and hashCode use the same three nullable
 * strings, so equal objects share a hash code. writeToParcel and the Parcel constructor handle the
 * fields in the same order, which a round trip needs to restore them.
 */
package cz.o2.smartbox.entity.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class MasterEnhancedEntity implements Parcelable {

    @Json(name = "alias")
    private String alias;

    @Json(name = "picture_url")
    private String pictureUrl;

    @Json(name = "identity_provider")
    private String identityProvider;

    /**
     * Kept public because declaring the protected Parcel constructor removes the implicit default
     * constructor.
     */
    public MasterEnhancedEntity() {
        // Default constructor
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if ((object == null) || (MasterEnhancedEntity.class != object.getClass())) {
            return false;
        }
        final MasterEnhancedEntity other = (MasterEnhancedEntity) object;
        // Each clause treats two nulls as equal and null against a non-null value as unequal, e.g.
        // alias null vs null passes, null vs "x" fails.
        return !((alias != null) ? !alias.equals(other.alias) : (other.alias != null)) &&
                !((pictureUrl != null) ? !pictureUrl.equals(other.pictureUrl) : (other.pictureUrl != null)) &&
                !((identityProvider != null) ? !identityProvider.equals(other.identityProvider) : (other.identityProvider != null));
    }

    public String getAlias() {
        return alias;
    }

    public String getIdentityProvider() {
        return identityProvider;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with the 31 multiplier, using 0 for null; with only alias set
        // the result is alias.hashCode() * 961.
        int result = (alias != null ? alias.hashCode() : 0);
        result = 31 * result + (pictureUrl != null ? pictureUrl.hashCode() : 0);
        result = 31 * result + (identityProvider != null ? identityProvider.hashCode() : 0);
        return result;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setIdentityProvider(String identityProvider) {
        this.identityProvider = identityProvider;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    //region Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor: alias, pictureUrl,
        // identityProvider.
        dest.writeString(this.alias);
        dest.writeString(this.pictureUrl);
        dest.writeString(this.identityProvider);
    }

    protected MasterEnhancedEntity(Parcel in) {
        this.alias = in.readString();
        this.pictureUrl = in.readString();
        this.identityProvider = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<MasterEnhancedEntity> CREATOR = new Parcelable.Creator<MasterEnhancedEntity>() {
        @Override
        public MasterEnhancedEntity createFromParcel(Parcel source) {
            return new MasterEnhancedEntity(source);
        }

        @Override
        public MasterEnhancedEntity[] newArray(int size) {
            return new MasterEnhancedEntity[size];
        }
    };
    //endregion
}
