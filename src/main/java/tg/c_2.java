package tg;

/** A text span under its minified name, made new when a registered span type has none left to reuse. */
public class c_2 {
}
