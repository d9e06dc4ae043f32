/*
 * Unchecked exception that only carries the message it is given.
 */
package unnamed;

public final class FrameworkException extends RuntimeException {

	public FrameworkException(@ParamMarker String message) {
		super(message);
	}
}
