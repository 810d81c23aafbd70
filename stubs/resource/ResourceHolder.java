// Stand-in for Glide's Resource (a held decoded resource), used by app.config.AppConfig.
package resource;

public interface ResourceHolder {
    Object get();
}
