/*
 * Carries one text value through a plain getter and setter, unvalidated.
 */
package universal.arustu.tech;

class BeanOnlSub {
    String textonsub;

    public String getTextonsub() {
        return this.textonsub;
    }

    public void setTextonsub(String textonsub) {
        this.textonsub = textonsub;
    }
}
