package app.marker;

/** A marker argument that only tells a constructor overload apart. */
public final class Marker {
}
