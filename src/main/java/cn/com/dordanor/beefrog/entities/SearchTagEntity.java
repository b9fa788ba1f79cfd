/*
 * Wraps the hot-tag list; the same list reference is stored and returned, and it is null until
 * set.
 */
package cn.com.dordanor.beefrog.entities;

import java.util.List;

/**
 * 搜索页热门标签（SearchHotTag 接口的 data）
 */
public class SearchTagEntity {
    private List<String> hotTags;

    public List<String> getHotTags() {
        return hotTags;
    }

    public void setHotTags(List<String> hotTags) {
        this.hotTags = hotTags;
    }
}
