/*
 * Fills the project's own TypeInfo and FieldInfo records from class, field, method and constructor
 * annotations, and also carries a set of small adapters. Each instance takes one role through kind
 * and a target object, and each instance method casts target to the type its role needs. The
 * read-side entry points are applyFieldAnnotations, applyMethodAnnotations and collectTypeInfo
 * with kind 8, using a ClassMapHolder target. The write-side entry points are collectFieldInfo,
 * collectMethodInfo and collectTypeInfo with other kinds, using an AliasHolder target. The other
 * members do separate jobs: they decode Reed-Solomon code words, parse a codec string, bridge
 * Retrofit callbacks into a CompletableFuture or Continuation, and bind SQLite fields, feed
 * digests and open streams.
 */
package app.dispatch3;

import accessibility.NodeInfo;
import accessibility.ReadHelper;

import ah.NullabilityException;

import config.AnalyticsConfig;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import annotations.BuilderAnnotation;
import annotations.FeatureAnnotation;
import annotations.FeatureValue;
import annotations.FieldAnnotation;
import annotations.TypeAnnotation;

import beans.FieldInfo;
import beans.TypeInfo;

import cachekeys.DigestUpdater;

import com.alibaba.fastjson2.o1_2;
import com.alibaba.fastjson2.x1;
import com.luck.picture.lib.entity.LocalMedia;

import common.ItemHolder;
import app.dispatch.ViewModelProvider;

import kotlin.coroutines.Continuation;

import retrofit2.HttpException;

import events.ReleaseListener;

import eventstore.EventDatabase;
import eventstore.EventStore;
import eventstore.EventStoreApi;
import eventstore.TransportMapper;

import formatting.NumberFormatter;

import futures.FutureListener;

import gallery.SelectorFragment;

import guard.ActiveItem;
import guard.GuardedTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Invocation;

import inject.InstanceProvider;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import kreflect.KNamed;

import loaders.AssetLoader;
import loaders.AssetStreamFactory;
import loaders.FallbackLoader;
import loaders.Request;
import loaders.RequestFactory;
import loaders.RequestSpec;
import loaders.UriStreamFactory;


import notifications.ConfigOwner;
import notifications.Notifier;

import parsing.ByteReader;


import kotlin.reflect.KCallable;

import picker.UriListCallback;

import reedsolomon.Polynomial;

import providers.ContextProvider;

import query.FieldData;

import quirks.QuirkRegistry;

import readers.AnnotationVisitor;
import readers.ClassMapHolder;
import readers.MethodVisitor;
import readers.NameVisitor;
import readers.ReaderProvider;
import readers.TypeAnnotationVisitor;
import readers.ValueDeserializer;

import reedsolomon.GaloisField;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import reflection.AnnotationBinder;
import reflection.Platform;
import reflection.ReflectUtils;
import reflection.ResultCallback;
import reflection.TripleAlias;

import release.ReleaseRequest;

import resources.ManagedResource;

import results.ResultFactory;

import runnables.Task;

import feature.usage.HomeHolder;

import selector.SelectorHost;

import sqlite.FieldWriter;
import sqlite.SqlQuery;

import com.google.android.datatransport.runtime.TransportContext;

import app.picture.TimeFormatUtils;

import writers.AliasHolder;
import writers.AliasRegistry;
import writers.StringValueSerializer;
import writers.ValueSerializer;

/**
 * Instance methods that touch target cast it unchecked, so calling a method on an instance built
 * for a different role fails with a ClassCastException instead of doing anything useful.
 */
