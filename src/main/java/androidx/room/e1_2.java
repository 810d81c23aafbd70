package androidx.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The refresh block launched for an x0_2 gate (kind 0): clears the pending flag and runs the
 * refresh.
 */
public final class e1_2 implements Function2<Object, Object, Object> {
    public final x0_2 gate;
    public final int kind;

    public e1_2(x0_2 gate, Object continuation, int kind) {
        this.gate = gate;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        gate.o.set(false);
        if (gate.refresh != null) {
            gate.refresh.run();
        }
        return Unit.INSTANCE;
    }
}
