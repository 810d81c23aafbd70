// Stand-in for a library's data holder that CallbackAdapter.getDataHolder hands back unchanged.
package app.data;

public class DataHolder {
}
