package brariza.framework.core.exception;

/**
 * Thrown when a user cannot be certified, for example on log-in with an unknown id or a wrong
 * password.
 */
public class CertificationFailedException extends Exception {
	private static final long serialVersionUID = 1L;

	public CertificationFailedException(String message) {
		super(message);
	}
}
