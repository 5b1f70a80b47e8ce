/*
 * Holds an id and one text value as plain mutable strings; the setters store any input unchecked,
 * null included.
 */
package universal.arustu.tech;

class BeanOnunt {
    String id;
    String textonunt;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextonunt() {
        return this.textonunt;
    }

    public void setTextonunt(String textonunt) {
        this.textonunt = textonunt;
    }
}
