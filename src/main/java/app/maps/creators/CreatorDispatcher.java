/*
 * Rebuilds one of twenty-nine object types from a Parcel, picking the type from the integer given
 * to the constructor, so one Parcelable.Creator class can serve many classes with one instance per
 * type number. Most map and Play services types are read as tagged fields.
 * ParcelReader.validateObjectHeader gives an end position, and each loop pass reads an int header
 * whose low 16 bits choose a ParcelReader call for that field. ensureAtEnd is then called with the
 * same end. Media, ExoPlayer and data-binding types go to their own CREATOR or read one raw value,
 * and newArray must keep the same numbering.
 */
package app.maps.creators;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzak;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;

import app.callback.CallbackDispatcher;

import app.parcel.SafeParcelFactory;
import app.picture.ParcelReader;

import receiver.ResultReceiverCallback;
import receiver.ResultReceiverProxy;
import receiver.ResultReceiverStub;

import tiles.TileProviderConstants;
import tiles.TileProviderDelegate;
import tiles.TileProviderProxy;

import wrapper.WrappedObject;
import wrapper.WrapperHandle;

/**
 * The only state is type, and every value createFromParcel uses is a fresh local, so one instance
 * can be reused for any number of parcels.
 */
public final class CreatorDispatcher implements Parcelable.Creator {
    /**
     * Chooses the branch in both createFromParcel and newArray; 0 to 28 each name one class, and
     * any other value, negative ones included, reaches the default branch that builds zzak.
     */
    public final int type;

