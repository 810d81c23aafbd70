// Stand-in for transport-runtime's CCT backend under its minified name (a: decorate an event before it is stored),
// used by androidx.room.t0_2.
package p6;

import r6.a_2;

public final class b_2 implements s6.e_2 {
    public a_2 a(a_2 event) {
        return event;
    }
}
