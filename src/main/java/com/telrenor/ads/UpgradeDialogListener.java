/*
 * OK handler of the upgrade choice dialog. It reads the checked option and starts the matching
 * purchase with the account string that startPurchase passed in. The forever option buys the
 * managed SKU as a non-subscription; the yearly and monthly options buy their SKUs as
 * subscriptions.
 */
package com.telrenor.ads;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class UpgradeDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final BaseAdActivity activity;
    final RadioGroup radioGroup;
    final RadioButton foreverButton;
    final String sku;
    final RadioButton yearlyButton;
    final RadioButton monthlyButton;

    UpgradeDialogListener(BaseAdActivity baseadactivity, RadioGroup radiogroup, RadioButton radiobutton, String s, RadioButton radiobutton1, RadioButton radiobutton2)
    {
        activity = baseadactivity;
        radioGroup = radiogroup;
        foreverButton = radiobutton;
        sku = s;
        yearlyButton = radiobutton1;
        monthlyButton = radiobutton2;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The button index argument is overwritten with the checked id. getCheckedRadioButtonId
        // returns -1 when nothing is checked, which matches no button and leads to the reminder
        // toast.
        i = radioGroup.getCheckedRadioButtonId();
        if (i == foreverButton.getId())
        {
            activity.billingClient.purchase(sku, false, activity.managedSku, null, null);
            return;
        }
        if (i == yearlyButton.getId())
        {
            activity.billingClient.purchase(sku, true, activity.yearlySku, null, null);
            return;
        }
        if (i == monthlyButton.getId())
        {
            activity.billingClient.purchase(sku, true, activity.monthlySku, null, null);
            return;
        } else
        {
            // Duration 0 is Toast.LENGTH_SHORT. The dialog still closes, so the user has to start
            // the upgrade flow again.
            BaseAdActivity.showToastWithDuration(activity.getString(R.string.upgrade_dialog_no_select_msg), activity.appContext, 0);
            return;
        }
    }
}
