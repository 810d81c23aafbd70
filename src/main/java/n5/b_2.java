package n5;

/** A library task holder under its minified name: c is its owner (an app.translate.u_2 with the scheduler). */
public class b_2 {
    public Object c;
}
