/*
 * Holds a single text value behind a plain getter and setter.
 */
package universal.arustu.tech;

class Bean {
    String textview;

    public String getTextview() {
        return this.textview;
    }

    public void setTextview(String textview) {
        this.textview = textview;
    }
}
