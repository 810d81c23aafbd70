package feature.usage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;

import java.io.File;
import java.util.Locale;

/**
 * A small holder with several roles. As a native-library loader (no-arg constructor): loadLibrary
 * loads lib{name}.so from the system library path, else from the app's native library folder.
 * As a screen holder: activity is the screen a permission request was made from. The five-value
 * constructor keeps a context and two collaborators under a kind.
 */
public final class HomeHolder implements retrofit2.Callback {
    private static final String TAG = "ReLinker";

    public final int kind;
    public Object activity;
    public Object context;
    public Object first;
    public Object second;

    /** Styled-attributes role (from obtain): the TypedArray read, context its Context. */
    public Object typedArray;

    public HomeHolder() {
        this.kind = 0;
    }

    /** AI-draw query role (kind 4): first the AIDrawModelImpl2, second the session id, context the task id. */
    public HomeHolder(int kind, Object model, Object sessionId, Object taskId) {
        this.kind = kind;
        this.first = model;
        this.second = sessionId;
        this.context = taskId;
    }

    public HomeHolder(Object context, Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    /** As an upload scheduler: schedules an upload for the transport context (logged; no job service here). */
    public void addContext(Object transportContext, int attemptNumber, boolean force) {
        log("Upload for context %s is already scheduled or not needed (attempt %d, force %b)", transportContext, attemptNumber, force);
    }

    public void loadLibrary(Context context, String libraryName) {
        try {
            System.loadLibrary(libraryName);
            log("%s was loaded normally!", libraryName);
        } catch (UnsatisfiedLinkError e) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, "lib" + libraryName + ".so");
            log("Loading the library normally failed, trying %s", file.getAbsolutePath());
            System.load(file.getAbsolutePath());
        }
    }

    /** Styled-attributes role: the attributes of a view, read like appcompat's TintTypedArray. */
    public static HomeHolder obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        HomeHolder holder = new HomeHolder(context, null, null, 0, false);
        holder.typedArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, 0);
        return holder;
    }

    /** A color state list, also from a resource reference (vector-compatible loading). */
    public ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) typedArray;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList((Context) context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public void recycle() {
        ((TypedArray) typedArray).recycle();
    }

    /**
     * Kind 4: the answer to an AI-draw task query. A finished task (status 3 or 4) puts its result
     * into the model's list and frees the model; an unfinished one is asked again later
     * (scheduleRetry); an error frees the model, as the create-task callback does.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        com.selviro.ai.model.AIDrawModelImpl2 model = (com.selviro.ai.model.AIDrawModelImpl2) first;
        String sessionId = (String) second;
        String taskId = (String) context;
        com.selviro.ai.data.response.IflyAIDrawQueryResponse body;
        if (!response.isSuccessful() || (body = (com.selviro.ai.data.response.IflyAIDrawQueryResponse) response.body()) == null) {
            model.busy = false;
            new com.selviro.ai.data.ErrorMsg("AIDrawModelImplIfApi", response.code(), "Request failed: " + response.message());
            return;
        }
        com.selviro.ai.data.response.IflyAIDrawQueryResponse.Header header = body.getHeader();
        if (header.getCode() != 0) {
            model.busy = false;
            new com.selviro.ai.data.ErrorMsg("AIDrawModelImplIfApi", header.getCode(), header.getMessage());
            return;
        }
        String status = header.getTaskStatus();
        if ("3".equals(status) || "4".equals(status)) {
            String result = body.getPayload() == null || body.getPayload().getResult() == null ? null : body.getPayload().getResult().getText();
            model.busy = false;
            model.retryCount = 0;
            model.upsertItem(1, sessionId, "", result);
            return;
        }
        model.scheduleRetry(sessionId, taskId);
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        com.selviro.ai.model.AIDrawModelImpl2 model = (com.selviro.ai.model.AIDrawModelImpl2) first;
        model.busy = false;
        new com.selviro.ai.data.ErrorMsg("AIDrawModelImplIfApi", -6, t.getMessage());
    }
}
