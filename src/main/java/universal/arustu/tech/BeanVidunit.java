/*
 * Holds an id and one text value as plain mutable strings; the setters store any input unchecked,
 * null included.
 */
package universal.arustu.tech;

class BeanVidunit {
    String id;
    String texvidunt;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTexvidunt() {
        return this.texvidunt;
    }

    public void setTexvidunt(String texvidunt) {
        this.texvidunt = texvidunt;
    }
}
