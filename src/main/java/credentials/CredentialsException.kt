/*
 * Exception for credentials errors, with a message and optional cause.
 */
package credentials

public class CredentialsException(message: String, cause: Throwable? = null) : O2.a_2(message, cause)
