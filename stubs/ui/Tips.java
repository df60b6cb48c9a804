// Stand-in for the ad SDK's tip: a toast.
package ui;

import android.widget.Toast;

import com.meldelor.admodule.AdModule;

public class Tips {
    public static void show(String text) {
        Toast.makeText(AdModule.context, text, Toast.LENGTH_SHORT).show();
    }
}
