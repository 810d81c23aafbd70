/*
 * Callback interface with one method; implementers run their action in execute().
 */
package app.callback2;

public interface ActionCallback {
    public abstract void execute();
}
