/*
 * Carries four strings, each set through its own setter; only path has a getter, so the other
 * three can be read back only through their package-private fields.
 */
package universal.arustu.tech;

class Beanpdf {
    String id;
    String textop;
    String texsub;
    String path;

    public void setId(String id) {
        this.id = id;
    }

    public void setTextop(String textop) {
        this.textop = textop;
    }

    public void setTexsub(String texsub) {
        this.texsub = texsub;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
