/*
 * Combines several unrelated jobs behind one set of untyped fields, and each method casts those
 * fields to what its own job needs. As a cache index it saves entries to a base file with a
 * checksum. On load it prefers a backup file, checks version, checksum and end of file, and throws
 * everything away if any check fails; a and f only mark it dirty, and d saves only when dirty. It
 * also drives one network exchange and records failures on its connection, builds a lazily
 * formatted message, reports third-party login results to registered screens, and parses and
 * renders markdown into a TextView. Because the fields mean different things per job, an instance
 * must only be used for the job its fields were set up for.
 */
package com.selviro.ai.manager;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.widget.TextView;

import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher;
import app.callback2.CallbackDispatcher3;
import app.callback2.LoginActivityRef;

import com.selviro.ai.R;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.VerifyCodeViewModel;

import app.audio.DefaultListenerHolder;
import app.audio.LogUtil;

import app.translate.CountingTypeMapper;
import app.translate.TranslationSession;

import feature.usage.CallTransDao;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// The fields are shared by the different roles of this class: cache index storage,
// HTTP exchange, formatted message, markdown rendering and login callbacks.
public final class CacheIndexStore implements s8.n_2 {
    /**
     * Cache role: the n5.b_2 holding base file b and backup file c. Exchange role: the ni.d_2
     * codec. Markdown role: the n5.b_2 holding the visitor factory and configuration. Message
     * role: the formatted text, cached once built.
     */
    public Object source;
    /**
     * Cache role: true while entries have changed since the last save. Exchange role: set once any
     * failure was tracked. Markdown role: allows falling back to the raw input when rendering
     * yields no text.
     */
    public boolean dirty;
    /**
     * Holds, depending on the role, the reusable index output stream, the HashSet of
     * LoginActivityRef, the markdown plugin list, or the store whose message is chained after this
     * one.
     */
    public Object listeners;
    /**
     * Holds the SecretKeySpec used to read encrypted indexes, the format template, the mi.e_2 told
     * about failures, or the a2.x_2 markdown parser.
     */
    public Object payload;
    /**
     * Holds the Cipher (null means encrypted indexes are discarded), the format arguments, the
     * mi.j_2 call, or the TextView.BufferType used by setText.
     */
    public Object extra;
    /**
     * Reset to 0 by both login notifications; nothing in this class reads it.
     */
    public static long lastUpdateTime;

    /**
     * With no arguments the template becomes the message as is, so buildMessage returns it without
     * String.format and a template such as "100%" stays literal; with arguments, formatting waits
     * until buildMessage is first called.
     */
    public CacheIndexStore(boolean flag, String template, Object... args) {
        this.dirty = flag;
        this.payload = template;
        this.extra = args;
        this.listeners = null;
        if (args.length == 0) {
            this.source = template;
        }
    }

    /**
     * Builds the sns/userinfo request from the base URL in a system property, which falls back to
     * a built-in default, with token and id as query values. It enqueues the request on a new
     * OkHttpClient, so this method returns at once; CallbackDispatcher3 kind 5 receives the reply
     * together with the given store.
     */
    public static void fetchWeChatUserInfo(CacheIndexStore cacheIndexStore, String accessToken, String openId) {
        String url = System.getProperty("shesheng.wechat.base", "https://wechat.example/") + "sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(url);
        okhttp3.Request request = requestBuilder.build();
        client.newCall(request).enqueue(new CallbackDispatcher3(5, cacheIndexStore));
    }

    /**
     * Creates a bc.i for the context and appends one qg.b_2 to the ArrayList in its field c before
     * returning it.
     */
    public static bc.i buildHttpClient(Context ctx) {
        bc.i client = new bc.i(ctx);
        qg.b_2 plugin = new qg.b_2();
        ((ArrayList) client.c).add(plugin);
        return client;
    }

