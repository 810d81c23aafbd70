// Stand-in for the play-services interface that ServiceProxy (the IAccountAccessor binder proxy) implements.
package app.parcel;

public interface ActionCallback extends AccountAccessor {
}
