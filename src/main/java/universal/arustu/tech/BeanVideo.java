/*
 * Carries one text value through a plain getter and setter, unvalidated.
 */
package universal.arustu.tech;

class BeanVideo {
    String textvidsub;

    public String getTextvidsub() {
        return this.textvidsub;
    }

    public void setTextvidsub(String textvidsub) {
        this.textvidsub = textvidsub;
    }
}
