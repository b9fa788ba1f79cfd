/*
 * Holds one top-level category as an id and a display name, both text, built empty and filled
 * through setters or by a JSON parser.
 */
package cn.com.dordanor.beefrog.entities;

/**
 * 一级分类实体类
 */
public class GoodsClassifyOneEntities {
    private String typeId;
    private String typeName;

    public GoodsClassifyOneEntities() {
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
