package app.callback2;

/** Two arguments handed on together (an auth request's manager and listener). */
public class ArgsHolder {
    public Object firstArg;
    public Object secondArg;

    public ArgsHolder(Object firstArg, Object secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
