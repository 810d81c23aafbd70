// Stand-in for Markwon's builder under the name CardRecordSummaryActivity uses (listeners + build()); bc.i is the concrete one.
package bc;

import builder.ListenerHub;

public abstract class ClientBuilder extends ListenerHub {
}
