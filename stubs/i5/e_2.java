// Stand-in for a completion handler under its minified name (kind 18: the Deferred behind a future finished), used
// by VariantHolder.
package i5;

public final class e_2 {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The address list parser's role (androidx.room.t0_2 kind 2): each entry of the codes array, in order. */
    public java.util.ArrayList<Object> G(org.json.JSONArray array) throws org.json.JSONException {
        java.util.ArrayList<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.get(i));
        }
        return list;
    }
}
