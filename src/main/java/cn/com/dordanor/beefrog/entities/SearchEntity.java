/*
 * Stores one search-history row in ObjectBox: the searched text and a Date, with id as the box
 * key.
 */
package cn.com.dordanor.beefrog.entities;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;

/**
 * A search history entry: the searched text and when it was searched.
 */
@Entity
public class SearchEntity {
    @Id
    private long id;
    private String searchContent;
    /**
     * ObjectBox stores a Date property as milliseconds, so rows can be ordered by it, newest first
     * in descending order.
     */
    private Date date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
