package androidx.databinding;

import android.database.CursorWindow;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.TypedDelegate;

import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureStyle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;

import app.picture.ParcelReader;

public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        MediaDescriptionCompat mediaDescriptionCompat;
        switch (this.type) {
            case 0:
                Parcelable readParcelable = parcel.readParcelable(TypedParcelCreator.class.getClassLoader());
                ObservableParcelable observableParcelable = new ObservableParcelable<>();
                observableParcelable.mValue = readParcelable;
                return observableParcelable;
            case 1:
                return new MdtaMetadataEntry(parcel);
            case 2:
                return new SmtaMetadataEntry(parcel);
            case 3:
                MediaDescription createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (createFromParcel != null) {
                    Uri uri = null;
                    String mediaId = createFromParcel.getMediaId();
                    CharSequence title = createFromParcel.getTitle();
                    CharSequence subtitle = createFromParcel.getSubtitle();
                    CharSequence description = createFromParcel.getDescription();
                    Bitmap iconBitmap = createFromParcel.getIconBitmap();
                    Uri iconUri = createFromParcel.getIconUri();
                    Bundle extras = createFromParcel.getExtras();
                    if (extras != null) {
                        extras = TypedDelegate.safeUnparcel(extras);
                    }
                    if (extras != null) {
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    if (uri != null) {
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    if (uri == null) {
                        uri = createFromParcel.getMediaUri();
                    }
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                    mediaDescriptionCompat.mDescriptionFramework = createFromParcel;
                } else {
                    mediaDescriptionCompat = null;
                }
                return mediaDescriptionCompat;
            case 4:
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 5:
                byte readByte = parcel.readByte();
                ObservableByte observableByte = new ObservableByte();
                observableByte.mValue = readByte;
                return observableByte;
            case 6:
                double readDouble = parcel.readDouble();
                ObservableDouble observableDouble = new ObservableDouble();
                observableDouble.mValue = readDouble;
                return observableDouble;
            case 7:
                int readInt = parcel.readInt();
                ObservableInt observableInt = new ObservableInt();
                observableInt.mValue = readInt;
                return observableInt;
            case 8:
                short readInt2 = (short) parcel.readInt();
                ObservableShort observableShort = new ObservableShort();
                observableShort.mValue = readInt2;
                return observableShort;
            case 9:
                return new PrivateCommand(parcel);
            case 10:
                return new SpliceNullCommand();
            case 11:
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 12:
                int readHeader = ParcelReader.readHeader(parcel);
                CursorWindow[] cursorWindowArr = null;
                String[] strArr = null;
                Bundle bundle = null;
                int i = 0;
                int i2 = 0;
                while (parcel.dataPosition() < readHeader) {
                    int readInt3 = parcel.readInt();
                    switch ((char) readInt3) {
                        case '\u0001':
                            int readFieldSize = ParcelReader.readFieldSize(parcel, readInt3);
                            int dataPosition = parcel.dataPosition();
                            if (readFieldSize != 0) {
                                strArr = parcel.createStringArray();
                                parcel.setDataPosition(dataPosition + readFieldSize);
                                break;
                            } else {
                                strArr = null;
                                break;
                            }
                        case '\u0002':
                            cursorWindowArr = (CursorWindow[]) ParcelReader.readTypedArray(parcel, readInt3, CursorWindow.CREATOR);
                            break;
                        case '\u0003':
                            i = ParcelReader.readInt(parcel, readInt3);
                            break;
                        case '\u0004':
                            bundle = ParcelReader.readBundle(parcel, readInt3);
                            break;
                        case '\u03e8':
                            i2 = ParcelReader.readInt(parcel, readInt3);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt3);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader);
                DataHolder dataHolder = new DataHolder(i2, strArr, cursorWindowArr, i, bundle);
                dataHolder.columnBundle = new Bundle();
                int i3 = 0;
                while (true) {
                    String[] strArr2 = dataHolder.columns;
                    if (i3 >= strArr2.length) {
                        break;
                    }
                    dataHolder.columnBundle.putInt(strArr2[i3], i3);
                    i3++;
                }
                dataHolder.windowRowOffsets = new int[dataHolder.windows.length];
                int i4 = 0;
                for (int i5 = 0; i5 < dataHolder.windows.length; i5++) {
                    dataHolder.windowRowOffsets[i5] = i4;
                    i4 += dataHolder.windows[i5].getNumRows() - (i4 - dataHolder.windows[i5].getStartPosition());
                }
                return dataHolder;
            case 13:
                int readHeader2 = ParcelReader.readHeader(parcel);
                float f = 0.0f;
                float f2 = 0.0f;
                while (parcel.dataPosition() < readHeader2) {
                    int readInt4 = parcel.readInt();
                    char c = (char) readInt4;
                    if (c == 2) {
                        f = ParcelReader.readFloat(parcel, readInt4);
                    } else if (c != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt4);
                    } else {
                        f2 = ParcelReader.readFloat(parcel, readInt4);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader2);
                return new StreetViewPanoramaOrientation(f, f2);
            case 14:
                int readHeader3 = ParcelReader.readHeader(parcel);
                int i6 = 0;
                int i7 = 0;
                float f3 = 0.0f;
                StampStyle stampStyle = null;
                boolean z = false;
                while (parcel.dataPosition() < readHeader3) {
                    int readInt5 = parcel.readInt();
                    char c2 = (char) readInt5;
                    if (c2 == 2) {
                        f3 = ParcelReader.readFloat(parcel, readInt5);
                    } else if (c2 == 3) {
                        i6 = ParcelReader.readInt(parcel, readInt5);
                    } else if (c2 == 4) {
                        i7 = ParcelReader.readInt(parcel, readInt5);
                    } else if (c2 == 5) {
                        z = ParcelReader.readBoolean(parcel, readInt5);
                    } else if (c2 != 6) {
                        ParcelReader.skipUnknownField(parcel, readInt5);
                    } else {
                        stampStyle = (StampStyle) ParcelReader.readParcelable(parcel, readInt5, StampStyle.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader3);
                return new StrokeStyle(f3, i6, i7, z, stampStyle);
            case 15:
                int readHeader4 = ParcelReader.readHeader(parcel);
                byte[] bArr = null;
                int i8 = 0;
                int i9 = 0;
                while (parcel.dataPosition() < readHeader4) {
                    int readInt6 = parcel.readInt();
                    char c3 = (char) readInt6;
                    if (c3 == 2) {
                        i8 = ParcelReader.readInt(parcel, readInt6);
                    } else if (c3 == 3) {
                        i9 = ParcelReader.readInt(parcel, readInt6);
                    } else if (c3 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt6);
                    } else {
                        bArr = ParcelReader.readByteArray(parcel, readInt6);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader4);
                return new Tile(i8, i9, bArr);
            case 16:
                int readHeader5 = ParcelReader.readHeader(parcel);
                LatLngBounds latLngBounds = null;
                LatLng latLng = null;
                LatLng latLng2 = null;
                LatLng latLng3 = null;
                LatLng latLng4 = null;
                while (parcel.dataPosition() < readHeader5) {
                    int readInt7 = parcel.readInt();
                    char c4 = (char) readInt7;
                    if (c4 == 2) {
                        latLng4 = (LatLng) ParcelReader.readParcelable(parcel, readInt7, LatLng.CREATOR);
                    } else if (c4 == 3) {
                        latLng3 = (LatLng) ParcelReader.readParcelable(parcel, readInt7, LatLng.CREATOR);
                    } else if (c4 == 4) {
                        latLng2 = (LatLng) ParcelReader.readParcelable(parcel, readInt7, LatLng.CREATOR);
                    } else if (c4 == 5) {
                        latLng = (LatLng) ParcelReader.readParcelable(parcel, readInt7, LatLng.CREATOR);
                    } else if (c4 != 6) {
                        ParcelReader.skipUnknownField(parcel, readInt7);
                    } else {
                        latLngBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, readInt7, LatLngBounds.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader5);
                return new VisibleRegion(latLng4, latLng3, latLng2, latLng, latLngBounds);
            case 17:
                int readHeader6 = ParcelReader.readHeader(parcel);
                LatLng latLng5 = null;
                int i10 = 0;
                int i11 = 0;
                boolean z2 = false;
                boolean z3 = false;
                double d = 0.0d;
                float f4 = 0.0f;
                float f5 = 0.0f;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < readHeader6) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case '\u0002':
                            latLng5 = (LatLng) ParcelReader.readParcelable(parcel, readInt8, LatLng.CREATOR);
                            break;
                        case '\u0003':
                            d = ParcelReader.readDouble(parcel, readInt8);
                            break;
                        case '\u0004':
                            f4 = ParcelReader.readFloat(parcel, readInt8);
                            break;
                        case '\u0005':
                            i10 = ParcelReader.readInt(parcel, readInt8);
                            break;
                        case '\u0006':
                            i11 = ParcelReader.readInt(parcel, readInt8);
                            break;
                        case '\u0007':
                            f5 = ParcelReader.readFloat(parcel, readInt8);
                            break;
                        case '\b':
                            z2 = ParcelReader.readBoolean(parcel, readInt8);
                            break;
                        case '\t':
                            z3 = ParcelReader.readBoolean(parcel, readInt8);
                            break;
                        case '\n':
                            arrayList = ParcelReader.readTypedList(parcel, readInt8, PatternItem.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt8);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader6);
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.center = latLng5;
                circleOptions.radius = d;
                circleOptions.strokeWidth = f4;
                circleOptions.strokeColor = i10;
                circleOptions.fillColor = i11;
                circleOptions.zIndex = f5;
                circleOptions.visible = z2;
                circleOptions.clickable = z3;
                circleOptions.strokePattern = arrayList;
                return circleOptions;
            case 18:
                int readHeader7 = ParcelReader.readHeader(parcel);
                Integer num = null;
                Integer num2 = null;
                Float f6 = null;
                Float f7 = null;
                while (parcel.dataPosition() < readHeader7) {
                    int readInt9 = parcel.readInt();
                    char c5 = (char) readInt9;
                    if (c5 == 1) {
                        num = ParcelReader.readIntegerObject(parcel, readInt9);
                    } else if (c5 == 2) {
                        num2 = ParcelReader.readIntegerObject(parcel, readInt9);
                    } else if (c5 == 3) {
                        f6 = ParcelReader.readFloatObject(parcel, readInt9);
                    } else if (c5 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt9);
                    } else {
                        f7 = ParcelReader.readFloatObject(parcel, readInt9);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader7);
                return new FeatureStyle(num, num2, f6, f7);
            case 19:
                int readHeader8 = ParcelReader.readHeader(parcel);
                LatLng latLng6 = null;
                LatLng latLng7 = null;
                while (parcel.dataPosition() < readHeader8) {
                    int readInt10 = parcel.readInt();
                    char c6 = (char) readInt10;
                    if (c6 == 2) {
                        latLng6 = (LatLng) ParcelReader.readParcelable(parcel, readInt10, LatLng.CREATOR);
                    } else if (c6 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt10);
                    } else {
                        latLng7 = (LatLng) ParcelReader.readParcelable(parcel, readInt10, LatLng.CREATOR);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader8);
                return new LatLngBounds(latLng6, latLng7);
            case 20:
                int readHeader9 = ParcelReader.readHeader(parcel);
                String str = null;
                while (parcel.dataPosition() < readHeader9) {
                    int readInt11 = parcel.readInt();
                    if (((char) readInt11) != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt11);
                    } else {
                        str = ParcelReader.readString(parcel, readInt11);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader9);
                return new MapStyleOptions(str);
            case 21:
                int readHeader10 = ParcelReader.readHeader(parcel);
                Float f8 = null;
                int i12 = 0;
                while (parcel.dataPosition() < readHeader10) {
                    int readInt12 = parcel.readInt();
                    char c7 = (char) readInt12;
                    if (c7 == 2) {
                        i12 = ParcelReader.readInt(parcel, readInt12);
                    } else if (c7 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt12);
                    } else {
                        f8 = ParcelReader.readFloatObject(parcel, readInt12);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader10);
                return new PatternItem(i12, f8);
            case 22:
                int readHeader11 = ParcelReader.readHeader(parcel);
                ArrayList arrayList2 = null;
                Cap cap = null;
                Cap cap2 = null;
                ArrayList arrayList3 = null;
                ArrayList arrayList4 = null;
                boolean z4 = false;
                boolean z5 = false;
                boolean z6 = false;
                int i13 = 0;
                int i14 = 0;
                float f9 = 0.0f;
                float f10 = 0.0f;
                while (parcel.dataPosition() < readHeader11) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case '\u0002':
                            arrayList2 = ParcelReader.readTypedList(parcel, readInt13, LatLng.CREATOR);
                            break;
                        case '\u0003':
                            f9 = ParcelReader.readFloat(parcel, readInt13);
                            break;
                        case '\u0004':
                            i14 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case '\u0005':
                            f10 = ParcelReader.readFloat(parcel, readInt13);
                            break;
                        case '\u0006':
                            z4 = ParcelReader.readBoolean(parcel, readInt13);
                            break;
                        case '\u0007':
                            z5 = ParcelReader.readBoolean(parcel, readInt13);
                            break;
                        case '\b':
                            z6 = ParcelReader.readBoolean(parcel, readInt13);
                            break;
                        case '\t':
                            cap = (Cap) ParcelReader.readParcelable(parcel, readInt13, Cap.CREATOR);
                            break;
                        case '\n':
                            cap2 = (Cap) ParcelReader.readParcelable(parcel, readInt13, Cap.CREATOR);
                            break;
                        case '\u000b':
                            i13 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case '\f':
                            arrayList3 = ParcelReader.readTypedList(parcel, readInt13, PatternItem.CREATOR);
                            break;
                        case '\r':
                            arrayList4 = ParcelReader.readTypedList(parcel, readInt13, StyleSpan.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt13);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader11);
                return new PolylineOptions(arrayList2, f9, i14, f10, z4, z5, z6, cap, cap2, i13, arrayList3, arrayList4);
            case 23:
                int readHeader12 = ParcelReader.readHeader(parcel);
                float f11 = 0.0f;
                float f12 = 0.0f;
                float f13 = 0.0f;
                while (parcel.dataPosition() < readHeader12) {
                    int readInt14 = parcel.readInt();
                    char c8 = (char) readInt14;
                    if (c8 == 2) {
                        f11 = ParcelReader.readFloat(parcel, readInt14);
                    } else if (c8 == 3) {
                        f12 = ParcelReader.readFloat(parcel, readInt14);
                    } else if (c8 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt14);
                    } else {
                        f13 = ParcelReader.readFloat(parcel, readInt14);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader12);
                return new StreetViewPanoramaCamera(f11, f12, f13);
            case 24:
                int readHeader13 = ParcelReader.readHeader(parcel);
                StreetViewPanoramaLink[] streetViewPanoramaLinkArr = null;
                LatLng latLng8 = null;
                String str2 = null;
                while (parcel.dataPosition() < readHeader13) {
                    int readInt15 = parcel.readInt();
                    char c9 = (char) readInt15;
                    if (c9 == 2) {
                        streetViewPanoramaLinkArr = (StreetViewPanoramaLink[]) ParcelReader.readTypedArray(parcel, readInt15, StreetViewPanoramaLink.CREATOR);
                    } else if (c9 == 3) {
                        latLng8 = (LatLng) ParcelReader.readParcelable(parcel, readInt15, LatLng.CREATOR);
                    } else if (c9 != 4) {
                        ParcelReader.skipUnknownField(parcel, readInt15);
                    } else {
                        str2 = ParcelReader.readString(parcel, readInt15);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader13);
                return new StreetViewPanoramaLocation(streetViewPanoramaLinkArr, latLng8, str2);
            case 25:
                return new DownloadRequest(parcel);
            case 26:
                int readHeader14 = ParcelReader.readHeader(parcel);
                String str3 = null;
                int i15 = 0;
                while (parcel.dataPosition() < readHeader14) {
                    int readInt16 = parcel.readInt();
                    char c10 = (char) readInt16;
                    if (c10 == 1) {
                        i15 = ParcelReader.readInt(parcel, readInt16);
                    } else if (c10 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt16);
                    } else {
                        str3 = ParcelReader.readString(parcel, readInt16);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader14);
                return new ClientIdentity(i15, str3);
            case 27:
                int readHeader15 = ParcelReader.readHeader(parcel);
                int i16 = -1;
                String str4 = null;
                String str5 = null;
                int i17 = 0;
                int i18 = 0;
                int i19 = 0;
                int i20 = 0;
                long j = 0;
                long j2 = 0;
                while (parcel.dataPosition() < readHeader15) {
                    int readInt17 = parcel.readInt();
                    switch ((char) readInt17) {
                        case '\u0001':
                            i20 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case '\u0002':
                            i19 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case '\u0003':
                            i18 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case '\u0004':
                            j = ParcelReader.readLong(parcel, readInt17);
                            break;
                        case '\u0005':
                            j2 = ParcelReader.readLong(parcel, readInt17);
                            break;
                        case '\u0006':
                            str4 = ParcelReader.readString(parcel, readInt17);
                            break;
                        case '\u0007':
                            str5 = ParcelReader.readString(parcel, readInt17);
                            break;
                        case '\b':
                            i17 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case '\t':
                            i16 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt17);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader15);
                return new MethodInvocation(i20, i19, i18, j, j2, str4, str5, i17, i16);
            case 28:
                int readHeader16 = ParcelReader.readHeader(parcel);
                IBinder iBinder = null;
                ConnectionResult connectionResult = null;
                int i21 = 0;
                boolean z7 = false;
                boolean z8 = false;
                while (parcel.dataPosition() < readHeader16) {
                    int readInt18 = parcel.readInt();
                    char c11 = (char) readInt18;
                    if (c11 == 1) {
                        i21 = ParcelReader.readInt(parcel, readInt18);
                    } else if (c11 == 2) {
                        iBinder = ParcelReader.readBinder(parcel, readInt18);
                    } else if (c11 == 3) {
                        connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, readInt18, ConnectionResult.CREATOR);
                    } else if (c11 == 4) {
                        z7 = ParcelReader.readBoolean(parcel, readInt18);
                    } else if (c11 != 5) {
                        ParcelReader.skipUnknownField(parcel, readInt18);
                    } else {
                        z8 = ParcelReader.readBoolean(parcel, readInt18);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader16);
                return new ResolveAccountResponse(i21, iBinder, connectionResult, z7, z8);
            default:
                int readHeader17 = ParcelReader.readHeader(parcel);
                boolean z9 = false;
                int i22 = 0;
                int i23 = 0;
                int i24 = 0;
                boolean z10 = false;
                while (parcel.dataPosition() < readHeader17) {
                    int readInt19 = parcel.readInt();
                    char c12 = (char) readInt19;
                    if (c12 == 1) {
                        i23 = ParcelReader.readInt(parcel, readInt19);
                    } else if (c12 == 2) {
                        z9 = ParcelReader.readBoolean(parcel, readInt19);
                    } else if (c12 == 3) {
                        z10 = ParcelReader.readBoolean(parcel, readInt19);
                    } else if (c12 == 4) {
                        i22 = ParcelReader.readInt(parcel, readInt19);
                    } else if (c12 != 5) {
                        ParcelReader.skipUnknownField(parcel, readInt19);
                    } else {
                        i24 = ParcelReader.readInt(parcel, readInt19);
                    }
                }
                ParcelReader.finishHeader(parcel, readHeader17);
                return new RootTelemetryConfiguration(i23, i22, i24, z9, z10);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ObservableParcelable[i];
            case 1:
                return new MdtaMetadataEntry[i];
            case 2:
                return new SmtaMetadataEntry[i];
            case 3:
                return new MediaDescriptionCompat[i];
            case 4:
                return new RatingCompat[i];
            case 5:
                return new ObservableByte[i];
            case 6:
                return new ObservableDouble[i];
            case 7:
                return new ObservableInt[i];
            case 8:
                return new ObservableShort[i];
            case 9:
                return new PrivateCommand[i];
            case 10:
                return new SpliceNullCommand[i];
            case 11:
                return new TimeSignalCommand[i];
            case 12:
                return new DataHolder[i];
            case 13:
                return new StreetViewPanoramaOrientation[i];
            case 14:
                return new StrokeStyle[i];
            case 15:
                return new Tile[i];
            case 16:
                return new VisibleRegion[i];
            case 17:
                return new CircleOptions[i];
            case 18:
                return new FeatureStyle[i];
            case 19:
                return new LatLngBounds[i];
            case 20:
                return new MapStyleOptions[i];
            case 21:
                return new PatternItem[i];
            case 22:
                return new PolylineOptions[i];
            case 23:
                return new StreetViewPanoramaCamera[i];
            case 24:
                return new StreetViewPanoramaLocation[i];
            case 25:
                return new DownloadRequest[i];
            case 26:
                return new ClientIdentity[i];
            case 27:
                return new MethodInvocation[i];
            case 28:
                return new ResolveAccountResponse[i];
            default:
                return new RootTelemetryConfiguration[i];
        }
    }
}
