/*
 * Four orders, by date or by name, each ascending or descending.
 */
package com.telrenor.gallery;

/**
 * Orders of folders and pictures; the names are the values the sort preferences store.
 */
public enum SortOrder {
    date_asc, date_desc, name_asc, name_desc
}
