// Stand-in for appcompat's SubMenuBuilder under a minified name, used by StandardMenuPopup.
package app.dispatch3;

public abstract class d0_2 extends k_2 {
}
