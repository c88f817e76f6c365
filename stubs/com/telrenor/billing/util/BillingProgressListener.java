/* Part of the billing stand-in: told when a purchase starts and ends. */
package com.telrenor.billing.util;

public interface BillingProgressListener {
    void onProgressChanged(boolean inProgress);
}
