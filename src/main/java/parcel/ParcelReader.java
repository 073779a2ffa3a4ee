package parcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads what ParcelWriter wrote. A field's header is its id; the field's length follows it and is
 * read by whichever call takes or skips the field.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /**
     * Reads the object's header and returns the position where its fields end.
     */
    public static int validateHeader(Parcel parcel) {
        if (parcel.readInt() != ParcelWriter.HEADER) {
            throw new BadParcelableException("Expected object header at " + (parcel.dataPosition() - 4));
        }
        int length = readLength(parcel);
        return parcel.dataPosition() + length;
    }

    public static int readFieldHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header;
    }

    public static void skipField(Parcel parcel, int header) {
        int length = readLength(parcel);
        parcel.setDataPosition(parcel.dataPosition() + length);
    }

    public static int readInt(Parcel parcel, int header) {
        int length = readLength(parcel);
        if (length != 4) {
            throw new BadParcelableException("Field " + header + " holds " + length + " bytes, not an int");
        }
        return parcel.readInt();
    }

    public static String readString(Parcel parcel, int header) {
        return read(parcel, Parcel::readString);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return read(parcel, Parcel::createStringArrayList);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, creator::createFromParcel);
    }

    /**
     * A read that stopped short of or ran past the header's end means the fields don't match it.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Fields end at " + parcel.dataPosition() + ", header says " + end);
        }
    }

    /**
     * An empty field reads as null; the position moves to the field's end whatever the value read.
     */
    private static <T> T read(Parcel parcel, Function<Parcel, T> value) {
        int length = readLength(parcel);
        if (length == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T result = value.apply(parcel);
        parcel.setDataPosition(start + length);
        return result;
    }

    private static int readLength(Parcel parcel) {
        int length = parcel.readInt();
        if (length < 0 || parcel.dataPosition() + length > parcel.dataSize()) {
            throw new BadParcelableException("Length " + length + " runs past the parcel's end");
        }
        return length;
    }
}
