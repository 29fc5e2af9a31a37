/*
 * Unchecked exception that can carry a message, so callers need not declare it.
 */
package unnamed;

/**
 * The Class GameException.
 */
public final class GameException extends RuntimeException {
	public GameException() {
		super();
	}

	public GameException(String message) {
		super(message);
	}
}
