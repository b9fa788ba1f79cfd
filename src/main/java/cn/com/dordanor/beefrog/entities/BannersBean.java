package cn.com.dordanor.beefrog.entities;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Banner of a page or an image of a goods. type: "1" opens the goods whose id is the banner id,
 * "2" opens adUrl as a web page.
 */
@Entity
public class BannersBean {
    private String title;
    private String type;
    /**
     * ObjectBox id. When the banner comes from JSON it holds the server id, and for type "1" that
     * id is the goods id to open.
     */
    @Id
    private long id;
    private String imgUrl;
    private String adUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Compare with equals, e.g. "2".equals(getType()), because type may be null.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
