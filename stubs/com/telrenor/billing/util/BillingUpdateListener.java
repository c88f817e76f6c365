/* Part of the billing stand-in: told when the owned state may have changed. */
package com.telrenor.billing.util;

public interface BillingUpdateListener {
    void onBillingUpdated();
}
