/*
 * Holds an id and one text value as plain mutable strings; the setters store any input unchecked,
 * null included.
 */
package universal.arustu.tech;

class BeanOnlpap {
    String id;
    String textonpap;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextonpap() {
        return this.textonpap;
    }

    public void setTextonpap(String textonpap) {
        this.textonpap = textonpap;
    }
}
