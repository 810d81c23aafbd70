package ad;

/** A library holder under its minified name: CallbackDispatcher3.e() reads its two parts c and d. */
public final class b_2 {
    public Object c;
    public Object d;
}
