package androidx.room;

import java.util.HashMap;
import java.util.Map;

import work.WorkToken;
import workspec.WorkSpecId;

/**
 * The start/stop tokens of the running work items: a = token by work id; d(id) = the token,
 * created if absent; b(id) = removes and returns it.
 */
public final class m0_2 {
    public final Map<WorkSpecId, WorkToken> a = new HashMap<>();

    public WorkToken d(WorkSpecId id) {
        WorkToken token = a.get(id);
        if (token == null) {
            token = new WorkToken(id);
            a.put(id, token);
        }
        return token;
    }

    public WorkToken b(WorkSpecId id) {
        return a.remove(id);
    }
}
