/*
 * Plain holder of four string fields, id, textnotiname, textnotidate and imagenoti, each read and
 * written through a matching getter and setter that stores whatever it is given, null included,
 * without checks.
 */
package universal.arustu.tech;

class VideoListBean {
    String id;
    String textnotiname;
    String textnotidate;
    String imagenoti;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextnotiname() {
        return textnotiname;
    }

    public void setTextnotiname(String textnotiname) {
        this.textnotiname = textnotiname;
    }

    public String getTextnotidate() {
        return textnotidate;
    }

    public void setTextnotidate(String textnotidate) {
        this.textnotidate = textnotidate;
    }

    public String getImagenoti() {
        return imagenoti;
    }

    public void setImagenoti(String imagenoti) {
        this.imagenoti = imagenoti;
    }
}
