/*
 * Turns Serializable objects into strings and back with Java serialization, writing each byte as
 * two letters from 'a' to 'p', one for each four-bit half. Null or empty input gives null on read,
 * and null gives an empty string on write. Any failure surfaces as an IOException from
 * IoExceptions.wrap.
 */
package com.telrenor.gallery.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HexSerializer {
	public static Object deserialize(String data) throws IOException {
		if (data == null || data.length() == 0)
			return null;
		try {
			ByteArrayInputStream b = new ByteArrayInputStream(fromHex(data));
			ObjectInputStream o = new ObjectInputStream(b);
			return o.readObject();
		} catch (Exception e) {
			throw IoExceptions.wrap("Deserialization error: " + e.getMessage(), e);
		}
	}

	public static String serialize(Serializable object) throws IOException {
		if (object == null)
			return "";
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			ObjectOutputStream o = new ObjectOutputStream(b);
			o.writeObject(object);
			o.close();
			return toHex(b.toByteArray());
		} catch (Exception e) {
			throw IoExceptions.wrap("Serialization error: " + e.getMessage(), e);
		}
	}

	public static String toHex(byte[] inData) {
		StringBuffer rc = new StringBuffer();
		for (int i = 0; i < inData.length; i++) {
			// The mask drops sign extension, so byte 0x3C becomes 'd' then 'm'.
			rc.append((char) (((inData[i] >> 4) & 0xF) + 'a'));
			rc.append((char) ((inData[i] & 0xF) + 'a'));
		}
		return rc.toString();
	}

	public static byte[] fromHex(String inData) {
		// Expects an even-length string of letters 'a' to 'p'; each pair rebuilds one byte, high
		// half first.
		byte[] rc = new byte[inData.length() / 2];
		for (int i = 0; i < inData.length(); i += 2) {
			rc[i / 2] = (byte) ((inData.charAt(i) - 'a') << 4);
			rc[i / 2] += (byte) ((inData.charAt(i + 1) - 'a'));
		}
		return rc;
	}
}