    /**
     * Gives the checksum term for one entry; version picks which form of e feeds the hash,
     * matching how readEntry decoded it. Int arithmetic wraps on overflow, and it still matches
     * because b and g compute the same terms. Example for version 2 with a = 1 and b.hashCode() =
     * 100: 31 + 100 = 131, and the result is e.hashCode() + 131 * 31 = e.hashCode() + 4061.
     */
    public static int computeEntryHash(s8.l_2 cacheEntry, int version) {
        int idHash = cacheEntry.a * 31;
        int hashCode = cacheEntry.b.hashCode() + idHash;
        if (version < 2) {
            // Versions below 2 hash the long from s8.o_2.a(e), folded into an int by XOR of its
            // high and low 32 bits.
            long length = s8.o_2.a(cacheEntry.e);
            return (hashCode * 31) + ((int) (length ^ (length >>> 32)));
        }
        return cacheEntry.e.hashCode() + (hashCode * 31);
    }

    /**
     * Reads one entry in the same order b writes it: int a, UTF key, then metadata. Versions below
     * 2 stored only a long, which is wrapped into metadata under the key exo_len; version 2 reads
     * a full snapshot through TranslationSession.
     */
    public static s8.l_2 readEntry(int version, DataInputStream dataInputStream) throws IOException {
        cache.StoreSnapshot metadata;
        int id = dataInputStream.readInt();
        String key = dataInputStream.readUTF();
        if (version < 2) {
            long length = dataInputStream.readLong();
            s8.h mutations = new s8.h();
            mutations.a(length, "exo_len");
            metadata = s8.p_2.c.b(mutations);
        } else {
            metadata = TranslationSession.readSnapshot(dataInputStream);
        }
        return new s8.l_2(id, key, metadata);
    }

    /**
     * Any change to an entry only marks the index dirty; the file is rewritten later by d or b.
     */
    @Override // s8.n_2
    public final void a(s8.l_2 cacheEntry, boolean neverStored) {
        this.dirty = true;
    }

    /**
     * Rewrites the whole index as version 2, flags 0, entry count, each entry, then the wrapping
     * sum of computeEntryHash over all entries; flags 0 means g reads these files back without
     * decryption. The backup file is deleted only after the stream is closed, and dirty is cleared
     * only after that, so a failed write leaves dirty true and the next d call tries again.
     */
    @Override // s8.n_2
    public final void b(HashMap map) throws IOException {
        n5.b_2 indexFile = (n5.b_2) this.source;
        DataOutputStream dataOutputStream = null;
        try {
            t8.a_2 outputStream = indexFile.Q();
            // The t8.o_2 wrapper is created on the first save; later saves hand the new output
            // stream to its a method instead of creating another.
            t8.o_2 bufferedStream = (t8.o_2) this.listeners;
            if (bufferedStream == null) {
                this.listeners = new t8.o_2(outputStream);
            } else {
                bufferedStream.a(outputStream);
            }
            t8.o_2 reusedStream = (t8.o_2) this.listeners;
            dataOutputStream = new DataOutputStream(reusedStream);
            dataOutputStream.writeInt(2);
            dataOutputStream.writeInt(0);
            dataOutputStream.writeInt(map.size());
            Iterator it = map.values().iterator();
            int hashSum = 0;
            while (it.hasNext()) {
                s8.l_2 cacheEntry = (s8.l_2) it.next();
                dataOutputStream.writeInt(cacheEntry.a);
                dataOutputStream.writeUTF(cacheEntry.b);
                TranslationSession.writeSnapshot(cacheEntry.e, dataOutputStream);
                // Uses version 2 so the sum matches what g recomputes when reading this file back.
                hashSum += computeEntryHash(cacheEntry, 2);
            }
            dataOutputStream.writeInt(hashSum);
            dataOutputStream.close();
            ((File) indexFile.c).delete();
        } catch (Throwable th) {
            // On failure the stream goes to t8.v.f and the error is rethrown, which skips clearing
            // dirty.
            t8.v.f(dataOutputStream);
            throw th;
        }
        int ignored = t8.v.a;
        this.dirty = false;
    }

