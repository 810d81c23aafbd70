// Stand-in for IResultReceiver.Stub, whose static field the creator reads to load it, used by CreatorDispatcher (type 24).
package receiver;

public final class ResultReceiverStub {
    public static int initValue;

    private ResultReceiverStub() {
    }
}
