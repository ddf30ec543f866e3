// Plain stand-in for the Razorpay checkout (a payment service that cannot be had here): every payment it is
// asked for ends unpaid, answered in the extras that the app's RazorpayResultContract reads.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CheckoutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent()
                .putExtra("PARAM_ERROR_CODE", "PAYMENT_CANCELLED")
                .putExtra("PARAM_ERROR_JSON", "{\"description\":\"The payment was not made.\"}"));
        finish();
    }
}
