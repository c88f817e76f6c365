/*
 * Declares an empty final class that holds no members or state.
 */
package com.telrenor.resources;

public final class PlaceholderResources {
}
