package parcel;

import android.os.Parcel;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Writes an object as one header (a marker and the byte length of what follows) and then its
 * fields, each as its id, its byte length and its value, so a reader can take fields in any order
 * and skip the ids it doesn't know. A null value is left out unless writeNull asks for an empty
 * field.
 */
public final class ParcelWriter {

    static final int HEADER = 0x00504c46;

    private ParcelWriter() {
    }

    /**
     * Returns the position where the fields start, for finishHeader.
     */
    public static int beginHeader(Parcel parcel) {
        parcel.writeInt(HEADER);
        return beginLength(parcel);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishLength(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        write(parcel, id, value, true, Parcel::writeInt);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        write(parcel, id, value, writeNull, Parcel::writeString);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        write(parcel, id, value, writeNull, Parcel::writeStringList);
    }

    public static void writeParcelable(Parcel parcel, int id, android.os.Parcelable value, int flags,
            boolean writeNull) {
        write(parcel, id, value, writeNull, (p, v) -> v.writeToParcel(p, flags));
    }

    private static <T> void write(Parcel parcel, int id, T value, boolean writeNull,
            BiConsumer<Parcel, T> writer) {
        if (value == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int start = beginLength(parcel);
        if (value != null) {
            writer.accept(parcel, value);
        }
        finishLength(parcel, start);
    }

    private static int beginLength(Parcel parcel) {
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishLength(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
