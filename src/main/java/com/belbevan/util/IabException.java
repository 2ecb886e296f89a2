package com.belbevan.util;

/**
 * Exception thrown when something went wrong with in-app billing.
 */
public class IabException extends Exception {
	/**
	 * Always non-null after construction, since every constructor reaches the one that reads r.
	 */
	IabResult mResult;

	public IabException(IabResult r) {
		this(r, null);
	}
	public IabException(int response, String message) {
		this(new IabResult(response, message));
	}
	public IabException(IabResult r, Exception cause) {
		// r is dereferenced here, so a null result throws NullPointerException before mResult is
		// set.
		super(r.getMessage(), cause);
		mResult = r;
	}
	public IabException(int response, String message, Exception cause) {
		this(new IabResult(response, message), cause);
	}

	/** Returns the IAB result (error) that this exception signals. */
	public IabResult getResult() { return mResult; }
}
