/*
 * Keeps the generated pref xml id as a constant outside R.
 */
package com.telrenor.resources;

import com.telrenor.R;

/**
 * Xml resource ids that this package's classes name, taken from the generated R.
 */
public final class XmlIds {
    public static final int pref = R.xml.pref;
}
