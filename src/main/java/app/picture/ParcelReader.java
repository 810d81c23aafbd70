package app.picture;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads the fields of a "safe parcel" (the Play services wire format) under the names the
 * creators use; every member is play-services-basement's SafeParcelReader. The object readers
 * (validateObjectHeader, readObjectEnd, readHeader) give the end position of the object, the
 * end checks (ensureAtEnd, checkEnd, finishHeader) fail when the object was not read exactly.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    public static int validateObjectHeader(Parcel in) {
        return SafeParcelReader.validateObjectHeader(in);
    }

    public static int readObjectEnd(Parcel in) {
        return SafeParcelReader.validateObjectHeader(in);
    }

    public static int readHeader(Parcel in) {
        return SafeParcelReader.validateObjectHeader(in);
    }

    public static void ensureAtEnd(Parcel in, int end) {
        SafeParcelReader.ensureAtEnd(in, end);
    }

    public static void checkEnd(Parcel in, int end) {
        SafeParcelReader.ensureAtEnd(in, end);
    }

    public static void finishHeader(Parcel in, int end) {
        SafeParcelReader.ensureAtEnd(in, end);
    }

    public static void skipUnknownField(Parcel in, int header) {
        SafeParcelReader.skipUnknownField(in, header);
    }

    public static void skipField(Parcel in, int header) {
        SafeParcelReader.skipUnknownField(in, header);
    }

    public static int readSize(Parcel in, int header) {
        return SafeParcelReader.readSize(in, header);
    }

    public static int readFieldSize(Parcel in, int header) {
        return SafeParcelReader.readSize(in, header);
    }

    /** Fails unless the field holding size bytes has the expected size. */
    public static void checkSize(Parcel in, int size, int expected) {
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")", in);
        }
    }

    public static void checkFieldSize(Parcel in, int header, int expected) {
        checkSize(in, SafeParcelReader.readSize(in, header), expected);
    }

    public static int readInt(Parcel in, int header) {
        return SafeParcelReader.readInt(in, header);
    }

    public static long readLong(Parcel in, int header) {
        return SafeParcelReader.readLong(in, header);
    }

    public static float readFloat(Parcel in, int header) {
        return SafeParcelReader.readFloat(in, header);
    }

    public static double readDouble(Parcel in, int header) {
        return SafeParcelReader.readDouble(in, header);
    }

    public static boolean readBoolean(Parcel in, int header) {
        return SafeParcelReader.readBoolean(in, header);
    }

    public static Float readFloatObject(Parcel in, int header) {
        return SafeParcelReader.readFloatObject(in, header);
    }

    public static Integer readIntegerObject(Parcel in, int header) {
        return SafeParcelReader.readIntegerObject(in, header);
    }

    public static String createString(Parcel in, int header) {
        return SafeParcelReader.createString(in, header);
    }

    public static String readString(Parcel in, int header) {
        return SafeParcelReader.createString(in, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(in, header, creator);
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(in, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(in, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(in, header, creator);
    }

    public static <T> T[] createTypedArray(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(in, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(in, header, creator);
    }

    public static IBinder readIBinder(Parcel in, int header) {
        return SafeParcelReader.readIBinder(in, header);
    }

    public static IBinder readBinder(Parcel in, int header) {
        return SafeParcelReader.readIBinder(in, header);
    }

    public static int[] readIntArray(Parcel in, int header) {
        return SafeParcelReader.createIntArray(in, header);
    }

    public static byte[] readByteArray(Parcel in, int header) {
        return SafeParcelReader.createByteArray(in, header);
    }

    public static Bundle readBundle(Parcel in, int header) {
        return SafeParcelReader.createBundle(in, header);
    }
}
