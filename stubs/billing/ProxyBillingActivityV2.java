package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/* Stands in for Google Play Billing (com.android.billingclient), which no registry here serves. */
/** The activity that hands a store screen's result back to the billing client's receiver. */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver li7LlsfnxG1kBeIeuBx3QJ;
}
