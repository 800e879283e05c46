package com.solsadex.edustems.model;

import io.objectbox.annotation.Entity;

import java.util.Date;

/**
 * One In or Out mark. The fields are public because both WorkTimeCursor classes read them
 * directly; WorkTime_ and the WorkTime block in MyObjectBox mirror them.
 */
@Entity
public class WorkTime extends Base {

    public long userId;

    public String type;

    public Date dateTime;

    public double lat;

    public double lng;

    /** The photo as Base64 JPEG text. */
    public String image;

    public String imageName;

    public String imageUrl;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
