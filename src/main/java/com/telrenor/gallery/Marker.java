/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.telrenor.gallery;

public interface Marker {

}
