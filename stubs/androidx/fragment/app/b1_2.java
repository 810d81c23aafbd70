// Stand-in for androidx.fragment's minified helper, used by app.config.AppConfig (kind 15 constructor) only as a parameter type.
package androidx.fragment.app;

public class b1_2 {
}
