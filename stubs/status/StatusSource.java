// Stand-in for a library marker interface of a merged class, used by app.config.AppConfig only as a supertype.
package status;

public interface StatusSource {
}