public class TypeDispatcher implements RequestFactory, AssetStreamFactory, UriStreamFactory, UriListCallback,
        DigestUpdater, Callback, GuardedTask, ReleaseListener, FutureListener, InstanceProvider, SqlQuery,
        NumberFormatter {
    /**
     * Read by the switch statements in formatNumber, collectTypeInfo, onFailure, onResponse,
     * onSuccess, onStreamError and createRequest, and by the one-argument constructor to pick a
     * default target.
     */
    public final int kind;
    /**
     * Role-specific collaborator, typed Object and not final; for example an 8-byte ByteBuffer for
     * updateDigest, a GaloisField for decodeReedSolomon, or a CompletableFuture or Continuation
     * for the Retrofit callbacks.
     */
    public Object target;

    /**
     * Stores the collaborator as given; nothing checks that its runtime type matches what the
     * methods used by this kind will cast it to.
     */
    public TypeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Chooses a default target from kind. Kind 6 gets an 8-byte ByteBuffer, 14 a ReadHelper bound
     * to this instance, and 15 a CopyOnWriteArrayList. Kinds 17 and 18 get quirk lookups from
     * QuirkRegistry, kind 21 leaves target null, and every other kind gets an empty LinkedHashSet.
     */
    public TypeDispatcher(int kind) {
        this.kind = kind;
        if (kind != 6) {
            if (kind != 14) {
                if (kind != 15) {
                    if (kind != 17) {
                        if (kind != 18) {
                            if (kind != 21) {
                                this.target = new LinkedHashSet();
                                return;
                            }
                            return;
                        }
                        this.target = (ExtraCroppingQuirk) QuirkRegistry.INSTANCE.get(ExtraCroppingQuirk.class);
                        return;
                    }
                    this.target = (SmallDisplaySizeQuirk) QuirkRegistry.INSTANCE.get(SmallDisplaySizeQuirk.class);
                    return;
                }
                this.target = new CopyOnWriteArrayList();
                return;
            }
            // The ReadHelper receives this while the constructor is still running; kind is already
            // assigned at that point but target is not yet.
            this.target = new ReadHelper(this);
            return;
        }
        // Eight bytes hold exactly one long; updateDigest rewinds and refills this same buffer on
        // every call instead of allocating.
        this.target = ByteBuffer.allocate(8);
    }

    /**
     * Records cls as the builder type and picks its build method. A BuilderAnnotation's
     * buildMethod is tried first, then a method named build, then one named create. Void and void
     * leave typeInfo untouched. A non-empty withPrefix replaces builderPrefix; an empty one keeps
     * the previous prefix.
     */
    public static void applyBuilderInfo(TypeInfo typeInfo, Class cls) {
        if (cls == Void.TYPE || cls == Void.class) {
            return;
        }
        typeInfo.type = cls;
        Annotation[] annotations = ReflectUtils.getAnnotations(cls);
        int length = annotations.length;
        // The annotation lookup only happens when cls carries at least one annotation; an
        // unannotated class goes straight to the name-based fallbacks below.
        for (int i = 0; i < length; i++) {
            BuilderAnnotation builderAnnotation = (BuilderAnnotation) ReflectUtils.findAnnotation(cls, BuilderAnnotation.class);
            if (builderAnnotation != null) {
                typeInfo.builder = ReflectUtils.findMethod(builderAnnotation.buildMethod(), cls);
                String withPrefix = builderAnnotation.withPrefix();
                if (!withPrefix.isEmpty()) {
                    typeInfo.builderPrefix = withPrefix;
                }
            }
        }
        // Each fallback runs only while builder is still null, so a method named build takes
        // precedence over one named create, and an annotation-named method over both.
        if (typeInfo.builder == null) {
            typeInfo.builder = ReflectUtils.findMethod("build", cls);
        }
        if (typeInfo.builder == null) {
            typeInfo.builder = ReflectUtils.findMethod("create", cls);
        }
    }

    /**
     * Returns cls only when it implements ValueDeserializer and is not Jackson's
     * JsonDeserializer$None placeholder; every other class yields null, which callers can read as
     * no deserializer.
     */
    public static Class asDeserializerClass(Class cls) {
        if (!"com.fasterxml.jackson.databind.JsonDeserializer$None".equals(cls.getName())) {
            if (ValueDeserializer.class.isAssignableFrom(cls)) {
                return cls;
            }
        }
        return null;
    }

    /**
     * Same test for serializers, plus one translation checked after it: Jackson's
     * ToStringSerializer maps to StringValueSerializer. For example, a ValueSerializer subclass
     * returns itself, while String.class returns null.
     */
    public static Class asSerializerClass(Class cls) {
        String name = cls.getName();
        if (!"com.fasterxml.jackson.databind.JsonSerializer$None".equals(name)) {
            if (ValueSerializer.class.isAssignableFrom(cls)) {
                return cls;
            }
        }
        if (!"com.fasterxml.jackson.databind.ser.std.ToStringSerializer".equals(name)) {
            return null;
        }
        return StringValueSerializer.class;
    }

    /**
     * Copies the read-side settings of one FieldAnnotation onto fieldInfo. Empty strings, a zero
     * ordinal, Void.class and non-ValueDeserializer classes count as not set and keep the existing
     * value. Because of that, the mixin, inherited and own annotations can be layered, with later
     * calls overriding only what they actually set.
     */
    public static void applyDeserializeAnnotation(FieldInfo fieldInfo, FieldAnnotation fieldAnnotation) {
        String name = fieldAnnotation.name();
        if (!name.isEmpty()) {
            fieldInfo.name = name;
        }
        String format = fieldAnnotation.format();
        if (!format.isEmpty()) {
            format = format.trim();
            // Code 84 is the character T. A bare T in a date pattern is quoted so it is read as a
            // literal; for example yyyy-MM-ddTHH:mm becomes yyyy-MM-dd'T'HH:mm. A pattern already
            // containing 'T' is kept as written, and every T is replaced, not just the first.
            if (format.indexOf(84) != -1 && !format.contains("'T'")) {
                format = format.replace("T", "'T'");
            }
            fieldInfo.format = format;
        }
        String label = fieldAnnotation.label();
        if (!label.isEmpty()) {
            fieldInfo.label = label.trim();
        }
        String defaultValue = fieldAnnotation.defaultValue();
        if (!defaultValue.isEmpty()) {
            fieldInfo.defaultValue = defaultValue;
        }
        String localeName = fieldAnnotation.locale();
        if (!localeName.isEmpty()) {
            // Only a two-part language_country form such as en_US is used; a bare en or a
            // three-part en_US_POSIX leaves locale unchanged.
            String[] split = localeName.split("_");
            if (split.length == 2) {
                fieldInfo.locale = new Locale(split[0], split[1]);
            }
        }
        String[] alternateNames = fieldAnnotation.alternateNames();
        if (alternateNames.length != 0) {
            // New names come first, then existing ones, and the LinkedHashSet drops duplicates
            // while keeping first-seen order. For example, new {a,b} over existing {b,c} gives
            // {a,b,c}.
            String[] existingNames = fieldInfo.alternateNames;
            if (existingNames == null) {
                fieldInfo.alternateNames = alternateNames;
            } else {
                LinkedHashSet nameSet = new LinkedHashSet(alternateNames.length + existingNames.length, 1.0f);
                Collections.addAll(nameSet, alternateNames);
                Collections.addAll(nameSet, fieldInfo.alternateNames);
                fieldInfo.alternateNames = (String[]) nameSet.toArray(new String[nameSet.size()]);
            }
        }
        // fieldBased is set to !deserialize only while it is still false. Once true, a later
        // annotation with deserialize=true cannot clear it here; only the FieldBased feature check
        // below can.
        boolean deserialize = fieldAnnotation.deserialize();
        boolean skip = !deserialize;
        if (!fieldInfo.fieldBased) {
            fieldInfo.fieldBased = skip;
        }
        o1_2[] deserializeFeatures = fieldAnnotation.deserializeFeatures();
        int length = deserializeFeatures.length;
        // Each feature's a bits are ORed into features. Listing FieldBased while deserialize is
        // true clears fieldBased, which can undo a value set by an earlier annotation in the
        // layering.
        for (int i = 0; i < length; i++) {
            o1_2 feature = deserializeFeatures[i];
            fieldInfo.features = feature.a | fieldInfo.features;
            if (fieldInfo.fieldBased && deserialize && feature == o1_2.FieldBased) {
                fieldInfo.fieldBased = false;
            }
        }
        int ordinal = fieldAnnotation.ordinal();
        if (ordinal != 0) {
            fieldInfo.ordinal = ordinal;
        }
        if (fieldAnnotation.value()) {
            // value=true sets bit 48 of features (2^48) and unwrapped sets bit 49 (2^49); the
            // serialize side uses the same two bits.
            fieldInfo.features |= 281474976710656L;
        }
        if (fieldAnnotation.unwrapped()) {
            fieldInfo.features |= 562949953421312L;
        }
        if (fieldAnnotation.required()) {
            fieldInfo.required = true;
        }
        String schema = fieldAnnotation.schema().trim();
        if (!schema.isEmpty()) {
            fieldInfo.schema = schema;
        }
        Class deserializerType = ValueDeserializer.class;
        Class deserializeUsing = fieldAnnotation.deserializeUsing();
        // Only classes implementing ValueDeserializer are stored; any other class leaves an
        // earlier deserializer in place.
        if (deserializerType.isAssignableFrom(deserializeUsing)) {
            fieldInfo.deserializer = deserializeUsing;
        }
        String arrayToMapKey = fieldAnnotation.arrayToMapKey().trim();
        if (!arrayToMapKey.isEmpty()) {
            fieldInfo.arrayToMapKey = arrayToMapKey;
        }
        Class arrayToMapDuplicateHandler = fieldAnnotation.arrayToMapDuplicateHandler();
        // Void.class marks both class-valued members here as not set.
        if (arrayToMapDuplicateHandler != Void.class) {
            fieldInfo.arrayToMapDuplicateHandler = arrayToMapDuplicateHandler;
        }
        Class contentAs = fieldAnnotation.contentAs();
        if (contentAs != Void.class) {
            fieldInfo.contentAs = contentAs;
        }
    }

    /**
     * Write-side counterpart of applyDeserializeAnnotation with the same keep-if-unset rule.
     * Differences: label is stored untrimmed, and alternate names, required, schema and the
     * array-to-map members are not read. It adds transient handling, the jsonDirect bit and a
     * serializer class.
     */
    public static void applySerializeAnnotation(FieldInfo fieldInfo, FieldAnnotation fieldAnnotation) {
        String name = fieldAnnotation.name();
        if (!name.isEmpty()) {
            fieldInfo.name = name;
        }
        String defaultValue = fieldAnnotation.defaultValue();
        if (!defaultValue.isEmpty()) {
            fieldInfo.defaultValue = defaultValue;
        }
        String format = fieldAnnotation.format();
        if (!format.isEmpty()) {
            String trimmed = format.trim();
            if (trimmed.indexOf(84) != -1 && !trimmed.contains("'T'")) {
                trimmed = trimmed.replace("T", "'T'");
            }
            // The trimmed pattern is stored only when something is left, so a format of blanks
            // keeps the previous value, whereas the read side stores the empty trimmed string.
            if (!trimmed.isEmpty()) {
                fieldInfo.format = trimmed;
            }
        }
        String label = fieldAnnotation.label();
        if (!label.isEmpty()) {
            fieldInfo.label = label;
        }
        String locale = fieldAnnotation.locale();
        if (!locale.isEmpty()) {
            String[] split = locale.split("_");
            if (split.length == 2) {
                fieldInfo.locale = new Locale(split[0], split[1]);
            }
        }
        boolean serialize = fieldAnnotation.serialize();
        boolean skip = !serialize;
        if (!fieldInfo.fieldBased) {
            fieldInfo.fieldBased = skip;
        }
        // With skipTransient false, transientSeen is cleared, and a transient-flagged field not
        // yet marked handled gets fieldBased cleared. collectMethodInfo resets transientHandled
        // right before its annotation scan so this branch can act there.
        if (!fieldAnnotation.skipTransient()) {
            fieldInfo.transientSeen = false;
            if (fieldInfo.transientFlag && !fieldInfo.transientHandled) {
                fieldInfo.fieldBased = false;
            }
        }
        if (fieldAnnotation.unwrapped()) {
            fieldInfo.features |= 562949953421312L;
        }
        x1[] serializeFeatures = fieldAnnotation.serializeFeatures();
        int length = serializeFeatures.length;
        for (int i = 0; i < length; i++) {
            x1 feature = serializeFeatures[i];
            fieldInfo.features = feature.a | fieldInfo.features;
            // Listing FieldBased with serialize=true clears fieldBased, except for
            // transient-flagged fields, which keep it.
            if (fieldInfo.fieldBased && !fieldInfo.transientFlag && serialize && feature == x1.FieldBased) {
                fieldInfo.fieldBased = false;
            }
        }
        int ordinal = fieldAnnotation.ordinal();
        if (ordinal != 0) {
            fieldInfo.ordinal = ordinal;
        }
        if (fieldAnnotation.value()) {
            fieldInfo.features |= 281474976710656L;
        }
        if (fieldAnnotation.jsonDirect()) {
            // Bit 50 (2^50); JsonRawValue sets this same bit in applySerializeAnnotations and
            // collectFieldInfo, so either annotation has the same effect.
            fieldInfo.features |= 1125899906842624L;
        }
        Class serializerType = ValueSerializer.class;
        Class serializeUsing = fieldAnnotation.serializeUsing();
        if (serializerType.isAssignableFrom(serializeUsing)) {
            fieldInfo.serializer = serializeUsing;
        }
        Class contentAs = fieldAnnotation.contentAs();
        if (contentAs != Void.class) {
            fieldInfo.contentAs = contentAs;
        }
    }

    private final void swallowError(Throwable error) {
    }

    /**
     * Skips two header bytes, then packs a 6-bit level from two bytes. Profile is the first byte's
     * top seven bits, the first byte's bit 0 becomes level bit 5, and bits 3 to 7 of the second
     * byte give level bits 0 to 4.
     */
    public static TypeDispatcher parseCodecString(ByteReader reader) {
        reader.skipBytes(2);
        int first = reader.readUnsignedByte();
        int profile = first >> 1;
        // Worked example: first=0x0A gives profile 5 and level bit 5 clear; second=0x30 shifted
        // right by 3 is 6, so level is 6.
        int level = reader.readUnsignedByte() >> 3 & 0x1f | (first & 1) << 5;
        // Profiles 4, 5 and 7 give dvhe, 8 gives hev1, 9 gives avc3, and any other profile gives
        // null. Both data bytes are consumed even when the result is null.
        String str = profile != 4 ? profile != 5 ? profile != 7 ? profile != 8 ? profile != 9 ? null : "avc3" : "hev1" : "dvhe" : "dvhe" : "dvhe";
        if (str == null) {
            return null;
        }
        // The profile always gets a leading 0, and the level gets one only below 10. The example
        // above yields dvhe.05.06, while level 12 would yield dvhe.05.12; the string is stored as
        // target of a kind-19 instance.
        return new TypeDispatcher(19, str + ".0" + profile + (level < 10 ? ".0" : ".") + level);
    }

    /**
     * obj must be a non-null Integer. Kind 3 lifts values below 1000 by 1000 before the call, so
     * 42 becomes 1042 with an empty second argument. Other kinds pass "0" as the second argument
     * only for values below 10, so 7 is passed with "0" and 12 with "".
     */
    @Override
    public String formatNumber(Object obj) {
        switch (this.kind) {
            case 3:
                int intValue = ((Integer) obj).intValue();
                if (intValue < 1000) {
                    intValue += 1000;
                }
                return com.umeng.analytics.pro.a0_2.e(intValue, "");
            default:
                int value = ((Integer) obj).intValue();
                return com.umeng.analytics.pro.a0_2.e(value, value < 10 ? "0" : "");
        }
    }

    /**
     * Read-side scan of one member's annotations. An annotation that asAnnotation maps to a
     * FieldAnnotation is applied first; if it is that FieldAnnotation itself, nothing more is
     * checked for it. Otherwise it also goes through the name checks, where the Jackson branches
     * need h.b to be true and the sb.b branch needs h.c.
     */
    public void applyDeserializeAnnotations(FieldInfo fieldInfo, Annotation[] annotations) {
        String name;
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            FieldAnnotation fieldAnnotation = (FieldAnnotation) ReflectUtils.asAnnotation(annotation, FieldAnnotation.class);
            if (fieldAnnotation != null) {
                applyDeserializeAnnotation(fieldInfo, fieldAnnotation);
                if (fieldAnnotation == annotation) {
                    continue;
                }
            }
            if (annotationType == FeatureAnnotation.class && ((FeatureAnnotation) annotation).value() == FeatureValue.LAMBDA) {
                // A LAMBDA FeatureAnnotation sets bit 54 of features; the write-side and
                // type-level scans use the same bit.
                fieldInfo.features |= 18014398509481984L;
            }
            boolean jacksonEnabled = com.alibaba.fastjson2.h.b;
            name = annotationType.getName();
            if (!name.equals("sb.b")) {
                if (!name.equals("com.fasterxml.jackson.annotation.JsonManagedReference")) {
                    if (!name.equals("com.fasterxml.jackson.databind.annotation.JsonDeserialize")) {
                        if (!name.equals("com.fasterxml.jackson.annotation.JsonFormat")) {
                            if (name.equals("com.fasterxml.jackson.annotation.JsonBackReference") && jacksonEnabled) {
                                fieldInfo.features |= 2305843009213693952L;
                            }
                        } else if (jacksonEnabled) {
                            ReflectUtils.applyFormat(fieldInfo, annotation);
                        }
                    } else if (jacksonEnabled) {
                        if (jacksonEnabled) {
                            // This visitor is given the dispatcher as well as the field, unlike
                            // the sb.b visitor, so its mode-0 work can call back into this
                            // instance.
                            ReflectUtils.visitAnnotationType(annotation.getClass(), new AnnotationVisitor(this, annotation, fieldInfo, 0));
                        }
                    }
                } else if (jacksonEnabled) {
                    // JsonManagedReference sets bit 17 (131072) and JsonBackReference sets bit 61;
                    // both require h.b.
                    fieldInfo.features |= 131072;
                }
            } else if (com.alibaba.fastjson2.h.c) {
                ReflectUtils.visitAnnotationType(annotation.getClass(), new AnnotationVisitor(annotation, fieldInfo, 1));
            }
        }
    }

    /**
     * Write-side scan. Unlike the read side, an annotation that maps to a FieldAnnotation is never
     * also matched by name, and java.beans.Transient is honoured whether or not h.b is set.
     */
    public void applySerializeAnnotations(FieldInfo fieldInfo, Annotation[] annotations) {
        String name;
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            FieldAnnotation fieldAnnotation = (FieldAnnotation) ReflectUtils.asAnnotation(annotation, FieldAnnotation.class);
            if (fieldAnnotation != null) {
                applySerializeAnnotation(fieldInfo, fieldAnnotation);
            } else {
                if (annotationType == FeatureAnnotation.class && ((FeatureAnnotation) annotation).value() == FeatureValue.LAMBDA) {
                    fieldInfo.features |= 18014398509481984L;
                }
                boolean jacksonEnabled = com.alibaba.fastjson2.h.b;
                name = annotationType.getName();
                if (!name.equals("com.fasterxml.jackson.databind.annotation.JsonSerialize")) {
                    if (!name.equals("com.fasterxml.jackson.annotation.JsonFormat")) {
                        if (!name.equals("java.beans.Transient")) {
                            if (!name.equals("com.fasterxml.jackson.annotation.JsonRawValue")) {
                                if (name.equals("com.fasterxml.jackson.annotation.JsonUnwrapped") && jacksonEnabled) {
                                    if (jacksonEnabled) {
                                        ReflectUtils.visitAnnotationType(annotation.getClass(), new AnnotationVisitor(annotation, fieldInfo, 2));
                                    }
                                }
                            } else if (jacksonEnabled) {
                                fieldInfo.features |= 1125899906842624L;
                            }
                        } else {
                            // Transient sets transientFlag and, if transientSeen is already set,
                            // also sets fieldBased. Order within the array matters: a later
                            // FieldAnnotation with skipTransient false can then clear fieldBased
                            // again in applySerializeAnnotation.
                            if (fieldInfo.transientSeen) {
                                fieldInfo.fieldBased = true;
                            }
                            fieldInfo.transientFlag = true;
                        }
                    } else if (jacksonEnabled) {
                        ReflectUtils.applyFormat(fieldInfo, annotation);
                    }
                } else if (jacksonEnabled) {
                    if (jacksonEnabled) {
                        ReflectUtils.visitAnnotationType(annotation.getClass(), new AnnotationVisitor(this, annotation, fieldInfo, 3));
                    }
                }
            }
        }
    }

    /**
     * Applies class-level annotations through TypeAnnotationVisitor mode 3, first from the
     * registered mixin for cls and then from cls itself, so cls's own settings land last. target
     * must be a ClassMapHolder.
     */
    public void collectClassAnnotations(TypeInfo typeInfo, Class cls) {
        ReaderProvider provider = ((ClassMapHolder) this.target).mapping;
        Class mixin = (Class) provider.typeMap.get(cls);
        // An org.apache.commons.lang3.tuple.Triple with no mapping is passed to the provider's
        // register and then treated as having TripleAlias as its mixin.
        if (mixin == null && "org.apache.commons.lang3.tuple.Triple".equals(cls.getName())) {
            provider.register(cls);
            mixin = TripleAlias.class;
        }
        if (mixin != null && mixin != cls) {
            for (Annotation annotation : ReflectUtils.getAnnotations(mixin)) {
                ReflectUtils.visitAnnotationType(annotation.annotationType(), new TypeAnnotationVisitor(annotation, typeInfo, 3));
            }
        }
        for (Annotation annotation : ReflectUtils.getAnnotations(cls)) {
            ReflectUtils.visitAnnotationType(annotation.annotationType(), new TypeAnnotationVisitor(annotation, typeInfo, 3));
        }
    }

    public NodeInfo resolveNone(int index) {
        return null;
    }

    /**
     * target must be a SelectorFragment and obj a list of Uri. A null or empty list shows the
     * host's empty state and adds nothing. Otherwise each Uri's string becomes a LocalMedia
     * appended to the selection in list order, with a single notifyDataChanged after the whole
     * batch.
     */
    @Override
    public void acceptUris(Object obj) {
        List list = (List) obj;
        SelectorHost selectorHost = (SelectorFragment) this.target;
        if (list == null || list.size() == 0) {
            selectorHost.showEmpty();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            LocalMedia createLocalMedia = selectorHost.createLocalMedia(((Uri) list.get(i)).toString());
            // When TimeFormatUtils.isEnabled() is false, the path is replaced by the real path.
            createLocalMedia.setPath(TimeFormatUtils.isEnabled() ? createLocalMedia.getPath() : createLocalMedia.getRealPath());
            selectorHost.state.selected.add(createLocalMedia);
        }
        selectorHost.notifyDataChanged();
    }

    /**
     * Corrects the received code words in place and returns the number of corrected errors.
     */
    public int decodeReedSolomon(int[] received, int twoS) throws ReedSolomonException {
        // Leading zero coefficients are dropped into a copy used only for syndrome evaluation.
        // received keeps its full length because correction positions are counted back from its
        // last index.
        int[] coefficients = received;
        GaloisField field = (GaloisField) this.target;
        // An empty word is rejected before the field is used at all.
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        if (length > 1 && received[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
            }
            // An all-zero word collapses to the single coefficient 0; every syndrome is then 0 and
            // the method returns 0 without touching received.
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int count = length - firstNonZero;
                coefficients = new int[count];
                System.arraycopy(received, firstNonZero, coefficients, 0, count);
            }
        }
        // twoS syndromes are the word evaluated at expTable[generatorBase + i] for i from 0 to
        // twoS-1. They are stored in reverse so index 0 holds the highest-degree term, the same
        // layout as the x^twoS polynomial built below with its leading 1.
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            int point = field.expTable[field.generatorBase + i];
            int evaluation;
            // Evaluation at 0 is the constant term, the last coefficient. At 1 it is the XOR of
            // all coefficients, since field addition is XOR. Any other point uses Horner's rule
            // with field multiplication.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                int count = coefficients.length;
                evaluation = 0;
                for (int j = 0; j < count; j++) {
                    int coefficient = coefficients[j];
                    GaloisField standardField = GaloisField.STANDARD;
                    evaluation ^= coefficient;
                }
            } else {
                evaluation = coefficients[0];
                int count = coefficients.length;
                for (int j = 1; j < count; j++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            syndromeCoefficients[twoS - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        // All syndromes zero means the word is treated as error-free; received is left unchanged.
        if (noError) {
            return 0;
        }
        Polynomial dividend = new Polynomial(field, syndromeCoefficients);
        Polynomial zero = field.zero;
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // x^twoS: coefficient 1 followed by twoS zeros, the modulus for the extended Euclidean
        // algorithm.
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        Polynomial divisor = new Polynomial(field, monomialCoefficients);
        // The higher-degree polynomial becomes the running dividend (rLast) and the other the
        // divisor (r); t tracks the factor of the syndrome side and starts at 1, with tLast at 0.
        if (divisor.getDegree() >= dividend.getDegree()) {
            Polynomial swap = divisor;
            divisor = dividend;
            dividend = swap;
        }
        Polynomial t = field.one;
        Polynomial tLast = zero;
        // Runs while the remainder degree is at least twoS/2. For twoS=4 it continues while the
        // degree is 2 or more, so it ends with a remainder of degree at most 1, which becomes the
        // error evaluator.
        while (divisor.getDegree() * 2 >= twoS) {
            // A zero remainder before that point means the syndromes cannot be corrected within
            // twoS/2 errors.
            if (divisor.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            // Inverse of the divisor's leading coefficient; multiplying the dividend's leading
            // coefficient by it gives the scale that cancels that term in each division step.
            int denominatorInverse = field.inverse(divisor.getCoefficient(divisor.getDegree()));
            Polynomial quotient = zero;
            Polynomial subtrahend;
            // Long division: each round subtracts scale times x^degreeDiff times the divisor until
            // the dividend's degree drops below the divisor's or it becomes zero; quotient
            // collects the monomials.
            for (; dividend.getDegree() >= divisor.getDegree() && !dividend.isZero(); dividend = dividend.addOrSubtract(subtrahend)) {
                int degreeDiff = dividend.getDegree() - divisor.getDegree();
                int scale = field.multiply(dividend.getCoefficient(dividend.getDegree()), denominatorInverse);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                Polynomial monomial;
                if (scale == 0) {
                    monomial = zero;
                } else {
                    int[] termCoefficients = new int[degreeDiff + 1];
                    termCoefficients[0] = scale;
                    monomial = new Polynomial(field, termCoefficients);
                }
                quotient = quotient.addOrSubtract(monomial);
                int[] divisorCoefficients = (int[]) divisor.coefficients;
                GaloisField divisorField = (GaloisField) divisor.field;
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                if (scale == 0) {
                    subtrahend = divisorField.zero;
                } else {
                    int count = divisorCoefficients.length;
                    // Multiplying by x^degreeDiff is done by leaving degreeDiff zero entries at
                    // the array's tail, the low-degree end.
                    int[] product = new int[degreeDiff + count];
                    for (int k = 0; k < count; k++) {
                        product[k] = divisorField.multiply(divisorCoefficients[k], scale);
                    }
                    subtrahend = new Polynomial(divisorField, product);
                }
            }
            GaloisField quotientField = (GaloisField) quotient.field;
            if (!quotientField.equals((GaloisField) t.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            Polynomial product;
            // Schoolbook product of quotient and t in the field, with XOR as addition; a zero
            // operand yields the field's zero directly.
            if (!quotient.isZero() && !t.isZero()) {
                int[] quotientCoefficients = (int[]) quotient.coefficients;
                int quotientLength = quotientCoefficients.length;
                int[] tCoefficients = (int[]) t.coefficients;
                int tLength = tCoefficients.length;
                int[] productCoefficients = new int[quotientLength + tLength - 1];
                for (int j = 0; j < quotientLength; j++) {
                    int coefficient = quotientCoefficients[j];
                    for (int k = 0; k < tLength; k++) {
                        productCoefficients[j + k] ^= quotientField.multiply(coefficient, tCoefficients[k]);
                    }
                }
                product = new Polynomial(quotientField, productCoefficients);
            } else {
                product = quotientField.zero;
            }
            // New t is q*t plus tLast; in characteristic 2 this is the same as the q*t minus tLast
            // of the textbook recurrence.
            Polynomial nextT = product.addOrSubtract(tLast);
            // A correct division always leaves the remainder's degree below the divisor's;
            // anything else stops decoding with an IllegalStateException.
            if (dividend.getDegree() >= divisor.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + dividend + ", rLast: "
                        + divisor);
            }
            // Shifts the pairs one step: the old divisor becomes the new dividend, the remainder
            // becomes the divisor, and t moves into tLast.
            Polynomial remainder = dividend;
            dividend = divisor;
            divisor = remainder;
            tLast = t;
            t = nextT;
        }
        // t's constant term must be invertible. Dividing t and the last remainder by it gives the
        // error locator sigma with constant term 1 and the evaluator omega.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        Polynomial[] sigmaOmega = new Polynomial[2];
        int inverse = field.inverse(sigmaTildeAtZero);
        sigmaOmega[0] = t.multiplyScalar(inverse);
        sigmaOmega[1] = divisor.multiplyScalar(inverse);
        Polynomial sigma = sigmaOmega[0];
        Polynomial omega = sigmaOmega[1];
        int errorCount = sigma.getDegree();
        int[] errorLocations;
        // A degree-1 locator gives its single location directly as the x coefficient. Otherwise a
        // Chien search tries each nonzero field element i, records inverse(i) for every root, and
        // stops after errorCount roots.
        if (errorCount == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[errorCount];
            int found = 0;
            for (int i = 1; i < field.size && found < errorCount; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = field.inverse(i);
                    found++;
                }
            }
            // Fewer roots than sigma's degree means the errors exceed what this code can correct.
            if (found != errorCount) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        // Forney's formula: each magnitude is omega at the inverse location divided by the product
        // of (1 + X_j times X_i inverse) over all other locations.
        for (int i = 0; i < locationCount; i++) {
            int locationInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], locationInverse);
                    // Flipping the low bit adds 1 in the field, since addition is XOR; for example
                    // term 6 becomes 7 and 7 becomes 6.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(locationInverse), field.inverse(denominator));
            // With a nonzero generatorBase each magnitude is also multiplied by the inverse
            // location.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, locationInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int lastIndex = received.length - 1;
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // A location's log is its power of alpha counted back from the end of received, so log
            // 0 hits the last element and log 3 the fourth from last. A negative position means
            // the locator points outside the word.
            int position = lastIndex - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            // The XOR applies the correction in place, so the caller's array holds the repaired
            // word.
            received[position] ^= errorMagnitudes[i];
        }
        return errorLocations.length;
    }

    /**
     * Binds FieldData slots by index, starting at 1 and skipping slot 0. The kinds array selects
     * the parallel array to read: 1 int, 2 long, 3 string, 4 blob, 5 null; any other value binds
     * nothing for that index.
     */
    @Override
    public void writeFields(FieldWriter fieldWriter) {
        FieldData fieldData = (FieldData) this.target;
        int length = fieldData.kinds.length;
        for (int i = 1; i < length; i++) {
            int valueKind = fieldData.kinds[i];
            if (valueKind == 1) {
                fieldWriter.writeInt(i, fieldData.ints[i]);
            } else if (valueKind == 2) {
                // writeLong takes the value first and the index second, the reverse of the other
                // writer calls.
                fieldWriter.writeLong(fieldData.longs[i], i);
            } else if (valueKind != 3) {
                if (valueKind != 4) {
                    if (valueKind == 5) {
                        fieldWriter.writeNull(i);
                    }
                } else {
                    byte[] bytes = fieldData.blobs[i];
                    kotlin.jvm.internal.Intrinsics.checkNotNull(bytes);
                    fieldWriter.writeBlob(i, bytes);
                }
            } else {
                String str = fieldData.strings[i];
                // String and blob slots of their kind must hold non-null values; the Kotlin check
                // throws otherwise.
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                fieldWriter.writeString(i, str);
            }
        }
    }

    /**
     * Feeds the key bytes, then the eight big-endian bytes of the long, into the digest. obj must
     * be a non-null Long, and target the shared buffer from kind 6.
     */
    @Override
    public void updateDigest(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Long value = (Long) obj;
        messageDigest.update(bytes);
        // Locking the shared buffer keeps concurrent calls from interleaving their rewind, putLong
        // and array read.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            // putLong advances the position to 8, so without the rewind above a second call would
            // overflow the buffer. array() returns the whole 8-byte backing array.
            messageDigest.update(((ByteBuffer) this.target).putLong(value.longValue()).array());
        }
    }

    /**
     * Reads each transport context that still has at least one row in events, with DISTINCT
     * removing repeats, inside one transaction. The whole list is built before the loop, so
     * addContext runs only after the transaction has ended. If reading throws, endTransaction
     * still runs without setTransactionSuccessful, and the exception propagates.
     */
    @Override
    public Object execute() {
        ViewModelProvider viewModelProvider = (ViewModelProvider) this.target;
        // Both casts assume the provider's database is an EventDatabase; the list is read into
        // memory with TransportMapper's row mapper.
        SQLiteDatabase openDatabase = ((EventDatabase) (EventStoreApi) viewModelProvider.database).openDatabase();
        openDatabase.beginTransaction();
        List list;
        try {
            list = (List) EventDatabase.readAll(openDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), TransportMapper.ROW_MAPPER);
            openDatabase.setTransactionSuccessful();
        } finally {
            openDatabase.endTransaction();
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((HomeHolder) viewModelProvider.home).addContext((TransportContext) it.next(), 1, false);
        }
        return null;
    }

    public NodeInfo lookupNull(int index) {
        return null;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 openUriStream(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    /**
     * Builds a new EventStore on every call from the provider's context, with the database name
     * shown and version argument 4; nothing is cached here.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextProvider) this.target).get();
        List defaultColumns = EventStore.defaultColumns;
        return new EventStore(context, "com.google.android.datatransport.events", 4);
    }

    /**
     * Fills typeInfo from a class and its hierarchy. Kind 8, with a ClassMapHolder target, gathers
     * read-side settings: the mixin, a superclass that lists other subtypes, Jackson type
     * annotations, permitted subclasses, then cls's own methods and fields. Every other kind, with
     * an AliasHolder target, gathers write-side settings, walking superclass and interfaces first
     * so cls's own annotations apply last.
     */
    public void collectTypeInfo(TypeInfo typeInfo, Class cls) {
        switch (this.kind) {
            case 8: {
                ReaderProvider provider = ((ClassMapHolder) this.target).mapping;
                Class mixin = (Class) provider.typeMap.get(cls);
                if (mixin == null && "org.apache.commons.lang3.tuple.Triple".equals(cls.getName())) {
                    provider.register(cls);
                    mixin = TripleAlias.class;
                }
                if (mixin != null && mixin != cls) {
                    // Mixin annotations, methods and fields are collected before cls's own, so cls
                    // can override them.
                    collectTypeAnnotations(typeInfo, ReflectUtils.getAnnotations(mixin));
                    ReflectUtils.visitMethods(mixin, new MethodVisitor(this, typeInfo, cls, 0));
                    ReflectUtils.visitFields(mixin, new MethodVisitor(this, typeInfo, cls, 1));
                }
                Class seeAlsoOwner = null;
                // Walks superclasses up to but excluding Object and Enum, collecting each into a
                // throwaway TypeInfo only to read its subtypes. Each such collection recurses
                // through that superclass's own ancestors again.
                for (Class superclass = cls.getSuperclass(); superclass != null && superclass != Object.class && superclass != Enum.class; superclass = superclass.getSuperclass()) {
                    TypeInfo superInfo = new TypeInfo(com.alibaba.fastjson2.h.b());
                    collectTypeInfo(superInfo, superclass);
                    Class[] superSubtypes = superInfo.subtypes;
                    if (superSubtypes != null) {
                        boolean listed = false;
                        for (Class subtype : superSubtypes) {
                            if (subtype == cls) {
                                listed = true;
                                break;
                            }
                        }
                        // A superclass that lists subtypes without cls is remembered; later,
                        // higher superclasses overwrite it, so the highest one found is then
                        // collected into typeInfo.
                        if (!listed) {
                            seeAlsoOwner = superclass;
                        }
                    }
                }
                if (seeAlsoOwner != null) {
                    collectTypeInfo(typeInfo, seeAlsoOwner);
                }
                Annotation[] annotations = ReflectUtils.getAnnotations(cls);
                collectTypeAnnotations(typeInfo, annotations);
                for (Annotation annotation : annotations) {
                    boolean jacksonEnabled = com.alibaba.fastjson2.h.b;
                    String name = annotation.annotationType().getName();
                    if (!name.equals("com.fasterxml.jackson.databind.annotation.JsonDeserialize")) {
                        if (!name.equals("com.fasterxml.jackson.annotation.JsonFormat")) {
                            if (!name.equals("com.fasterxml.jackson.annotation.JsonTypeInfo")) {
                                // ah.e only sets hasTypeMarker here; the check near the end
                                // decides whether Kotlin defaults apply.
                                if (name.equals("ah.e")) {
                                    typeInfo.hasTypeMarker = true;
                                }
                            } else if (jacksonEnabled) {
                                if (jacksonEnabled) {
                                    ReflectUtils.visitAnnotationType(annotation.getClass(), new TypeAnnotationVisitor(annotation, typeInfo, 1));
                                }
                            }
                        } else if (jacksonEnabled) {
                            if (jacksonEnabled) {
                                ReflectUtils.visitAnnotationType(annotation.getClass(), new TypeAnnotationVisitor(annotation, typeInfo, 4));
                            }
                        }
                    } else if (jacksonEnabled) {
                        if (jacksonEnabled) {
                            ReflectUtils.visitAnnotationType(annotation.getClass(), new TypeAnnotationVisitor(this, annotation, typeInfo, 2));
                        }
                    }
                }
                // When Platform.sdkInt is at least 17 and a TypeAnnotation-bearing class still has
                // no subtypes, its permitted subclasses are read reflectively. The
                // getPermittedSubclasses Method is cached in ClassMapHolder after the first
                // lookup, and flag bit 5 (32) is set on success.
                if (Platform.sdkInt >= 17 && typeInfo.subtypes == null && cls.isAnnotationPresent(TypeAnnotation.class)) {
                    try {
                        Method method = ClassMapHolder.permittedSubclassesMethod;
                        if (method == null) {
                            method = Class.class.getMethod("getPermittedSubclasses", new Class[0]);
                            ClassMapHolder.permittedSubclassesMethod = method;
                        }
                        Class[] permitted = (Class[]) method.invoke(cls, new Object[0]);
                        typeInfo.subtypes = permitted;
                        typeInfo.subtypeNames = new String[permitted.length];
                        for (int i = 0; i < permitted.length; i++) {
                            Class subtype = permitted[i];
                            TypeInfo subtypeInfo = new TypeInfo(provider);
                            collectClassAnnotations(subtypeInfo, subtype);
                            // Each subtype is named by its own class annotations' typeName,
                            // falling back to its simple name; a permitted class Circle with no
                            // type name is listed as Circle.
                            String str = subtypeInfo.typeName;
                            if (str == null || str.isEmpty()) {
                                str = subtype.getSimpleName();
                            }
                            typeInfo.subtypeNames[i] = str;
                        }
                        typeInfo.flags |= 32;
                    } catch (Throwable ignored) {
                    }
                }
                // cls's own methods and then fields are visited last (visitor modes 2 and 3),
                // after mixin and inherited information is in place.
                ReflectUtils.visitMethods(cls, new MethodVisitor(this, typeInfo, cls, 2));
                ReflectUtils.visitFields(cls, new MethodVisitor(this, typeInfo, cls, 3));
                // Kotlin defaults are applied only when no creator was found, flag bit 0 is clear
                // and the ah.e marker was seen.
                if (typeInfo.creator == null && (typeInfo.flags & 1) == 0 && typeInfo.hasTypeMarker) {
                    ResultCallback.applyKotlinDefaults(typeInfo, cls);
                    return;
                }
                return;
            }
            default: {
                if (cls != null) {
                    // Superclass settings go in first, except for Object and Enum, followed by
                    // each interface except Serializable, so cls's own annotations below override
                    // inherited ones.
                    Class superclass = cls.getSuperclass();
                    if (superclass != Object.class && superclass != null && superclass != Enum.class) {
                        collectTypeInfo(typeInfo, superclass);
                    }
                    for (Class iface : cls.getInterfaces()) {
                        if (iface != Serializable.class) {
                            collectTypeInfo(typeInfo, iface);
                        }
                    }
                    // If an ancestor listed cls in subtypes with a parallel name, that name
                    // becomes cls's typeName, and the first match wins. For example, subtypes
                    // {Circle, Square} with names {c, s} give Square the name s.
                    if (typeInfo.subtypes != null && typeInfo.subtypeNames != null) {
                        int index = 0;
                        while (true) {
                            Class[] subtypes = typeInfo.subtypes;
                            if (index >= subtypes.length) {
                                break;
                            }
                            String subtypeName;
                            if (subtypes[index] == cls && index < typeInfo.subtypeNames.length && (subtypeName = typeInfo.subtypeNames[index]) != null && subtypeName.length() != 0) {
                                typeInfo.typeName = subtypeName;
                                break;
                            }
                            index++;
                        }
                    }
                }
                Annotation[] classAnnotations = ReflectUtils.getAnnotations(cls);
                TypeAnnotation typeAnnotation = null;
                // Only the first annotation that resolves to a TypeAnnotation is kept; every other
                // annotation, including any later TypeAnnotation, goes through the feature and
                // name checks.
                for (int i = 0; i < classAnnotations.length; i++) {
                    Annotation annotation = classAnnotations[i];
                    Class<? extends Annotation> annotationType = annotation.annotationType();
                    if (typeAnnotation == null) {
                        typeAnnotation = (TypeAnnotation) ReflectUtils.asAnnotation(annotation, TypeAnnotation.class);
                    }
                    if (typeAnnotation != annotation) {
                        if (annotationType == FeatureAnnotation.class && ((FeatureAnnotation) annotation).value() == FeatureValue.LAMBDA) {
                            typeInfo.serializeFlags |= 18014398509481984L;
                        }
                        boolean jacksonEnabled = com.alibaba.fastjson2.h.b;
                        String name = annotationType.getName();
                        if (!name.equals("com.fasterxml.jackson.databind.annotation.JsonSerialize")) {
                            if (!name.equals("com.fasterxml.jackson.annotation.JsonFormat")) {
                                if (!name.equals("com.fasterxml.jackson.annotation.JsonTypeInfo")) {
                                    // In this branch ah.e applies Kotlin defaults at once, without
                                    // the creator and flag checks of kind 8.
                                    if (name.equals("ah.e")) {
                                        typeInfo.hasTypeMarker = true;
                                        ResultCallback.applyKotlinDefaults(typeInfo, cls);
                                    }
                                } else if (jacksonEnabled) {
                                    if (jacksonEnabled) {
                                        ReflectUtils.visitAnnotationType(annotation.getClass(), new TypeAnnotationVisitor(annotation, typeInfo, 6));
                                    }
                                }
                            } else if (jacksonEnabled) {
                                if (jacksonEnabled) {
                                    ReflectUtils.visitAnnotationType(annotation.getClass(), new TypeAnnotationVisitor(annotation, typeInfo, 4));
                                }
                            }
                        } else if (jacksonEnabled) {
                            if (jacksonEnabled) {
                                ReflectUtils.visitAnnotationType(annotation.getClass(), new TypeAnnotationVisitor(this, annotation, typeInfo, 5));
                                // A serializer found by the JsonSerialize visitor on an enum class
                                // sets writeEnumAsBean.
                                if (typeInfo.serializer != null && Enum.class.isAssignableFrom(cls)) {
                                    typeInfo.writeEnumAsBean = true;
                                }
                            }
                        }
                    }
                }
                // When cls has no TypeAnnotation, the first one on its alias class from the
                // AliasRegistry is used; cls's own annotation always takes precedence.
                if (typeAnnotation == null) {
                    Class mixin = (Class) ((AliasHolder) this.target).aliases.map.get(cls);
                    if (mixin != null) {
                        Annotation[] mixinAnnotations = ReflectUtils.getAnnotations(mixin);
                        for (int i = 0; i < mixinAnnotations.length && typeAnnotation == null; i++) {
                            typeAnnotation = (TypeAnnotation) ReflectUtils.asAnnotation(mixinAnnotations[i], TypeAnnotation.class);
                        }
                    }
                }
                // The keep-if-unset rule applies again: empty arrays and strings leave inherited
                // values, seeAlso replaces subtypes wholesale, and serializeFeatures are ORed into
                // serializeFlags.
                if (typeAnnotation != null) {
                    Class[] seeAlso = typeAnnotation.seeAlso();
                    if (seeAlso.length != 0) {
                        typeInfo.subtypes = seeAlso;
                    }
                    String typeKey = typeAnnotation.typeKey();
                    if (!typeKey.isEmpty()) {
                        typeInfo.typeKey = typeKey;
                    }
                    String typeName = typeAnnotation.typeName();
                    if (!typeName.isEmpty()) {
                        typeInfo.typeName = typeName;
                    }
                    for (x1 feature : typeAnnotation.serializeFeatures()) {
                        typeInfo.serializeFlags |= feature.a;
                    }
                    // naming is copied unconditionally, so the annotation's default naming
                    // replaces any naming inherited from ancestors.
                    typeInfo.naming = typeAnnotation.naming().name();
                    String[] ignores = typeAnnotation.ignores();
                    if (ignores.length > 0) {
                        typeInfo.ignores = ignores;
                    }
                    String[] includes = typeAnnotation.includes();
                    if (includes.length > 0) {
                        typeInfo.includes = includes;
                    }
                    String[] orders = typeAnnotation.orders();
                    if (orders.length > 0) {
                        typeInfo.orders = orders;
                    }
                    Class serializerType = ValueSerializer.class;
                    Class serializer = typeAnnotation.serializer();
                    if (serializerType.isAssignableFrom(serializer)) {
                        // A ValueSerializer class sets both serializer and writeEnumAsBean,
                        // whether or not cls is an enum.
                        typeInfo.serializer = serializer;
                        typeInfo.writeEnumAsBean = true;
                    }
                    Class[] serializeFilters = typeAnnotation.serializeFilters();
                    if (serializeFilters.length != 0) {
                        typeInfo.serializeFilters = serializeFilters;
                    }
                    String format = typeAnnotation.format();
                    if (!format.isEmpty()) {
                        typeInfo.format = format;
                    }
                    String locale = typeAnnotation.locale();
                    if (!locale.isEmpty()) {
                        String[] split = locale.split("_");
                        if (split.length == 2) {
                            typeInfo.locale = new Locale(split[0], split[1]);
                        }
                    }
                    // alphabetic can only be switched off here; an annotation never turns it back
                    // on.
                    if (!typeAnnotation.alphabetic()) {
                        typeInfo.alphabetic = false;
                    }
                    if (typeAnnotation.writeEnumAsJavaBean()) {
                        typeInfo.writeEnumAsBean = true;
                    }
                    String rootName = typeAnnotation.rootName();
                    if (!rootName.isEmpty()) {
                        typeInfo.rootName = rootName;
                    }
                    // skipTransient can only move from true to the annotation's value; once false
                    // it stays false for later annotations.
                    boolean skipTransient = typeInfo.skipTransient;
                    if (skipTransient) {
                        typeInfo.skipTransient = typeAnnotation.skipTransient();
                    }
                }
                // With subtypes present and no type name yet, cls listed among them is named after
                // its simple name; otherwise typeName stays empty.
                Class[] subtypes = typeInfo.subtypes;
                if (subtypes != null && subtypes.length != 0) {
                    String name = typeInfo.typeName;
                    if (name == null || name.length() == 0) {
                        for (Class subtype : typeInfo.subtypes) {
                            if (subtype == cls) {
                                typeInfo.typeName = cls.getSimpleName();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public com.bumptech.glide.load.data.e_2 openAssetStream(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }

    /**
     * Binds every TypeAnnotation through AnnotationBinder mode 2. A LAMBDA FeatureAnnotation sets
     * bit 54 of flags, a different field from the serializeFlags set in collectTypeInfo's default
     * branch. An annotation that is itself the TypeAnnotation skips the feature check.
     */
    public void collectTypeAnnotations(TypeInfo typeInfo, Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            TypeAnnotation typeAnnotation = (TypeAnnotation) ReflectUtils.asAnnotation(annotation, TypeAnnotation.class);
            if (typeAnnotation != null) {
                ReflectUtils.visitAnnotationType(annotation.getClass(), new AnnotationBinder(2, this, annotation, typeInfo));
                if (typeAnnotation == annotation) {
                    continue;
                }
            }
            if (annotationType == FeatureAnnotation.class && ((FeatureAnnotation) annotation).value() == FeatureValue.LAMBDA) {
                typeInfo.flags |= 18014398509481984L;
            }
        }
    }

    /**
     * target must be an Image.Plane here and in getPixelStride2 and getRowStride2.
     */
    public ByteBuffer getPlaneBuffer() {
        return ((Image.Plane) this.target).getBuffer();
    }

    /**
     * Write-side field settings, applied in order: a mixin field with the same name (recursively),
     * the transient modifier, the annotations, and finally the FieldAnnotation overrides. When the
     * field has no annotations and its class carries kotlin.Metadata, annotations are taken from
     * the matching constructor parameter. target must be an AliasHolder.
     */
    public void collectFieldInfo(TypeInfo typeInfo, FieldInfo fieldInfo, Class cls, Field field) {
        Class mixin;
        FieldAnnotation fieldAnnotation = null;
        // getDeclaredField throws when the mixin has no such field; that case is ignored and only
        // the real field is used.
        if (cls != null && (mixin = (Class) ((AliasHolder) this.target).aliases.map.get(cls)) != null && mixin != cls) {
            Field mixinField = null;
            try {
                mixinField = mixin.getDeclaredField(field.getName());
            } catch (Exception ignored) {
            }
            if (mixinField != null) {
                collectFieldInfo(typeInfo, fieldInfo, mixin, mixinField);
            }
        }
        // hasTypeRef is set when the field's declared type has an alias registered.
        if (((Class) ((AliasHolder) this.target).aliases.map.get(field.getType())) != null) {
            fieldInfo.hasTypeRef = true;
        }
        if (Modifier.isTransient(field.getModifiers())) {
            fieldInfo.transientFlag = true;
            // A transient field becomes fieldBased only when transientSeen was set earlier and the
            // type skips transients.
            if (fieldInfo.transientSeen && typeInfo.skipTransient) {
                fieldInfo.fieldBased = true;
            }
        }
        Annotation[] annotations = ReflectUtils.getAnnotations(field);
        if (annotations.length == 0) {
            // kotlin.Metadata is resolved once and cached in ResultCallback; if the class cannot
            // load, metadataUnavailable stops any further attempts.
            if (ResultCallback.metadataType == null && !ResultCallback.metadataUnavailable) {
                try {
                    ResultCallback.metadataType = kotlin.Metadata.class;
                } catch (Throwable error) {
                    ResultCallback.metadataUnavailable = true;
                }
            }
            if (ResultCallback.metadataType != null && cls.isAnnotationPresent(ResultCallback.metadataType)) {
                // The annotations on the field's type are the starting point and stay in use when
                // no constructor parameter matches the field's name.
                annotations = ReflectUtils.getAnnotations(field.getType());
                Constructor<?>[] declaredConstructors = ReflectUtils.getDeclaredConstructors(cls);
                Constructor<?> constructor = null;
                // Chooses the declared constructor with the most parameters, skipping those whose
                // last parameter type is named ph.e. On a tie the first one seen is kept, because
                // the comparison is strict.
                for (Constructor<?> candidate : declaredConstructors) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    if ((parameterTypes.length <= 0 || !"ph.e".equals(parameterTypes[parameterTypes.length - 1].getName())) && (constructor == null || constructor.getParameterTypes().length < parameterTypes.length)) {
                        constructor = candidate;
                    }
                }
                if (constructor != null) {
                    // The KClassImpl constructor, getConstructors, getParameters and getName
                    // handles are cached as statics; the first lookup failure sets
                    // reflectUnavailable and stops further lookups.
                    if (ResultCallback.kClassConstructor == null && !ResultCallback.reflectUnavailable) {
                        try {
                            ResultCallback.kClassConstructor = Class.forName("kotlin.reflect.jvm.internal.KClassImpl").getConstructor(Class.class);
                        } catch (Throwable error) {
                            ResultCallback.reflectUnavailable = true;
                        }
                    }
                    if (ResultCallback.kClassConstructor != null) {
                        if (ResultCallback.constructorsMethod == null && !ResultCallback.reflectUnavailable) {
                            try {
                                ResultCallback.constructorsMethod = Class.forName("kotlin.reflect.jvm.internal.KClassImpl").getMethod("getConstructors", new Class[0]);
                            } catch (Throwable error) {
                                ResultCallback.reflectUnavailable = true;
                            }
                        }
                        if (ResultCallback.parametersMethod == null && !ResultCallback.reflectUnavailable) {
                            try {
                                ResultCallback.parametersMethod = KCallable.class.getMethod("getParameters", new Class[0]);
                            } catch (Throwable error) {
                                ResultCallback.reflectUnavailable = true;
                            }
                        }
                        if (ResultCallback.nameMethod == null && !ResultCallback.reflectUnavailable) {
                            try {
                                ResultCallback.nameMethod = KNamed.class.getMethod("getName", new Class[0]);
                            } catch (Throwable error) {
                                ResultCallback.reflectUnavailable = true;
                            }
                        }
                    }
                    String[] parameterNames = null;
                    // kotlinBroken is set after any failure below, after printing its stack trace,
                    // and then disables this path for all later calls in the process.
                    if (!ResultCallback.kotlinBroken && ResultCallback.kClassConstructor != null) {
                        try {
                            Object kClass = ResultCallback.kClassConstructor.newInstance(cls);
                            Object selected = null;
                            Iterator it = ((Iterable) ResultCallback.constructorsMethod.invoke(kClass, new Object[0])).iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                List list = (List) ResultCallback.parametersMethod.invoke(next, new Object[0]);
                                // Keeps the last Kotlin constructor that has parameters, or the
                                // first one when none has any; its parameter names are then read
                                // in order.
                                if (selected == null || list.size() != 0) {
                                    selected = next;
                                }
                            }
                            if (selected != null) {
                                List parameters = (List) ResultCallback.parametersMethod.invoke(selected, new Object[0]);
                                parameterNames = new String[parameters.size()];
                                for (int i = 0; i < parameters.size(); i++) {
                                    parameterNames[i] = (String) ResultCallback.nameMethod.invoke(parameters.get(i), new Object[0]);
                                }
                            }
                        } catch (Throwable error) {
                            error.printStackTrace();
                            ResultCallback.kotlinBroken = true;
                        }
                    }
                    // no parameter names when Kotlin reflection is unavailable
                    if (parameterNames != null) {
                        for (int i = 0; i < parameterNames.length; i++) {
                            if (parameterNames[i].equals(field.getName())) {
                                // The index from the Kotlin parameter list is used on the Java
                                // constructor chosen above; the first name match wins.
                                annotations = constructor.getParameterAnnotations()[i];
                                break;
                            }
                        }
                    }
                    // When fieldBased was already set, each FieldAnnotation in the chosen
                    // annotations sets it to !serialize, so the last one wins.
                    if (fieldInfo.fieldBased) {
                        int length = annotations.length;
                        for (int i = 0; i < length; i++) {
                            Annotation annotation = annotations[i];
                            if (annotation.annotationType() == FieldAnnotation.class) {
                                fieldInfo.fieldBased = !((FieldAnnotation) annotation).serialize();
                            }
                        }
                    }
                }
            }
        }
        int annotationCount = annotations.length;
        for (int i = 0; i < annotationCount; i++) {
            Annotation annotation = annotations[i];
            Class<? extends Annotation> annotationType = annotation.annotationType();
            // The first annotation mapping to a FieldAnnotation is kept aside; every other
            // annotation is matched by name, with Jackson branches gated by h.b and sb.b by h.c.
            if (fieldAnnotation == null) {
                fieldAnnotation = (FieldAnnotation) ReflectUtils.asAnnotation(annotation, FieldAnnotation.class);
            }
            if (fieldAnnotation != annotation) {
                boolean jacksonEnabled = com.alibaba.fastjson2.h.b;
                String name = annotationType.getName();
                if (!name.equals("sb.b")) {
                    if (!name.equals("com.fasterxml.jackson.annotation.JsonManagedReference")) {
                        if (!name.equals("com.fasterxml.jackson.databind.annotation.JsonSerialize")) {
                            if (!name.equals("com.fasterxml.jackson.annotation.JsonFormat")) {
                                if (!name.equals("com.fasterxml.jackson.annotation.JsonBackReference")) {
                                    if (name.equals("com.fasterxml.jackson.annotation.JsonRawValue") && jacksonEnabled) {
                                        fieldInfo.features |= 1125899906842624L;
                                    }
                                } else if (jacksonEnabled) {
                                    fieldInfo.features |= 2305843009213693952L;
                                }
                            } else if (jacksonEnabled) {
                                ReflectUtils.applyFormat(fieldInfo, annotation);
                            }
                        } else if (jacksonEnabled) {
                            if (jacksonEnabled) {
                                ReflectUtils.visitAnnotationType(annotation.getClass(), new AnnotationVisitor(this, annotation, fieldInfo, 3));
                            }
                        }
                    } else if (jacksonEnabled) {
                        fieldInfo.features |= 131072;
                    }
                } else if (com.alibaba.fastjson2.h.c) {
                    ReflectUtils.visitAnnotationType(annotation.getClass(), new AnnotationVisitor(annotation, fieldInfo, 1));
                }
            }
        }
        // The FieldAnnotation is applied after the name-based checks, so it overrides Jackson
        // settings on the same field. writeUsing and then serializeUsing each replace serializer
        // when they are ValueSerializer classes, so serializeUsing wins when both are.
        if (fieldAnnotation != null) {
            applySerializeAnnotation(fieldInfo, fieldAnnotation);
            Class writerType = ValueSerializer.class;
            Class writeUsing = fieldAnnotation.writeUsing();
            if (writerType.isAssignableFrom(writeUsing)) {
                fieldInfo.serializer = writeUsing;
            }
            Class serializerType = ValueSerializer.class;
            Class serializeUsing = fieldAnnotation.serializeUsing();
            if (serializerType.isAssignableFrom(serializeUsing)) {
                fieldInfo.serializer = serializeUsing;
            }
            if (fieldAnnotation.jsonDirect()) {
                fieldInfo.features |= 1125899906842624L;
            }
            // If bit 8 (256) is set in features and the field is not a String,
            // StringValueSerializer becomes the serializer unless one was already chosen.
            if ((fieldInfo.features & 256) != 0 && !String.class.equals(field.getType()) && fieldInfo.serializer == null) {
                fieldInfo.serializer = StringValueSerializer.class;
            }
        }
    }

    /**
     * Write-side getter settings, applied in order: a mixin method with the same signature, the
     * transient marker, overridden superclass and interface methods, the method's own annotations,
     * the backing field, and finally creator parameter annotations for marked types. Each later
     * step may override what earlier steps set.
     */
    public void collectMethodInfo(TypeInfo typeInfo, FieldInfo fieldInfo, Class cls, Method method) {
        AliasRegistry registry = ((AliasHolder) this.target).aliases;
        Class mixin = (Class) registry.map.get(cls);
        String name = method.getName();
        // getTargetSql on a class whose name starts with the listed package prefix sets bit 15
        // (32768) of features.
        if ("getTargetSql".equals(name) && cls != null && cls.getName().startsWith("com.baomidou.mybatisplus.")) {
            fieldInfo.features |= 32768;
        }
        if (mixin != null && mixin != cls) {
            Method mixinMethod = null;
            try {
                mixinMethod = mixin.getDeclaredMethod(name, method.getParameterTypes());
            } catch (Exception ignored) {
            }
            if (mixinMethod != null) {
                collectMethodInfo(typeInfo, fieldInfo, mixin, mixinMethod);
            }
        }
        if (((Class) registry.map.get(method.getReturnType())) != null) {
            fieldInfo.hasTypeRef = true;
        }
        Class transientMarker = Platform.transientMarker;
        // A method carrying Platform.transientMarker becomes fieldBased and transient-flagged;
        // when the type does not skip transients, fieldBased and transientSeen are cleared again.
        if (transientMarker != null && method.getAnnotation(transientMarker) != null) {
            fieldInfo.fieldBased = true;
            fieldInfo.transientFlag = true;
            if (!typeInfo.skipTransient) {
                fieldInfo.transientSeen = false;
                fieldInfo.fieldBased = false;
            }
        }
        if (cls != null) {
            Class superclass = cls.getSuperclass();
            Method overriddenMethod = ReflectUtils.findOverriddenMethod(superclass, method);
            // Saves fieldBased before inheriting. If a non-abstract superclass method different
            // from this one changed it, and cls has a backing field for the method, the saved
            // value is restored.
            boolean fieldBased = fieldInfo.fieldBased;
            if (overriddenMethod != null) {
                collectMethodInfo(typeInfo, fieldInfo, superclass, overriddenMethod);
                Field backingField = ReflectUtils.findBackingField(cls, method);
                int modifiers = overriddenMethod.getModifiers();
                if (backingField != null && fieldBased != fieldInfo.fieldBased && !Modifier.isAbstract(modifiers) && !overriddenMethod.equals(method)) {
                    fieldInfo.fieldBased = fieldBased;
                }
            }
            // Interface matches are collected with superclass passed as the owning class, and only
            // when cls has a superclass.
            for (Class iface : cls.getInterfaces()) {
                Method interfaceMethod = ReflectUtils.findOverriddenMethod(iface, method);
                if (superclass != null && interfaceMethod != null) {
                    collectMethodInfo(typeInfo, fieldInfo, superclass, interfaceMethod);
                }
            }
        }
        // Cleared before this method's own annotations so applySerializeAnnotation may clear
        // fieldBased for transient-flagged entries when skipTransient is false.
        fieldInfo.transientHandled = false;
        applySerializeAnnotations(fieldInfo, ReflectUtils.getAnnotations(method));
        // Backing-field lookup is skipped for java.lang classes and platform types. When a field
        // is found, bit 52 is set and collectFieldInfo merges its settings after the method's own.
        if (!cls.getName().startsWith("java.lang") && !ReflectUtils.isPlatformType(cls)) {
            Field field = ReflectUtils.findBackingField(cls, method);
            if (field != null) {
                fieldInfo.features |= 4503599627370496L;
                collectFieldInfo(typeInfo, fieldInfo, cls, field);
            }
        }
        boolean hasTypeMarker = typeInfo.hasTypeMarker;
        // For marked types with a creator, the first creator parameter whose name equals the
        // method's property name contributes its annotations last, and the method returns right
        // after.
        if (hasTypeMarker && typeInfo.creator != null && typeInfo.creatorParamNames != null) {
            String methodPropertyName = ReflectUtils.methodPropertyName(method, hasTypeMarker, null);
            String[] creatorParamNames = typeInfo.creatorParamNames;
            for (int i = 0; i < creatorParamNames.length; i++) {
                if (methodPropertyName.equals(creatorParamNames[i])) {
                    Annotation[][] parameterAnnotations = typeInfo.creator.getParameterAnnotations();
                    if (i < parameterAnnotations.length) {
                        applySerializeAnnotations(fieldInfo, parameterAnnotations[i]);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Under the config's lock it disables the config and reads the current item; the notifier is
     * called outside the lock, and only when an item was present.
     */
    @Override
    public void releaseAndNotify(Object obj) {
        ReleaseRequest releaseRequest = (ReleaseRequest) obj;
        AnalyticsConfig analyticsConfig = ((ConfigOwner) this.target).config;
        ActiveItem activeItem;
        synchronized (analyticsConfig) {
            analyticsConfig.enabled = false;
            activeItem = (ActiveItem) ((ItemHolder) analyticsConfig.holder).item;
        }
        if (activeItem != null) {
            ((Notifier) analyticsConfig.notifier).dispatchEvent(activeItem, 2441);
        }
    }

    /**
     * Kind 11 completes the CompletableFuture target exceptionally. Other kinds resume a
     * Continuation target with a failure built by ResultFactory, after the Kotlin parameter
     * checks, which throw on a null call or error before the continuation is touched.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        switch (this.kind) {
            case 11:
                ((CompletableFuture) this.target).completeExceptionally(error);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "t");
                ((Continuation) this.target).resumeWith(ResultFactory.failure(error));
                return;
        }
    }

    /**
     * Kind 11 completes the future with the body, which may be null, for a 2xx raw response, and
     * with an HttpException otherwise. Other kinds resume the Continuation with a non-null body,
     * with a failure for a null body, or with an HttpException for a non-2xx response.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 11: {
                CompletableFuture responseFuture = (CompletableFuture) this.target;
                if (response.raw().isSuccessful()) {
                    responseFuture.complete(response.body());
                } else {
                    responseFuture.completeExceptionally(new HttpException(response));
                }
                return;
            }
            default: {
                Continuation continuation = (Continuation) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    if (body == null) {
                        okhttp3.Request tagStore = call.request();
                        Object holder = tagStore.tag(Invocation.class);
                        // Without an Invocation tag there is no service method to name, so the
                        // exception is thrown to the caller instead of resuming the continuation.
                        if (holder == null) {
                            NullabilityException nullabilityException = new NullabilityException();
                            results.ResultFactory.sanitizeStackTrace(nullabilityException, kotlin.jvm.internal.Intrinsics.class.getName());
                            throw nullabilityException;
                        }
                        Method method = ((Invocation) holder).method();
                        StringBuilder sb = new StringBuilder("Response from ");
                        Class declaringClass = method.getDeclaringClass();
                        if (declaringClass == null) {
                            String message = "method.declaringClass".concat(" must not be null");
                            IllegalStateException exception = new IllegalStateException(message);
                            results.ResultFactory.sanitizeStackTrace(exception, kotlin.jvm.internal.Intrinsics.class.getName());
                            throw exception;
                        }
                        // Names the declaring class and method, for example Response from
                        // app.Api.load was null but response body type was declared as non-null.
                        String message = sb.append(declaringClass.getName()).append('.').append(method.getName())
                                .append(" was null but response body type was declared as non-null").toString();
                        continuation.resumeWith(ResultFactory.failure(new NullabilityException(message)));
                    } else {
                        continuation.resumeWith(body);
                    }
                } else {
                    continuation.resumeWith(ResultFactory.failure(new HttpException(response)));
                }
                return;
            }
        }
    }

    /**
     * Kind 24 ignores success; every other kind runs its Task target.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 24:
                return;
            default:
                ((Task) this.target).run();
                return;
        }
    }

    /**
     * Kind 24 closes its ManagedResource target when the stream fails; other kinds ignore the
     * error.
     */
    @Override
    public void onStreamError(Throwable error) {
        switch (this.kind) {
            case 24:
                ((ManagedResource) this.target).close();
                return;
            default:
                return;
        }
    }

    /**
     * Read-side field settings: a same-named field on the mixin from the ClassMapHolder's typeMap
     * is applied first (recursively), then the field's own annotations, so the field's own
     * settings override the mixin's.
     */
    public void applyFieldAnnotations(FieldInfo fieldInfo, Class cls, Field field) {
        Class mixin;
        if (cls != null && (mixin = (Class) ((ClassMapHolder) this.target).mapping.typeMap.get(cls)) != null && mixin != cls) {
            Field mixinField = null;
            try {
                mixinField = mixin.getDeclaredField(field.getName());
            } catch (Exception ignored) {
            }
            if (mixinField != null) {
                applyFieldAnnotations(fieldInfo, mixin, mixinField);
            }
        }
        applyDeserializeAnnotations(fieldInfo, ReflectUtils.getAnnotations(field));
    }

    /**
     * Read-side accessor settings, applied in order: the overridden superclass method, matching
     * interface methods except Serializable, the mixin method, then this method's own annotations,
     * so the most specific source lands last. Afterwards the property name is derived and
     * NameVisitor matches it against cls's members.
     */
    public void applyMethodAnnotations(FieldInfo fieldInfo, Class cls, Method method) {
        String methodName = method.getName();
        String lowerBoth = null;
        if (cls != null) {
            Class superclass = cls.getSuperclass();
            Method overriddenMethod = ReflectUtils.findOverriddenMethod(superclass, method);
            if (overriddenMethod != null) {
                applyMethodAnnotations(fieldInfo, superclass, overriddenMethod);
            }
            for (Class iface : cls.getInterfaces()) {
                if (iface != Serializable.class) {
                    Method interfaceMethod = ReflectUtils.findOverriddenMethod(iface, method);
                    if (interfaceMethod != null) {
                        // Interface matches recurse with superclass passed as the owning class,
                        // the same as in collectMethodInfo.
                        applyMethodAnnotations(fieldInfo, superclass, interfaceMethod);
                    }
                }
            }
            Class mixin = (Class) ((ClassMapHolder) this.target).mapping.typeMap.get(cls);
            if (mixin != null && mixin != cls) {
                Method mixinMethod = null;
                try {
                    mixinMethod = mixin.getDeclaredMethod(methodName, method.getParameterTypes());
                } catch (Exception ignored) {
                }
                if (mixinMethod != null) {
                    applyMethodAnnotations(fieldInfo, mixin, mixinMethod);
                }
            }
        }
        Annotation[] annotations = ReflectUtils.getAnnotations(method);
        int length = annotations.length;
        String annotatedName = null;
        for (int i = 0; i < length; i++) {
            Annotation annotation = annotations[i];
            Class<? extends Annotation> annotationType = annotation.annotationType();
            FieldAnnotation fieldAnnotation = (FieldAnnotation) ReflectUtils.asAnnotation(annotation, FieldAnnotation.class);
            if (fieldAnnotation != null) {
                applyDeserializeAnnotation(fieldInfo, fieldAnnotation);
                // annotatedName holds the name of the last FieldAnnotation seen, possibly empty;
                // it decides below whether case variants are made.
                annotatedName = fieldAnnotation.name();
                if (fieldAnnotation == annotation) {
                    continue;
                }
            }
            if (annotationType == FeatureAnnotation.class && ((FeatureAnnotation) annotation).value() == FeatureValue.LAMBDA) {
                fieldInfo.features |= 18014398509481984L;
            }
            boolean jacksonEnabled = com.alibaba.fastjson2.h.b;
            String annotationName = annotationType.getName();
            if (!annotationName.equals("sb.b")) {
                if (!annotationName.equals("com.fasterxml.jackson.databind.annotation.JsonDeserialize")) {
                    if (annotationName.equals("com.fasterxml.jackson.annotation.JsonFormat") && jacksonEnabled) {
                        ReflectUtils.applyFormat(fieldInfo, annotation);
                    }
                } else if (jacksonEnabled && jacksonEnabled) {
                    ReflectUtils.visitAnnotationType(annotation.getClass(), new AnnotationVisitor(this, annotation, fieldInfo, 0));
                }
            } else if (com.alibaba.fastjson2.h.c) {
                ReflectUtils.visitAnnotationType(annotation.getClass(), new AnnotationVisitor(annotation, fieldInfo, 1));
            }
        }
        // Names starting with set use the setter rule; every other name, including is and get
        // accessors, goes through the getter rule.
        String propertyName = methodName.startsWith("set") ? ReflectUtils.setterPropertyName(methodName, null) : ReflectUtils.getterPropertyName(methodName, null);
        char first;
        char second;
        String lowerFirst;
        // For a property name starting with two capitals and no explicit annotated name, two
        // variants are made by adding 32 to the character codes. URL gives uRL as lowerFirst and
        // urL as lowerBoth.
        if (propertyName.length() > 1 && (first = propertyName.charAt(0)) >= 'A' && first <= 'Z' && (second = propertyName.charAt(1)) >= 'A'
                && second <= 'Z' && (annotatedName == null || annotatedName.isEmpty())) {
            char[] charArray = propertyName.toCharArray();
            charArray[0] = (char) (charArray[0] + ' ');
            lowerFirst = new String(charArray);
            charArray[1] = (char) (charArray[1] + ' ');
            lowerBoth = new String(charArray);
        } else {
            lowerFirst = null;
        }
        ReflectUtils.visitMembers(cls, new NameVisitor(this, propertyName, fieldInfo, cls, lowerFirst, lowerBoth));
        // The variants become alternate names only if, after the member visit, neither a name nor
        // alternate names has been set.
        if (lowerFirst != null && fieldInfo.name == null && fieldInfo.alternateNames == null) {
            fieldInfo.alternateNames = new String[]{lowerFirst, lowerBoth};
        }
    }

    /**
     * Kind 1 returns an AssetLoader over the AssetManager target, passing this; other kinds return
     * a FallbackLoader wrapping this. requestSpec does not affect the choice.
     */
    @Override
    public Request createRequest(RequestSpec requestSpec) {
        switch (this.kind) {
            case 1:
                return new AssetLoader((AssetManager) this.target, 0, this);
            default:
                return new FallbackLoader(this);
        }
    }

    public int getPixelStride2() {
        return ((Image.Plane) this.target).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) this.target).getRowStride();
    }

    public boolean onRestoreState(int action, int flags, Bundle bundle) {
        return false;
    }

    /**
     * target must be a FieldData; its stored typeName is returned as is.
     */
    @Override
    public String getTypeName() {
        return ((FieldData) this.target).typeName;
    }
}
