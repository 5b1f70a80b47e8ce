/*
 * Pairs an id string with a second string value, each behind a plain getter and setter, with no
 * checks on either.
 */
package universal.arustu.tech;

class BeanUnit {
    String id;
    String string;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getString() {
        return this.string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