    /**
     * The range is not checked here, so an out-of-range number is accepted and only shows up later
     * as the default branch when a parcel is read.
     */
    public CreatorDispatcher(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position, so a caller reading several objects in a row
     * relies on each branch taking exactly its own bytes; tagged branches loop up to the end
     * position returned by validateObjectHeader.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int creatorType = this.type;
        switch (creatorType) {
            case 0: {
                // end bounds the field loop below, so fields may come in any order, and a repeated
                // id for a scalar field overwrites its earlier value.
                int end = ParcelReader.validateObjectHeader(parcel);
                // holes starts as an empty list rather than null, unlike points and strokePattern,
                // because field 3 reads into it in place; with no field 3 the options still
                // receive an empty list.
                ArrayList holes = new ArrayList();
                float strokeWidth = 0.0f;
                float zIndex = 0.0f;
                int strokeColor = 0;
                int fillColor = 0;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                int strokeJointType = 0;
                ArrayList points = null;
                ArrayList strokePattern = null;
                // Each pass reads one header and one field, so a reader that takes the wrong
                // number of bytes shifts every later header.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id,
                    // while the full header still goes to each reader; for example a header of
                    // 0x00050004 casts to id 4, the stroke width.
                    switch ((char) header) {
                        case 2:
                            points = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            // readList appends to holes, so two field-3 entries in one parcel put
                            // both sets of items into the same list.
                            int size = ParcelReader.readSize(parcel, header);
                            // The class's own loader is passed so readList can resolve class-named
                            // items inside the hole lists.
                            ClassLoader classLoader = CreatorDispatcher.class.getClassLoader();
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                parcel.readList(holes, classLoader);
                                // The position is set to the field's start plus its size, so the
                                // next header is read at the field's stated end whatever readList
                                // consumed. A size of 0 leaves holes empty and the position where
                                // it was.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                break;
                            }
                        case 4:
                            strokeWidth = ParcelReader.readFloat(parcel, header);
                            break;
                        case 5:
                            strokeColor = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            fillColor = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            geodesic = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            clickable = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            strokeJointType = ParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            strokePattern = ParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                            break;
                        // Ids this branch does not store, such as 1 or anything above 12, are
                        // handed to skipUnknownField instead of being assigned.
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Comes after the loop and before construction, so whatever ensureAtEnd does about
                // the final position happens before any options object exists.
                ParcelReader.ensureAtEnd(parcel, end);
                // Absent fields pass their starting values: a parcel with only field 2 yields
                // width 0.0, both colors 0, zIndex 0.0, all three flags false, joint type 0 and a
                // null pattern.
                return SafeParcelFactory.create(PolygonOptions.class, points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic, clickable, strokeJointType, strokePattern);
            }
            // Types 1, 2, 3, 9, 10 and 25 give the whole parcel to the class's own CREATOR, so
            // that class alone defines the layout read.
            case 1:
                return MotionPhotoMetadata.CREATOR.createFromParcel(parcel);
            case 2:
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 3:
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            case 4: {
                boolean value = true;
                // The flag is a plain int with no header: only 1 gives true, while 0, 2 or -1 all
                // give false.
                if (parcel.readInt() != 1) {
                    value = false;
                }
                ObservableBoolean observableBoolean = new ObservableBoolean();
                // The value is stored straight into field a, as in the other three Observable
                // cases below.
                observableBoolean.a = value;
                return observableBoolean;
            }
            case 5: {
                // Narrowing to char keeps the low 16 bits, so 65 gives 'A', and 0x10041 also gives
                // 'A'.
                char value = (char) parcel.readInt();
                ObservableChar observableChar = new ObservableChar();
                observableChar.a = value;
                return observableChar;
            }
            case 6: {
                // Types 6 and 7 each read one bare primitive with no header, so the writer must
                // have written that same width, a float here and a long below.
                float value = parcel.readFloat();
                ObservableFloat observableFloat = new ObservableFloat();
                observableFloat.a = value;
                return observableFloat;
            }
            case 7: {
                long value = parcel.readLong();
                ObservableLong observableLong = new ObservableLong();
                observableLong.a = value;
                return observableLong;
            }
            case 8:
                // Format travels as a Bundle; readBundle gets Format's class loader so Parcelable
                // values inside it can be resolved before fromBundle rebuilds the Format from its
                // keys.
                return Format.CREATOR.fromBundle(parcel.readBundle(Format.class.getClassLoader()));
            case 9:
                return SpliceInsertCommand.CREATOR.createFromParcel(parcel);
            case 10:
                return SpliceScheduleCommand.CREATOR.createFromParcel(parcel);
            // Field 1 is a version code, 2 a ParcelFileDescriptor and 3 the teleporter type; the
            // nested ifs work as an id switch, and any other id falls to the innermost skip.
            case 11: {
                int versionCode = 0;
                int teleporterType = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                teleporterType = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            // Without field 2 the descriptor stays null and is passed to the
                            // factory as null.
                            parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                        }
                    } else {
                        versionCode = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return SafeParcelFactory.create(BitmapTeleporter.class, versionCode, parcelFileDescriptor, teleporterType);
            }
            // Ids map 2 to target, 3 to zoom, 4 to tilt and 5 to bearing, and the constructor
            // takes target, zoom, tilt, bearing; three are floats, so mixing up an id would shift
            // values without any type error.
            case 12: {
                LatLng target = null;
                float tilt = 0.0f;
                float bearing = 0.0f;
                float zoom = 0.0f;
                // An empty field block gives a null target with zoom, tilt and bearing all 0.0.
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    bearing = ParcelReader.readFloat(parcel, header);
                                }
                            } else {
                                tilt = ParcelReader.readFloat(parcel, header);
                            }
                        } else {
                            zoom = ParcelReader.readFloat(parcel, header);
                        }
                    } else {
                        target = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 13: {
                // Only field 2 is read; without it the source type passed on is 0.
                int sourceType = 0;
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        sourceType = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StreetViewSource(sourceType);
            }
            case 14: {
                StrokeStyle strokeStyle = null;
                // segments (field 3) defaults to 0.0 and strokeStyle (field 2) to null when either
                // is missing.
                double segments = 0.0d;
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            segments = ParcelReader.readDouble(parcel, header);
                        }
                    } else {
                        strokeStyle = (StrokeStyle) ParcelReader.createParcelable(parcel, header, StrokeStyle.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StyleSpan(strokeStyle, segments);
            }
            case 15: {
                IBinder delegateBinder = null;
                boolean visible = false;
                float zIndex = 0.0f;
                // fadeIn starts true, unlike visible, so a parcel that omits field 5 still yields
                // options that fade in, while one that omits field 3 yields invisible options.
                boolean fadeIn = true;
                float transparency = 0.0f;
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        transparency = ParcelReader.readFloat(parcel, header);
                                    }
                                } else {
                                    fadeIn = ParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                zIndex = ParcelReader.readFloat(parcel, header);
                            }
                        } else {
                            visible = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        delegateBinder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Options are built from the binder before it is examined below, so a null binder
                // still gives options, just with no delegate binder.
                TileOverlayOptions tileOverlayOptions = SafeParcelFactory.create(TileOverlayOptions.class, delegateBinder, visible, zIndex, fadeIn, transparency);
                // reading this field initialises the class
                int stubValue = TileProviderConstants.initValue;
                TileProviderDelegate delegate;
                // A binder from this process answers queryLocalInterface with its own
                // TileProviderDelegate, which is used directly; any other binder is wrapped in a
                // TileProviderProxy, and a null binder skips both.
                if (delegateBinder == null) {
                    delegate = null;
                } else {
                    IInterface queryLocalInterface = delegateBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    if (queryLocalInterface instanceof TileProviderDelegate) {
                        delegate = (TileProviderDelegate) queryLocalInterface;
                    } else {
                        delegate = new TileProviderProxy(delegateBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 3);
                    }
                }
                // The served options wrap delegateBinder the same way in their own constructor, so delegate is
                // only this reading of it.
                return tileOverlayOptions;
            }
            case 16: {
                // refWidth is a boxed Float, so a missing field 4 passes null rather than 0;
                // capType (field 2) defaults to 0 and the bitmap binder (field 3) to null.
                Float refWidth = null;
                IBinder bitmapBinder = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                int capType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                refWidth = ParcelReader.readFloatObject(parcel, header);
                            }
                        } else {
                            bitmapBinder = ParcelReader.readIBinder(parcel, header);
                        }
                    } else {
                        capType = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return SafeParcelFactory.create(Cap.class, capType, bitmapBinder, refWidth);
            }
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Field 1 is featureType and 2 datasetId, and the factory takes featureType first;
                // both are plain Strings, so swapping the ids would swap them without any type
                // error.
                String datasetId = null;
                String featureType = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            datasetId = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        featureType = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return SafeParcelFactory.create(FeatureLayerOptions.class, featureType, datasetId);
            }
            case 18: {
                // Ids 2 to 13 each fill one factory argument. location with width and height, and
                // bounds, are read independently, so whichever the parcel leaves out stays null or
                // 0.0.
                IBinder imageBinder = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                LatLng location = null;
                LatLngBounds bounds = null;
                boolean visible = false;
                boolean clickable = false;
                float width = 0.0f;
                float height = 0.0f;
                float bearing = 0.0f;
                float zIndex = 0.0f;
                float transparency = 0.0f;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            imageBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            location = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            width = ParcelReader.readFloat(parcel, header);
                            break;
                        case 5:
                            height = ParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            bounds = (LatLngBounds) ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            bearing = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        case 9:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            transparency = ParcelReader.readFloat(parcel, header);
                            break;
                        case 11:
                            anchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 12:
                            anchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 13:
                            clickable = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments run in field-id order from 2 through 13, so a new field needs both a
                // case above and a slot in the matching position.
                GroundOverlayOptions groundOverlayOptions = SafeParcelFactory.create(GroundOverlayOptions.class, imageBinder, location, width, height, bounds, bearing, zIndex, visible, transparency, anchorU, anchorV, clickable);
                return groundOverlayOptions;
            }
            case 19: {
                // Field 2 is latitude and 3 longitude, both doubles; a parcel with neither gives
                // LatLng(0.0, 0.0).
                double latitude = 0.0d;
                double longitude = 0.0d;
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            longitude = ParcelReader.readDouble(parcel, header);
                        }
                    } else {
                        latitude = ParcelReader.readDouble(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LatLng(latitude, longitude);
            }
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // alpha starts at 1.0 and infoWindowAnchorU at 0.5, while infoWindowAnchorV starts
                // at 0.0. A parcel that omits fields 12 to 14 therefore gives an opaque marker
                // with its info window anchor at (0.5, 0.0).
                float alpha = 1.0f;
                float infoWindowAnchorU = 0.5f;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                int priority = 0;
                int collisionBehavior = 0;
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                float rotation = 0.0f;
                float infoWindowAnchorV = 0.0f;
                float zIndex = 0.0f;
                IBinder viewBinder = null;
                String description = null;
                float altitude = 0.0f;
                // Ids 2 to 15 go through the outer switch and the rest through the nested one in
                // its default.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        case 2:
                            position = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            title = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            snippet = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            iconBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            anchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            anchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            draggable = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flat = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            rotation = ParcelReader.readFloat(parcel, header);
                            break;
                        case 12:
                            infoWindowAnchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 13:
                            infoWindowAnchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 14:
                            alpha = ParcelReader.readFloat(parcel, header);
                            break;
                        case 15:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        default:
                            // Only ids 17 to 21 are matched here; id 16 and any id above 21 reach
                            // this inner default and are skipped, so no marker value ever comes
                            // from id 16.
                            switch (fieldId) {
                                case 17:
                                    priority = ParcelReader.readInt(parcel, header);
                                    break;
                                case 18:
                                    viewBinder = ParcelReader.readIBinder(parcel, header);
                                    break;
                                case 19:
                                    collisionBehavior = ParcelReader.readInt(parcel, header);
                                    break;
                                case 20:
                                    description = ParcelReader.createString(parcel, header);
                                    break;
                                case 21:
                                    altitude = ParcelReader.readFloat(parcel, header);
                                    break;
                                default:
                                    ParcelReader.skipUnknownField(parcel, header);
                                    break;
                            }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 2 through 15 and then 17 through 21; unset binders, strings
                // and position pass null, and unset ints pass 0.
                MarkerOptions markerOptions = SafeParcelFactory.create(MarkerOptions.class, position, title, snippet, iconBinder, anchorU, anchorV, draggable, visible, flat, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex, priority, viewBinder, collisionBehavior, description, altitude);
                return markerOptions;
            }
            case 21: {
                // Field 2 is the position, 3 the place id and 4 the name, and the constructor
                // takes them in that order; any missing one is passed as null.
                LatLng latLng = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                String placeId = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                name = ParcelReader.createString(parcel, header);
                            }
                        } else {
                            placeId = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        latLng = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PointOfInterest(latLng, placeId, name);
            }
            case 22: {
                // Only field 2, a binder, is read; if it is missing, the factory gets null.
                IBinder stampBinder = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        stampBinder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return SafeParcelFactory.create(StampStyle.class, stampBinder);
            }
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                float bearing = 0.0f;
                // Field 2 is the panorama id and 3 the bearing; the constructor takes the id
                // first, and a missing id passes null with the bearing at 0.0.
                String panoId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            bearing = ParcelReader.readFloat(parcel, header);
                        }
                    } else {
                        panoId = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StreetViewPanoramaLink(panoId, bearing);
            }
            case 24: {
                ResultReceiver resultReceiver;
                // This type has no field header: the parcel holds a single strong binder, which
                // may be null.
                IBinder readStrongBinder = parcel.readStrongBinder();
                // reading this field initialises the class
                int stubValue = ResultReceiverStub.initValue;
                ResultReceiverCallback receiverCallback;
                if (readStrongBinder == null) {
                    receiverCallback = null;
                } else {
                    // A binder from this process returns its own ResultReceiverCallback for
                    // DESCRIPTOR and is used as is. Anything else, null included, falls to the
                    // else branch and is wrapped in a ResultReceiverProxy that keeps the binder in
                    // remote.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(ResultReceiverCallback.DESCRIPTOR);
                    if (queryLocalInterface != null && (queryLocalInterface instanceof ResultReceiverCallback)) {
                        receiverCallback = (ResultReceiverCallback) queryLocalInterface;
                    } else {
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        receiverCallback = proxy;
                        proxy.remote = readStrongBinder;
                    }
                }
                // The served receiver reads its callback binder from a parcel of its own.
                Parcel receiverParcel = Parcel.obtain();
                // asBinder gives the binder to write from either the local callback or the proxy;
                // null is written when the source parcel held none.
                receiverParcel.writeStrongBinder(receiverCallback == null ? null : receiverCallback.asBinder());
                // Writing moved the position past the binder, so it is rewound to 0; without this,
                // createFromParcel would start reading after the data just written.
                receiverParcel.setDataPosition(0);
                resultReceiver = ResultReceiver.CREATOR.createFromParcel(receiverParcel);
                // Recycled only after createFromParcel returns, since that read needs the parcel's
                // contents.
                receiverParcel.recycle();
                return resultReceiver;
            }
            case 25:
                return StreamKey.CREATOR.createFromParcel(parcel);
            case 26: {
                // Field 1 is the version and 2 a typed list of MethodInvocation; if field 2 is
                // absent, the list passed on is null rather than empty.
                int telemetryVersion = 0;
                ArrayList list = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            list = ParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                        }
                    } else {
                        telemetryVersion = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TelemetryData(telemetryVersion, list);
            }
            case 27: {
                // Fields map 1 to the version code, 2 to the Account, 3 to the session id and 4 to
                // the GoogleSignInAccount. The factory takes them in id order, with null for
                // missing parcelables and 0 for missing ints.
                int versionCode = 0;
                int sessionId = 0;
                GoogleSignInAccount googleSignInAccount = null;
                Account account = null;
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 1 to 3 are tested first, and then any id other than 4 counts as unknown,
                    // so the final else is the id-4 branch.
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    } else if (fieldId == 3) {
                        sessionId = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return SafeParcelFactory.create(zat.class, versionCode, account, sessionId, googleSignInAccount);
            }
            case 28: {
                int versionCode = 0;
                int buttonSize = 0;
                int colorScheme = 0;
                int end = ParcelReader.validateObjectHeader(parcel);
                // scopes stays null when field 4 is missing; createTypedArray returns the array,
                // which is cast to Scope[].
                Scope[] scopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        buttonSize = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 3) {
                        colorScheme = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        scopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return SafeParcelFactory.create(zax.class, versionCode, buttonSize, colorScheme, scopes);
            }
            default: {
                // Reached by every type outside 0 to 28; only field 1, a version code, is read,
                // and the factory gets 0 when it is absent.
                int versionCode = 0;
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        versionCode = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return SafeParcelFactory.create(zzak.class, versionCode);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Lists the same numbers as createFromParcel, so an array for a type can hold what that
        // type's createFromParcel returns. For example, type 19 gives LatLng[size], and any
        // unlisted type gives zzak[size].
        switch (this.type) {
            case 0:
                return new PolygonOptions[size];
            case 1:
                return new MotionPhotoMetadata[size];
            case 2:
                return new MediaBrowserCompat.MediaItem[size];
            case 3:
                return new MediaMetadataCompat[size];
            case 4:
                return new ObservableBoolean[size];
            case 5:
                return new ObservableChar[size];
            case 6:
                return new ObservableFloat[size];
            case 7:
                return new ObservableLong[size];
            case 8:
                return new Format[size];
            case 9:
                return new SpliceInsertCommand[size];
            case 10:
                return new SpliceScheduleCommand[size];
            case 11:
                return new BitmapTeleporter[size];
            case 12:
                return new CameraPosition[size];
            case 13:
                return new StreetViewSource[size];
            case 14:
                return new StyleSpan[size];
            case 15:
                return new TileOverlayOptions[size];
            case 16:
                return new Cap[size];
            case 17:
                return new FeatureLayerOptions[size];
            case 18:
                return new GroundOverlayOptions[size];
            case 19:
                return new LatLng[size];
            case 20:
                return new MarkerOptions[size];
            case 21:
                return new PointOfInterest[size];
            case 22:
                return new StampStyle[size];
            case 23:
                return new StreetViewPanoramaLink[size];
            case 24:
                return new ResultReceiver[size];
            case 25:
                return new StreamKey[size];
            case 26:
                return new TelemetryData[size];
            case 27:
                return new zat[size];
            case 28:
                return new zax[size];
            default:
                return new zzak[size];
        }
    }
}
