/*
 * Holds an id and two separate text values as mutable strings with getters and setters; nothing
 * ties textpaper to textpaperr, and the setters store any input, null included.
 */
package universal.arustu.tech;

class BeanPaper {
    String id;
    String textpaper;
    String textpaperr;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextpaper() {
        return this.textpaper;
    }

    public void setTextpaper(String textpaper) {
        this.textpaper = textpaper;
    }

    public String getTextpaperr() {
        return this.textpaperr;
    }

    public void setTextpaperr(String textpaperr) {
        this.textpaperr = textpaperr;
    }
}
