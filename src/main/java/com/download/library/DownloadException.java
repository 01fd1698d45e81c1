package com.download.library;

/**
 * Runtime exception carrying a download error code and its message.
 */
public class DownloadException extends RuntimeException {
	public int errorCode;
	public String detailMessage;
	/**
	 * Stores the error code and the message, and also passes the message to the superclass.
	 */
	public DownloadException(int errorCode, String detailMessage) {
		super(detailMessage);
		this.errorCode = errorCode;
		this.detailMessage = detailMessage;
	}
}
