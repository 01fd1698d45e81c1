package com.download.library;

/**
 * Runtime exception carrying a download error code and its message.
 */
public class DownloadException extends RuntimeException {
	public int b;
	public String c;
	/**
	 * Stores the error code in b and the message in c, and also passes the message to the
	 * superclass.
	 */
	public DownloadException(int errorCode, String detailMessage) {
		super(detailMessage);
		this.b = errorCode;
		this.c = detailMessage;
	}
}
