/*
 * Defines the Room table BURY_POINT_ENTITY, one row per recorded event with its key, type, name,
 * date, page, source, device, user, spare text, start and end times and remark. Room reads and
 * writes the public fields directly, and each setter only assigns its field.
 */
package com.fenverex.dls.db.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * The unique index on key plus date rejects a second row with the same key and the same date,
 * while under SQLite rules rows with a null key or date never clash.
 */
@Entity(tableName = "BURY_POINT_ENTITY", indices = {@Index(value = {"key", "date"},
       unique = true)})
public class BuryPointEntity {

    // Primitive long id: an entity inserted with id 0 counts as unset, so Room generates the row
    // id.
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String key;
    //事件类型
    public String eventType;

    public String eventName;

    // Room can store this Date column only through a registered type converter.
    public Date date;
    //页面名字
    public String pageName;

    public String source;
    //设备编号
    public String deviceId;

    public String userId;
    // 备用字段
    public String extra;
    // 开始时间
    public Long startTime;
    //结束时间
    public Long endTime;
    // 备注
    public String remark;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
