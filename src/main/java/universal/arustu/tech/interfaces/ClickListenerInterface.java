/*
 * Click callback passing the view, its position, a string value and an integer flag.
 */
package universal.arustu.tech.interfaces;

import android.view.View;

public interface    ClickListenerInterface {
    public void clickListener(View view, int position, String value, int flag);

}
