/* Stand-in for play-services' AccountPicker: the platform AccountManager's chooser. */
package com.google.android.gms.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public final class AccountPicker {
    public static Intent newChooseAccountIntent(Account selected, ArrayList<Account> allowable, String[] accountTypes,
            boolean alwaysPrompt, String description, String authTokenType, String[] requiredFeatures, Bundle options) {
        // This hands off to the platform AccountManager's chooser, where play services builds an
        // intent for its own account-picker activity.
        return AccountManager.newChooseAccountIntent(selected, allowable, accountTypes, alwaysPrompt, description,
                authTokenType, requiredFeatures, options);
    }
}
