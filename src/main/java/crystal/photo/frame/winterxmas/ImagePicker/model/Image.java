/*
 * Carries one picked image's id, file name and path between activities as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order, and CREATOR rebuilds
 * instances when a list of them is read back from an Intent.
 */
package crystal.photo.frame.winterxmas.ImagePicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/* An image on the device's storage, as the picker returns it. */
public class Image implements Parcelable {
    private final long id;
    private final String name;
    private final String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /**
     * Reads in the order writeToParcel writes: the long id, then the name, then the path.
     */
    protected Image(Parcel in) {
        this(in.readLong(), in.readString(), in.readString());
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
