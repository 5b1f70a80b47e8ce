/*
 * Holds an id and one text value as plain mutable strings; the setters store any input unchecked,
 * null included.
 */
package universal.arustu.tech;

class BeanVidPaper {
    String id;
    String textvid;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextvid() {
        return this.textvid;
    }

    public void setTextvid(String textvid) {
        this.textvid = textvid;
    }
}
