package cn.com.dordanor.beefrog.entities;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One choice of a classify group (e.g. a colour). goodsSubState: "1" selected, "2" selectable,
 * "3" unavailable with the current selection.
 */
@Entity
public class GoodsSubClassifyBean {
    /**
     * ObjectBox treats an id of 0 as a new object and assigns the id on put, so leave it 0 for new
     * choices.
     */
    @Id
    private long id;
    private String goodsSubClassifyName;
    private String goodsSubClassifyId;
    private String goodsSubClassifyUrl;
    private String goodsSubState;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsSubClassifyName() {
        return goodsSubClassifyName;
    }

    public void setGoodsSubClassifyName(String goodsSubClassifyName) {
        this.goodsSubClassifyName = goodsSubClassifyName;
    }

    public String getGoodsSubClassifyId() {
        return goodsSubClassifyId;
    }

    public void setGoodsSubClassifyId(String goodsSubClassifyId) {
        this.goodsSubClassifyId = goodsSubClassifyId;
    }

    public String getGoodsSubClassifyUrl() {
        return goodsSubClassifyUrl;
    }

    public void setGoodsSubClassifyUrl(String goodsSubClassifyUrl) {
        this.goodsSubClassifyUrl = goodsSubClassifyUrl;
    }

    public String getGoodsSubState() {
        return goodsSubState;
    }

    public void setGoodsSubState(String goodsSubState) {
        this.goodsSubState = goodsSubState;
    }

    /**
     * Updates the state after a selection: a selected one ("1") stays selected; otherwise it is
     * selectable ("2") when its id is among keys, the comma-joined ids still available in some pool,
     * and unavailable ("3") when not.
     */
    public void onChange(String keys) {
        // A selected choice is never downgraded here, so deselecting has to set the state through
        // setGoodsSubState.
        if ("1".equals(goodsSubState)) {
            return;
        }
        boolean available = false;
        // Null keys or a null id leave available false, so the choice becomes "3".
        if (keys != null && goodsSubClassifyId != null) {
            // Only whole ids match. With keys "12,3", id "3" becomes selectable but "1" does not.
            // Nothing is trimmed, so with "12, 3" the id "3" never matches.
            for (String key : keys.split(",")) {
                if (key.equals(goodsSubClassifyId)) {
                    available = true;
                    break;
                }
            }
        }
        goodsSubState = available ? "2" : "3";
    }
}
