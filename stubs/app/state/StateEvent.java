// Stand-in for a state-change event that CallbackAdapter's no-op handlers take.
package app.state;

public class StateEvent {
}
