/* Part of the billing stand-in: how a SKU is bought. */
package com.telrenor.billing.util;

public enum SkuType {
    MANAGED, SUBSCRIPTION
}