    /**
     * True when either file exists, since g recovers from the backup file when only the backup is
     * left.
     */
    @Override // s8.n_2
    public final boolean c() {
        n5.b_2 indexFile = (n5.b_2) this.source;
        return ((File) indexFile.b).exists() || ((File) indexFile.c).exists();
    }

    /**
     * Skips the write when nothing changed since the last successful save.
     */
    @Override // s8.n_2
    public final void d(HashMap map) throws IOException {
        if (!this.dirty) {
            return;
        }
        b(map);
    }

    /**
     * Has no effect for this store.
     */
    @Override // s8.n_2
    public final void e(long uid) {
    }

    /**
     * Same as a: marks dirty so the next d call rewrites the whole index.
     */
    @Override // s8.n_2
    public final void f(s8.l_2 cacheEntry) {
        this.dirty = true;
    }

    /**
     * Loads the index into map (key to entry) and sparseArray (a to key). Both are filled while
     * reading, before the checks run, so on any failure they are cleared and both files deleted,
     * leaving an empty index rather than a partial one. The load is valid only if the version is 0
     * to 2, an encrypted body can be decrypted with the Cipher in extra, the stored sum equals the
     * recomputed sum, and no byte follows it.
     */
    @Override // s8.n_2
    public final void g(HashMap map, SparseArray sparseArray) {
        t8.b_2.h(!this.dirty);
        Cipher cipher = (Cipher) this.extra;
        n5.b_2 indexFile = (n5.b_2) this.source;
        File file = (File) indexFile.b;
        File baseFile = (File) indexFile.b;
        File backupFile = (File) indexFile.c;
        if (file.exists() || backupFile.exists()) {
            DataInputStream dataInputStream = null;
            boolean valid = false;
            try {
                try {
                    // When a backup file exists it wins: the base file is deleted and the backup
                    // renamed into its place before reading.
                    if (backupFile.exists()) {
                        baseFile.delete();
                        backupFile.renameTo(baseFile);
                    }
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(baseFile));
                    dataInputStream = new DataInputStream(bufferedInputStream);
                    int version = dataInputStream.readInt();
                    if (version >= 0 && version <= 2) {
                        boolean readable = true;
                        // Bit 1 of the flags word marks an encrypted body; without a Cipher in
                        // extra readable stays false and the index is discarded.
                        if ((dataInputStream.readInt() & 1) != 0) {
                            if (cipher == null) {
                                readable = false;
                            } else {
                                // The 16-byte IV follows the flags unencrypted; everything after
                                // it is read through a CipherInputStream.
                                byte[] iv = new byte[16];
                                dataInputStream.readFully(iv);
                                IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                                try {
                                    int ignored = t8.v.a;
                                    // Mode 2 is Cipher.DECRYPT_MODE; the key comes from payload.
                                    cipher.init(2, (SecretKeySpec) this.payload, ivParameterSpec);
                                    dataInputStream = new DataInputStream(new CipherInputStream(bufferedInputStream, cipher));
                                } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                                    throw new IllegalStateException(e);
                                }
                            }
                        }
                        if (readable) {
                            int count = dataInputStream.readInt();
                            int hashSum = 0;
                            for (int index = 0; index < count; index++) {
                                s8.l_2 cacheEntry = readEntry(version, dataInputStream);
                                String key = cacheEntry.b;
                                map.put(key, cacheEntry);
                                sparseArray.put(cacheEntry.a, key);
                                hashSum += computeEntryHash(cacheEntry, version);
                            }
                            int storedHash = dataInputStream.readInt();
                            // Requires end of file right after the stored sum, so trailing bytes
                            // also make the load invalid.
                            boolean atEnd = dataInputStream.read() == -1;
                            valid = storedHash == hashSum && atEnd;
                        }
                    }
                    t8.v.f(dataInputStream);
                } catch (IOException e) {
                    if (dataInputStream != null) {
                        t8.v.f(dataInputStream);
                    }
                }
            } catch (Throwable th) {
                // Any other error, such as the IllegalStateException for a rejected key, is
                // rethrown after the stream goes to t8.v.f, and the files are left as they are.
                if (dataInputStream != null) {
                    t8.v.f(dataInputStream);
                }
                throw th;
            }
            if (valid) {
                return;
            }
            // An unreadable or inconsistent index is discarded.
            map.clear();
            sparseArray.clear();
            baseFile.delete();
            backupFile.delete();
        }
    }

    /**
     * Deletes both the base and the backup file; maps already filled by g are not touched.
     */
    @Override // s8.n_2
    public final void h() {
        n5.b_2 indexFile = (n5.b_2) this.source;
        ((File) indexFile.b).delete();
        ((File) indexFile.c).delete();
    }

    /**
     * Records a non-null failure on the connection first, then returns whatever call.h decides;
     * call.h receives responseDone before requestDone.
     */
    public final IOException exchangeFailed(boolean requestDone, boolean responseDone, IOException iOException) {
        mi.j_2 call = (mi.j_2) this.extra;
        if (iOException != null) {
            trackFailure(iOException);
        }
        return call.h(this, responseDone, requestDone, iOException);
    }

    /**
     * Formats on the first call only and caches the text in source, so later calls return the
     * cache. A null template gives null. When listeners holds another store, its message is
     * appended after this text and the "; " argument, so chains read like "outer; inner". Example:
     * template "code %d" with argument 5 and no chained store gives "code 5".
     */
    public final String buildMessage() {
        CacheIndexStore last = (CacheIndexStore) this.listeners;
        String tmp = (String) this.source;
        if (tmp == null) {
            String template = (String) this.payload;
            if (template != null) {
                Object[] args = (Object[]) this.extra;
                if (args.length > 0) {
                    tmp = String.format(template, args);
                    if (last != null) {
                        tmp = com.umeng.analytics.pro.a0_2.k(tmp, "; ").append(last.buildMessage()).toString();
                    }
                    this.source = tmp;
                }
            }
        }
        return tmp;
    }

    /**
     * May be called only once per call: the j flag is checked and then set, and a second call
     * throws IllegalStateException. The connection must already have its socket and both streams.
     * The socket read timeout is set to 0, meaning none, before the streams are wrapped together
     * with this store in an mi.k_2.
     */
    public final mi.k_2 openStream() throws SocketException {
        mi.j_2 call = (mi.j_2) this.extra;
        if (call.j) {
            throw new IllegalStateException("Check failed.");
        }
        call.j = true;
        call.e.j();
        mi.l_2 connection = ((ni.d_2) this.source).getConnection();
        connection.getClass();
        Socket socket = connection.d;
        kotlin.jvm.internal.Intrinsics.checkNotNull(socket);
        xi.s_2 input = connection.h_2;
        kotlin.jvm.internal.Intrinsics.checkNotNull(input);
        xi.r_2 output = connection.i_2;
        kotlin.jvm.internal.Intrinsics.checkNotNull(output);
        socket.setSoTimeout(0);
        connection.k();
        return new mi.k_2(input, output, this);
    }

    /**
     * Requires listeners to be the HashSet of LoginActivityRef. Each registered screen is logged
     * at once, and it gets the error 500 ms later through an androidx.appcompat.app.n_2 task of
     * kind 3.
     */
    public final void notifyLoginFailed(String errorMessage) {
        lastUpdateTime = 0L;
        Iterator it = ((HashSet) this.listeners).iterator();
        while (it.hasNext()) {
            LoginActivityRef next = (LoginActivityRef) it.next();
            LogUtil.logDebug(next.activity.tag, "thirdLoginCallback onFail WECHAT " + errorMessage);
            DefaultListenerHolder.defaultClickListener.postDelayedTask(new androidx.appcompat.app.n_2(next, 3, errorMessage), 500L);
        }
    }

    /**
     * For each registered screen, the login call only happens when CountingTypeMapper.mapType(1)
     * returns 0; otherwise the screen is only logged. The progress dialog is dismissed if it is
     * added. The three values from callTransDao then go to thirdPartyLogin with login type "1",
     * and the reply reaches the screen through CallbackAdapter kind 19.
     */
    public final void notifyLoginSuccess(CallTransDao callTransDao) {
        lastUpdateTime = 0L;
        Iterator it = ((HashSet) this.listeners).iterator();
        while (it.hasNext()) {
            LoginActivityRef next = (LoginActivityRef) it.next();
            LogUtil.logDebug(next.activity.tag, "thirdLoginCallback onSuccess WECHAT " + callTransDao);
            if (CountingTypeMapper.mapType(1) != 0) {
                continue;
            } else {
                ProgressDialogFragment progressDialogFragment = next.activity.authDialog;
                if (progressDialogFragment.isAdded()) {
                    progressDialogFragment.dismiss();
                }
                String first = (String) callTransDao.first;
                String loginType = String.valueOf(1);
                String second = (String) callTransDao.second;
                String third = (String) callTransDao.third;
                VerifyCodeViewModel verifyCodeViewModel = next.activity.viewModel;
                verifyCodeViewModel.api.thirdPartyLogin(first, loginType, second, third).enqueue(new CallbackAdapter(19, new app.callbacks.CallbackDispatcher(26, next.activity)));
            }
        }
    }

    /**
     * Returns whatever e(expectContinue) gives, null included, after tagging a non-null builder
     * with this store in m. IOExceptions are recorded through trackFailure before being rethrown;
     * other exceptions pass through untouched.
     */
    public final okhttp3.Response.Builder acquireStream(boolean expectContinue) {
        try {
            ni.f_2 responseBuilder = ((ni.d_2) this.source).e(expectContinue);
            if (responseBuilder != null) {
                responseBuilder.m = this;
            }
            return responseBuilder;
        } catch (Exception e) {
            if (e instanceof IOException) {
                trackFailure((IOException) e);
            }
            throw e;
        }
    }

    /**
     * Runs each plugin twice, once before and once after setText. Kind 0 sizes the sg.h spans and
     * attaches a single sg.j_2 before the text is set, and installs LinkMovementMethod afterwards.
     * Other kinds first clear k on the ug.c_2 spans of the text being replaced, then give the
     * spans of the new text a fresh u.b_2 for this view. Requires listeners to be the plugin list
     * and extra the buffer type.
     */
    public final void setTextWithSpans(TextView tv, String markdown) {
        SpannableStringBuilder builder = parseMarkdown(markdown);
        List<qg.b_2> list = (List) this.listeners;
        for (qg.b_2 plugin : list) {
            switch (plugin.a) {
                case 0: {
                    sg.h[] orderedSpans = builder.getSpans(0, builder.length(), sg.h.class);
                    if (orderedSpans != null) {
                        Paint paint = tv.getPaint();
                        for (sg.h span : orderedSpans) {
                            // Rounds the width to the nearest pixel: a measured 12.4 becomes 12,
                            // and 12.6 becomes 13.
                            span.d = (int) (paint.measureText(span.b) + 0.5f);
                        }
                    }
                    sg.j_2[] textViewSpans = builder.getSpans(0, builder.length(), sg.j_2.class);
                    if (textViewSpans != null) {
                        for (sg.j_2 span : textViewSpans) {
                            // Any sg.j_2 already in the parsed text is removed, so exactly one
                            // remains, covering the whole text.
                            builder.removeSpan(span);
                        }
                    }
                    builder.setSpan(new sg.j_2(tv), 0, builder.length(), 18);
                    break;
                }
                default: {
                    // Reads the view's current, still old text, so its spans stop using k before
                    // the text is replaced.
                    CharSequence text = tv.getText();
                    Object[] drawableSpans;
                    if (!TextUtils.isEmpty(text) && (text instanceof Spanned)) {
                        drawableSpans = ((Spanned) text).getSpans(0, text.length(), ug.c_2.class);
                    } else {
                        drawableSpans = null;
                    }
                    if (drawableSpans != null && drawableSpans.length > 0) {
                        for (Object span : drawableSpans) {
                            ((ug.c_2) span).k = null;
                        }
                    }
                    break;
                }
            }
        }
        tv.setText(builder, (TextView.BufferType) this.extra);
        for (qg.b_2 plugin : list) {
            switch (plugin.a) {
                case 0:
                    if (tv.getMovementMethod() == null) {
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    break;
                default: {
                    CharSequence text = tv.getText();
                    Object[] drawableSpans;
                    if (!TextUtils.isEmpty(text) && (text instanceof Spanned)) {
                        drawableSpans = ((Spanned) text).getSpans(0, text.length(), ug.c_2.class);
                    } else {
                        drawableSpans = null;
                    }
                    if (drawableSpans != null && drawableSpans.length > 0) {
                        // The tag records that the attach listener is present, so repeated renders
                        // add it only once.
                        if (tv.getTag(R.id.tag_view_attach_listener) == null) {
                            com.google.android.material.textfield.l_2 attachListener = new com.google.android.material.textfield.l_2(3, tv);
                            tv.addOnAttachStateChangeListener(attachListener);
                            tv.setTag(R.id.tag_view_attach_listener, attachListener);
                        }
                        u.b_2 drawableCallback = new u.b_2(tv);
                        for (Object span : drawableSpans) {
                            ((ug.c_2) span).k = drawableCallback;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Throws NullPointerException for null input. Lines go to the block parser one at a time, the
     * open blocks are finished, and inline content is parsed. The visitor built from the holder in
     * source then renders the document into a SpannableStringBuilder with every recorded span
     * applied.
     */
    public final SpannableStringBuilder parseMarkdown(String input) {
        List<qg.b_2> list = (List) this.listeners;
        a2.x_2 parser = (a2.x_2) this.payload;
        if (input == null) {
            throw new NullPointerException("input must not be null");
        }
        cj.g_2 blockParser = new cj.g_2((ArrayList) parser.b, (bc.b_2) parser.d, (ArrayList) parser.c);
        // Feed the input line by line; "\r\n", "\r" and "\n" all end a line.
        int lineStart = 0;
        while (true) {
            int length = input.length();
            int lineEnd = lineStart;
            while (true) {
                if (lineEnd >= length) {
                    lineEnd = -1;
                    break;
                }
                char ch = input.charAt(lineEnd);
                if (ch == '\n' || ch == '\r') {
                    break;
                }
                lineEnd++;
            }
            if (lineEnd == -1) {
                break;
            }
            blockParser.i(input.substring(lineStart, lineEnd));
            lineStart = lineEnd + 1;
            // Skips the \n of a \r\n pair. Example "a\r\nb": "a" is fed with lineEnd 1, the \n at
            // index 2 moves lineStart to 3, and "b" is fed after the loop.
            if (lineStart < input.length() && input.charAt(lineEnd) == '\r' && input.charAt(lineStart) == '\n') {
                lineStart = lineEnd + 2;
            }
        }
        // Feeds the text after the last line break, or the whole input when it had none. A
        // trailing break adds no empty line: for "a\n" lineStart ends at 2, equal to the length,
        // so nothing more is fed, and empty input feeds nothing at all.
        if (input.length() > 0 && (lineStart == 0 || lineStart < input.length())) {
            blockParser.i(input.substring(lineStart));
        }
        blockParser.f(blockParser.n);
        CallbackDispatcher inlineContext = new CallbackDispatcher(12, blockParser.k, blockParser.m, false);
        blockParser.j.getClass();
        cj.l_2 inlineParser = new cj.l_2(inlineContext);
        Iterator it = blockParser.o.iterator();
        while (it.hasNext()) {
            ((hj.a_2) it.next()).g(inlineParser);
        }
        fj.j_2 document = (fj.j_2) blockParser.l.b;
        Iterator it2 = ((ArrayList) parser.e).iterator();
        // parser.e must be empty; a first element leads straight to the throw built by s2.i.f.
        if (it2.hasNext()) {
            throw s2.i.f(it2);
        }
        // Resets the a9.k_2 state of kind-1 plugins before rendering, so nothing carries over from
        // a previous parse.
        for (qg.b_2 plugin : list) {
            switch (plugin.a) {
                case 1:
                    a9.k_2 state = (a9.k_2) plugin.b;
                    state.b = null;
                    state.c = false;
                    state.d = 0;
                    break;
                default:
                    break;
            }
        }
        n5.b_2 renderHolder = (n5.b_2) this.source;
        ac.c_2 visitorFactory = (ac.c_2) renderHolder.b;
        c4.i configuration = (c4.i) renderHolder.c;
        k.c_2 renderProps = new k.c_2(9);
        y8.f_2 blockHandler = new y8.f_2();
        a2.x_2 visitor = new a2.x_2(configuration, renderProps, new pg.e_2(), Collections.unmodifiableMap(visitorFactory.a), blockHandler);
        visitor.Q(document);
        pg.e_2 spannableBuilder = (pg.e_2) visitor.d;
        SpannableStringBuilder result = new pg.d_2(spannableBuilder.a);
        for (pg.c_2 span : (ArrayDeque<pg.c_2>) spannableBuilder.b) {
            result.setSpan(span.a, span.b, span.c, span.d);
        }
        // When rendering produced no text but the input had some and dirty is set, the raw input
        // is returned unstyled instead.
        if (TextUtils.isEmpty(result) && this.dirty && !TextUtils.isEmpty(input)) {
            return new SpannableStringBuilder(input);
        }
        return result;
    }

    /**
     * Marks the exchange failed and tells payload, then updates the connection while holding its
     * lock. For pi.c0_2 errors, a REFUSED_STREAM only raises n until the second one; that refusal
     * and every later one set j and increment l. CANCEL leaves the connection alone when call.o is
     * set, and other codes set j and increment l. Other errors act only when g is null or the
     * error is a pi.a_2: they set j, and only when m is 0 also call mi.l_2.d and increment l.
     */
    public final void trackFailure(IOException iOException) {
        this.dirty = true;
        ((mi.e_2) this.payload).c(iOException);
        mi.l_2 connection = ((ni.d_2) this.source).getConnection();
        mi.j_2 call = (mi.j_2) this.extra;
        synchronized (connection) {
            if (iOException instanceof pi.c0_2) {
                if (((pi.c0_2) iOException).a == pi.b_2.REFUSED_STREAM) {
                    int refusedCount = connection.n + 1;
                    connection.n = refusedCount;
                    if (refusedCount > 1) {
                        connection.j = true;
                        connection.l++;
                    }
                } else if (((pi.c0_2) iOException).a != pi.b_2.CANCEL || !call.o) {
                    connection.j = true;
                    connection.l++;
                }
            } else if (connection.g == null || (iOException instanceof pi.a_2)) {
                connection.j = true;
                if (connection.m == 0) {
                    mi.l_2.d(call.a, connection.b, iOException);
                    connection.l++;
                }
            }
        }
    }

    /**
     * Leaves every field null or false; the fields of the intended role must be assigned before
     * use, since each method casts them without checks.
     */
    public CacheIndexStore() {
    }

    /** The names the chat list and the summary screens use: a Markwon builder, and setting markdown on a view. */
    public static bc.i builder(Context ctx) {
        return buildHttpClient(ctx);
    }

    /**
     * Same as setTextWithSpans, as is renderMarkdown below.
     */
    public final void render(TextView tv, String markdown) {
        setTextWithSpans(tv, markdown);
    }

    public final void renderMarkdown(TextView tv, String markdown) {
        setTextWithSpans(tv, markdown);
    }
}
