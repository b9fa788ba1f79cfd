/*
 * Holds a key paired with its display text and a check flag. toString returns only the value, so a
 * picker or list that prints the object shows the text and not the key.
 */
package cn.com.dordanor.beefrog.entities;

/**
 * 键值实体类，供筛选列表和选择器使用
 */
public class KeyAndValueEntity {
    private String key;
    private String value;
    /**
     * 界面选中状态
     */
    private boolean check;

    public KeyAndValueEntity() {
    }

    public KeyAndValueEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String toString() {
        // Returns null if no value was ever set, since the field is handed back as is.
        return value;
    }
}
