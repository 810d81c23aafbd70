/*
 * Marker key under which DefaultKey instances count as one key, as far as the
 * PasswordPreviewListener.matches(null, null) checks allow.
 */
package app.defaults;

import app.parcel.PasswordPreviewListener;

import java.util.Arrays;

import options.KeyMarker;

public final class DefaultKey implements KeyMarker {

	public static final DefaultKey INSTANCE = new DefaultKey();

	public DefaultKey() {
	}

	@Override
	public final boolean equals(final Object that) {
		// Equal to itself always; to another DefaultKey only when every matches(null, null) call
		// returns true.
		return (that == this) || ( (that instanceof DefaultKey) && PasswordPreviewListener.matches(null, null) && PasswordPreviewListener.matches(null,
				null) && PasswordPreviewListener.matches(null, null) && PasswordPreviewListener.matches(null, null) && PasswordPreviewListener.matches(null,
				null) && true && true);
	}

	@Override
	public final int hashCode() {
		// Hashes a fixed array, so all instances share one hash code.
		return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
	}
}
