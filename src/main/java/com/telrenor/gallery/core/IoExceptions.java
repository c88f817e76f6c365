/*
 * Wraps any throwable in an IOException whose message adds the original message in brackets,
 * keeping its stack trace and cause.
 */
package com.telrenor.gallery.core;

import java.io.IOException;

public class IoExceptions {
	public static IOException wrap(String message, Throwable t) {
		IOException io = new IOException(message + " [" + t.getMessage() + "]");
		io.setStackTrace(t.getStackTrace());
		io.initCause(t);
		return io;
	}
}
