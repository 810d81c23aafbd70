package country;

/** Holds the screen a permission confirm dialog was opened from (MultiCallback kind 10). */
public class CountryCodeBinding {
    public Object activity;

    public CountryCodeBinding(Object activity) {
        this.activity = activity;
    }
}
