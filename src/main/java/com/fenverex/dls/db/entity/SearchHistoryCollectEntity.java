/*
 * Defines the Room table SEARCH_HISTORY_COLLECT_ENTITY, where each row holds a key, a generated
 * id, a name and a date, with getters and setters that only read or assign.
 */
package com.fenverex.dls.db.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * Unique on key plus date: an insert repeating both values fails the index, while a different date
 * with the same key is accepted.
 */
@Entity(tableName = "SEARCH_HISTORY_COLLECT_ENTITY", indices = {@Index(value = {"key", "date"},
       unique = true)})
public class SearchHistoryCollectEntity {

    public String key;

    // Boxed Long id, left null on insert so Room generates it.
    @PrimaryKey(autoGenerate = true)
    public Long id;

    public String name;

    public Date date;

    public Date getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
