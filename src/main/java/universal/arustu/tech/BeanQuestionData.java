/*
 * Holds a single id string behind a plain getter and setter.
 */
package universal.arustu.tech;

class BeanQuestionData {
    String id;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
