/*
 * Holds one history record as seven strings. History.his fills them from each JSON entry, and its
 * adapter reads them into seven text views. Every value stays a string, counts such as total and
 * correct answers included, so no arithmetic or validation happens here.
 */
package universal.arustu.tech;

class Beanhis {
    String texcorr;
    String texda;
    /**
     * History fills this from the ApplicationId field, not from a name field.
     */
    String texname;
    String textot;
    String texun;
    String texunaat;
    String texwro;

    public String getTexname() {
        return this.texname;
    }

    public void setTexname(String texname) {
        this.texname = texname;
    }

    public String getTexun() {
        return this.texun;
    }

    public void setTexun(String texun) {
        this.texun = texun;
    }

    public String getTextot() {
        return this.textot;
    }

    public void setTextot(String textot) {
        this.textot = textot;
    }

    public String getTexcorr() {
        return this.texcorr;
    }

    public void setTexcorr(String texcorr) {
        this.texcorr = texcorr;
    }

    public String getTexwro() {
        return this.texwro;
    }

    public void setTexwro(String texwro) {
        this.texwro = texwro;
    }

    public String getTexunaat() {
        return this.texunaat;
    }

    public void setTexunaat(String texunaat) {
        this.texunaat = texunaat;
    }

    public String getTexda() {
        return this.texda;
    }

    public void setTexda(String texda) {
        this.texda = texda;
    }
}
