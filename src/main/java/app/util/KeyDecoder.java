package app.util;

/**
 * Not written, on purpose: the project's own decoder of the hidden server address that
 * AppUtils.loadKey reads from the asset sKA9 (see DEVELOPERS.md). It refuses every call, so
 * loadKey keeps failing and the server jobs start behind it.
 */
final class KeyDecoder {

	static String decode(String key, String data) {
		throw new UnsupportedOperationException("KeyDecoder is not written");
	}
}
