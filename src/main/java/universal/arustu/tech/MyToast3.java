/*
 * Shows a toast with the given text, long when isLong is true and short otherwise.
 */
package universal.arustu.tech;

import android.content.Context;
import android.widget.Toast;

class MyToast3 {

    public static void show(Context context, String text, boolean isLong) {
        Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
