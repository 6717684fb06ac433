package app.download;

/**
 * A request to the ad server: the method (100 page list, 200 page detail) and its object.
 */
public final class Payload<T> {
	private int method;
	private T object;

	public void setMethod(int method) {
		this.method = method;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
