package app.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zai;

import com.google.android.material.internal.ParcelableSparseIntArray;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

import java.util.ArrayList;
import java.util.Locale;

import app.picture.ParcelReader;

/**
 * Shared Parcelable creator; {@code kind} selects which type is read from the parcel.
 */
public final class ParcelCreatorSwitch implements android.os.Parcelable.Creator {
    public final int kind;

    public ParcelCreatorSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end;
        switch (kind) {
            case 0:
                return BinderWrapper.CREATOR.createFromParcel(in);
            case 1:
                int telemetryEnd = ParcelReader.readObjectEnd(in);
                int telemetryField5 = 0;
                int[] telemetryArray6 = null;
                int[] telemetryArray4 = null;
                RootTelemetryConfiguration rootConfig = null;
                boolean telemetryFlag2 = false;
                boolean telemetryFlag3 = false;
                while (in.dataPosition() < telemetryEnd) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            rootConfig = (RootTelemetryConfiguration) ParcelReader.readParcelable(in, field, RootTelemetryConfiguration.CREATOR);
                            continue;
                        case '\u0002':
                            telemetryFlag2 = ParcelReader.readBoolean(in, field);
                            continue;
                        case '\u0003':
                            telemetryFlag3 = ParcelReader.readBoolean(in, field);
                            continue;
                        case '\u0004':
                            telemetryArray4 = ParcelReader.readIntArray(in, field);
                            continue;
                        case '\u0005':
                            telemetryField5 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0006':
                            telemetryArray6 = ParcelReader.readIntArray(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, telemetryEnd);
                return new ConnectionTelemetryConfiguration(rootConfig, telemetryFlag2, telemetryFlag3, telemetryArray4, telemetryField5, telemetryArray6);
            case 2:
                int imageEnd = ParcelReader.readObjectEnd(in);
                int imageField4 = 0;
                int imageField3 = 0;
                Uri uri = null;
                int imageField1 = 0;
                while (in.dataPosition() < imageEnd) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            imageField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            uri = (Uri) ParcelReader.readParcelable(in, field, Uri.CREATOR);
                            continue;
                        case '\u0003':
                            imageField3 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0004':
                            imageField4 = ParcelReader.readInt(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, imageEnd);
                return SafeParcelFactory.create(WebImage.class, imageField1, uri, imageField3, imageField4);
            case 3:
                final int size = in.readInt();
                final ParcelableSparseIntArray array = new ParcelableSparseIntArray(size);
                final int[] keys = new int[size];
                final int[] values = new int[size];
                in.readIntArray(keys);
                in.readIntArray(values);
                for (int i = 0; i < size; i++) {
                    array.put(keys[i], values[i]);
                }
                return array;
            case 4:
                end = ParcelReader.readObjectEnd(in);
                Intent intent = null;
                int signInField1 = 0;
                int signInField2 = 0;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            signInField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            signInField2 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0003':
                            intent = (Intent) ParcelReader.readParcelable(in, field, Intent.CREATOR);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return SafeParcelFactory.create(zaa.class, signInField1, signInField2, intent);
            case 5:
                end = ParcelReader.readObjectEnd(in);
                int wrapperField1 = 0;
                zat wrapped = null;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            wrapperField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            wrapped = (zat) ParcelReader.readParcelable(in, field, zat.CREATOR);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return SafeParcelFactory.create(zai.class, wrapperField1, wrapped);
            case 6:
                return ActivityResult.CREATOR.createFromParcel(in);
            case 7:
                return ParcelImpl.CREATOR.createFromParcel(in);
            case 8:
                return TrackGroupArray.CREATOR.fromBundle(in.readBundle(TrackGroupArray.class.getClassLoader()));
            case 9:
                end = ParcelReader.readObjectEnd(in);
                android.app.PendingIntent pendingIntent = null;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(in, field, PendingIntent.CREATOR);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            case 10:
                end = ParcelReader.readObjectEnd(in);
                int statusField5 = 0;
                int statusField2 = 0;
                int statusField1 = 0;
                Long statusLong3 = null;
                Long statusLong4 = null;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            statusField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            statusField2 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0003':
                            // A zero size means the nullable long was written as null
                            final int firstLongSize = ParcelReader.readSize(in, field);
                            if (firstLongSize == 0) {
                                statusLong3 = null;
                                continue;
                            }
                            ParcelReader.checkSize(in, firstLongSize, 8);
                            statusLong3 = in.readLong();
                            continue;
                        case '\u0004':
                            final int secondLongSize = ParcelReader.readSize(in, field);
                            if (secondLongSize == 0) {
                                statusLong4 = null;
                                continue;
                            }
                            ParcelReader.checkSize(in, secondLongSize, 8);
                            statusLong4 = in.readLong();
                            continue;
                        case '\u0005':
                            statusField5 = ParcelReader.readInt(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return new ModuleInstallStatusUpdate(statusField1, statusField2, statusLong3, statusLong4, statusField5);
            case 11:
                end = ParcelReader.readObjectEnd(in);
                String entityText = null;
                int entityField3 = 0;
                int entityField1 = 0;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            entityField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            entityText = ParcelReader.readString(in, field);
                            continue;
                        case '\u0003':
                            entityField3 = ParcelReader.readInt(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return new FavaDiagnosticsEntity(entityField1, entityText, entityField3);
            case 12:
                end = ParcelReader.readObjectEnd(in);
                ArrayList list = null;
                int converterField1 = 0;
                while (in.dataPosition() < end) {
                    final int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            converterField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            list = ParcelReader.readTypedList(in, field, zac.CREATOR);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return SafeParcelFactory.create(StringToIntConverter.class, converterField1, list);
            case 13:
                BadgeState$State state = new BadgeState$State();
                state.i = 255;
                state.k = -2;
                state.l = -2;
                state.m = -2;
                state.t = Boolean.TRUE;
                state.a = in.readInt();
                state.b = (Integer) in.readSerializable();
                state.c = (Integer) in.readSerializable();
                state.d = (Integer) in.readSerializable();
                state.e = (Integer) in.readSerializable();
                state.f = (Integer) in.readSerializable();
                state.g = (Integer) in.readSerializable();
                state.h = (Integer) in.readSerializable();
                state.i = in.readInt();
                state.j = in.readString();
                state.k = in.readInt();
                state.l = in.readInt();
                state.m = in.readInt();
                state.o = in.readString();
                state.p = in.readString();
                state.q = in.readInt();
                state.s = (Integer) in.readSerializable();
                state.u = (Integer) in.readSerializable();
                state.v = (Integer) in.readSerializable();
                state.w = (Integer) in.readSerializable();
                state.x = (Integer) in.readSerializable();
                state.y = (Integer) in.readSerializable();
                state.z = (Integer) in.readSerializable();
                state.C = (Integer) in.readSerializable();
                state.A = (Integer) in.readSerializable();
                state.B = (Integer) in.readSerializable();
                state.t = (Boolean) in.readSerializable();
                state.n = (Locale) in.readSerializable();
                state.D = (Boolean) in.readSerializable();
                return state;
            case 14:
                LocalMediaFolder folder = new LocalMediaFolder();
                folder.setBucketId(-1L);
                folder.setData(new ArrayList<>());
                folder.setCurrentDataPage(1);
                folder.setBucketId(in.readLong());
                folder.setFolderName(in.readString());
                folder.setFirstImagePath(in.readString());
                folder.setFirstMimeType(in.readString());
                folder.setFolderTotalNum(in.readInt());
                folder.setSelectTag(in.readByte() != 0);
                folder.setData(in.createTypedArrayList(LocalMedia.CREATOR));
                folder.setCurrentDataPage(in.readInt());
                folder.setHasMore(in.readByte() != 0);
                return folder;
            case 15:
                end = ParcelReader.readObjectEnd(in);
                int mapField1 = 0;
                String mapName = null;
                ArrayList mapEntries = null;
                while (in.dataPosition() < end) {
                    final int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            mapField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            mapEntries = ParcelReader.readTypedList(in, field, zal.CREATOR);
                            continue;
                        case '\u0003':
                            mapName = ParcelReader.readString(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return SafeParcelFactory.create(zan.class, mapField1, mapEntries, mapName);
            case 16:
                end = ParcelReader.readObjectEnd(in);
                int responseField1 = 0;
                Parcel parcel = null;
                zan fieldMapping = null;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            responseField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            // Copy the raw field bytes into a separate parcel
                            field = ParcelReader.readSize(in, field);
                            final int dataPosition = in.dataPosition();
                            if (field == 0) {
                                parcel = null;
                                continue;
                            }
                            parcel = Parcel.obtain();
                            parcel.appendFrom(in, dataPosition, field);
                            in.setDataPosition(dataPosition + field);
                            continue;
                        case '\u0003':
                            fieldMapping = (zan) ParcelReader.readParcelable(in, field, zan.CREATOR);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return SafeParcelFactory.create(SafeParcelResponse.class, responseField1, parcel, fieldMapping);
            case 17:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.CREATOR.fromBundle(in.readBundle(TrackSelectionParameters.class.getClassLoader()));
            case 18:
                return TrackSelectionParameters.CREATOR.fromBundle(in.readBundle(TrackSelectionParameters.class.getClassLoader()));
            case 19:
                return new PlugInBean(in);
            case 20:
                end = ParcelReader.readObjectEnd(in);
                long requestLong = Long.MAX_VALUE;
                ArrayList<com.google.android.gms.common.internal.ClientIdentity> clients = null;
                LocationRequest locationRequest = null;
                boolean requestFlag8 = false;
                boolean requestFlag9 = false;
                boolean requestFlag11 = false;
                boolean requestFlag12 = false;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            locationRequest = (LocationRequest) ParcelReader.readParcelable(in, field, LocationRequest.CREATOR);
                            continue;
                        case '\u0005':
                            clients = ParcelReader.readTypedList(in, field, ClientIdentity.CREATOR);
                            continue;
                        case '\b':
                            requestFlag8 = ParcelReader.readBoolean(in, field);
                            continue;
                        case '\t':
                            requestFlag9 = ParcelReader.readBoolean(in, field);
                            continue;
                        case '\u000b':
                            requestFlag11 = ParcelReader.readBoolean(in, field);
                            continue;
                        case '\f':
                            requestFlag12 = ParcelReader.readBoolean(in, field);
                            continue;
                        case '\u000e':
                            requestLong = ParcelReader.readLong(in, field);
                            continue;
                        case '\r':
                            // Read and discarded
                            ParcelReader.readString(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return SafeParcelFactory.create(zzeg.class, locationRequest, clients, requestFlag8, requestFlag9, requestFlag11, requestFlag12, null, requestLong);
            case 21:
                int entryEnd = ParcelReader.readObjectEnd(in);
                int entryField9 = -1;
                int entryField7 = 0;
                short entryShort = 0;
                int entryField8 = 0;
                long entryLong = 0L;
                float entryFloat = 0.0f;

                double entryDouble5 = 0.0;
                double entryDouble4 = 0.0;
                String entryText = null;
                while (in.dataPosition() < entryEnd) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            entryText = ParcelReader.readString(in, field);
                            continue;
                        case '\u0002':
                            entryLong = ParcelReader.readLong(in, field);
                            continue;
                        case '\u0003':
                            ParcelReader.checkFieldSize(in, field, 4);
                            entryShort = (short) in.readInt();
                            continue;
                        case '\u0004':
                            entryDouble4 = ParcelReader.readDouble(in, field);
                            continue;
                        case '\u0005':
                            entryDouble5 = ParcelReader.readDouble(in, field);
                            continue;
                        case '\u0006':
                            entryFloat = ParcelReader.readFloat(in, field);
                            continue;
                        case '\u0007':
                            entryField7 = ParcelReader.readInt(in, field);
                            continue;
                        case '\b':
                            entryField8 = ParcelReader.readInt(in, field);
                            continue;
                        case '\t':
                            entryField9 = ParcelReader.readInt(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, entryEnd);
                return new zzek(entryText, entryField7, entryShort, entryDouble4, entryDouble5, entryFloat, entryLong, entryField8, entryField9);
            case 22:
                end = ParcelReader.readObjectEnd(in);
                int nestedField1 = 0;
                String nestedText3 = null;
                String nestedText4 = null;
                String nestedText6 = null;
                ArrayList features = null;
                zze parentEntry = null;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            nestedField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0003':
                            nestedText3 = ParcelReader.readString(in, field);
                            continue;
                        case '\u0004':
                            nestedText4 = ParcelReader.readString(in, field);
                            continue;
                        case '\u0006':
                            nestedText6 = ParcelReader.readString(in, field);
                            continue;
                        case '\u0007':
                            parentEntry = (zze) ParcelReader.readParcelable(in, field, zze.CREATOR);
                            continue;
                        case '\b':
                            features = ParcelReader.readTypedList(in, field, Feature.CREATOR);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return new zze(nestedField1, nestedText3, nestedText4, nestedText6, features, parentEntry);
            case 23:
                end = ParcelReader.readObjectEnd(in);
                int binderField1 = 1;
                zzh payload = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            binderField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            payload = (zzh) ParcelReader.readParcelable(in, field, zzh.CREATOR);
                            continue;
                        case '\u0003':
                            firstBinder = ParcelReader.readBinder(in, field);
                            continue;
                        case '\u0004':
                            secondBinder = ParcelReader.readBinder(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return SafeParcelFactory.create(zzj.class, binderField1, payload, firstBinder, secondBinder);
            case 24:
                return new StrategyBean(in);
            case 25:
                return ColorInfo.CREATOR.fromBundle(in.readBundle(ColorInfo.class.getClassLoader()));
            case 26:
                String tableText = in.readString();
                tableText.getClass();
                int tableValue = in.readInt();
                return new AppInfoTable(tableValue, tableText);
            case 27:
                end = ParcelReader.readObjectEnd(in);
                String accountText2 = null;
                String accountText3 = null;
                String accountText4 = null;
                String accountText5 = null;
                Uri accountUri = null;
                String accountText7 = null;
                String accountText9 = null;
                ArrayList scopes = null;
                String accountText11 = null;
                String accountText12 = null;
                long accountLong = 0L;
                int accountField1 = 0;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            accountField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            accountText2 = ParcelReader.readString(in, field);
                            continue;
                        case '\u0003':
                            accountText3 = ParcelReader.readString(in, field);
                            continue;
                        case '\u0004':
                            accountText4 = ParcelReader.readString(in, field);
                            continue;
                        case '\u0005':
                            accountText5 = ParcelReader.readString(in, field);
                            continue;
                        case '\u0006':
                            accountUri = (Uri) ParcelReader.readParcelable(in, field, Uri.CREATOR);
                            continue;
                        case '\u0007':
                            accountText7 = ParcelReader.readString(in, field);
                            continue;
                        case '\b':
                            accountLong = ParcelReader.readLong(in, field);
                            continue;
                        case '\t':
                            accountText9 = ParcelReader.readString(in, field);
                            continue;
                        case '\n':
                            scopes = ParcelReader.readTypedList(in, field, Scope.CREATOR);
                            continue;
                        case '\u000b':
                            accountText11 = ParcelReader.readString(in, field);
                            continue;
                        case '\f':
                            accountText12 = ParcelReader.readString(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return SafeParcelFactory.create(GoogleSignInAccount.class, accountField1, accountText2, accountText3, accountText4, accountText5, accountUri, accountText7, accountLong, accountText9, scopes, accountText11, accountText12);
            case 28:
                return PictureFrame.CREATOR.createFromParcel(in);
            default:
                end = ParcelReader.readObjectEnd(in);
                Bundle extensionBundle = null;
                int extensionField1 = 0;
                int extensionField2 = 0;
                while (in.dataPosition() < end) {
                    int field = in.readInt();
                    switch ((char) field) {
                        case '\u0001':
                            extensionField1 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0002':
                            extensionField2 = ParcelReader.readInt(in, field);
                            continue;
                        case '\u0003':
                            extensionBundle = ParcelReader.readBundle(in, field);
                            continue;
                    }
                    ParcelReader.skipField(in, field);
                }
                ParcelReader.checkEnd(in, end);
                return SafeParcelFactory.create(GoogleSignInOptionsExtensionParcelable.class, extensionField1, extensionField2, extensionBundle);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new BinderWrapper[size];
            case 1:
                return new ConnectionTelemetryConfiguration[size];
            case 2:
                return new WebImage[size];
            case 3:
                return new ParcelableSparseIntArray[size];
            case 4:
                return new zaa[size];
            case 5:
                return new zai[size];
            case 6:
                return new ActivityResult[size];
            case 7:
                return new ParcelImpl[size];
            case 8:
                return new TrackGroupArray[size];
            case 9:
                return new ModuleInstallIntentResponse[size];
            case 10:
                return new ModuleInstallStatusUpdate[size];
            case 11:
                return new FavaDiagnosticsEntity[size];
            case 12:
                return new StringToIntConverter[size];
            case 13:
                return new BadgeState$State[size];
            case 14:
                return new LocalMediaFolder[size];
            case 15:
                return new zan[size];
            case 16:
                return new SafeParcelResponse[size];
            case 17:
                return new com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters[size];
            case 18:
                return new com.google.android.exoplayer2.trackselection.TrackSelectionParameters[size];
            case 19:
                return new PlugInBean[size];
            case 20:
                return new zzeg[size];
            case 21:
                return new zzek[size];
            case 22:
                return new zze[size];
            case 23:
                return new zzj[size];
            case 24:
                return new StrategyBean[size];
            case 25:
                return new ColorInfo[size];
            case 26:
                return new AppInfoTable[size];
            case 27:
                return new GoogleSignInAccount[size];
            case 28:
                return new PictureFrame[size];
        }
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
