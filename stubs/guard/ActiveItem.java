// Stand-in for the item an analytics release hands to its notifier, used by TypeDispatcher (releaseAndNotify).
package guard;

public class ActiveItem {
}
