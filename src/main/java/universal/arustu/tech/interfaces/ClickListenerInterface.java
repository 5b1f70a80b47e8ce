package universal.arustu.tech.interfaces;

import android.view.View;

public interface    ClickListenerInterface {
    /**
     * Implementers must spell clickLicstener exactly like this, or their method will not override
     * it.
     */
    public void clickLicstener(View view, int postion, String value, int flag);

}
