// Stand-in for a player holder under its minified name (b = the player session), used by BoolDispatchRunnable (kind 2).
package d7;

import b7.d1_2;

/** Holds the player session b. */
public class k_2 {
    public d1_2 b;
}
