package org.alrania.util.xml;

/**
 * This exception is thrown when XML cannot be parsed or read, or when the
 * XML parser cannot be created; the original problem is kept as the cause.
 * 
 */
public class KongaXmlException extends Exception {

	/**
	 * Constructs a new exception with the specified detail message and cause. 
	 *
	 * @param message The message that describes the cause of the problem
	 * @param cause The cause of the problem, this should be a SAXException or
	 * 	any other exception that could be thrown when initializing the XML
	 * 	parser.
	 */
	public KongaXmlException(String message, Throwable cause) {
		// Parsing failures pass the SAXException or IOException through here, so the cause keeps
		// the parser detail.
		super(message, cause);
	}

	/**
	 * Constructs a new exception with the specified detail message.
	 * 
	 * @param message the detail message. The detail message is saved for later
	 *        retrieval by the {@link #getMessage()} method.
	 */
	public KongaXmlException(String message) {
		super(message);
	}

	/**
	 * Constructs a new exception with the specified cause and a detail message of 
	 * <tt>(cause==null ? null : cause.toString())</tt> (which typically contains the 
	 * class and detail message of <tt>cause</tt>). This constructor is useful for
	 * exceptions that are little more than wrappers for other throwables (for example,
	 * {@link java.security.PrivilegedActionException}). 
	 * 
	 * @param cause the cause (which is saved for later retrieval by the
	 *        {@link #getCause()} method). (A <tt>null</tt> value is permitted, and
	 *        indicates that the cause is nonexistent or unknown.)
	 */
	public KongaXmlException(Throwable cause) {
		super(cause);
	}
}
