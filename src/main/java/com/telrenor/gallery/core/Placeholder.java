/*
 * Empty class with no fields, methods or behavior.
 */
package com.telrenor.gallery.core;

public class Placeholder {
}
