package ea;

/**
 * A library callback interface under its minified name (CallbackDispatcher3 declares it); the
 * project calls none of its members, so it declares none.
 */
public interface c_2 {
}
