/*
 * Holds one leave type as read-only data, with getters and no setters. LeaveListActivity looks a
 * type up by teacherLeaveTypeId to print its name next to each leave.
 */
package com.solsadex.edustems.model;

import io.objectbox.annotation.Entity;

/**
 * A leave type of the portal's teacherLeaveTypeList. LeaveType_, LeaveTypeCursor and the
 * LeaveType block in MyObjectBox mirror these fields.
 */
@Entity
public class LeaveType extends Base {

    private int lastUpdatedBy;

    private String createdDt;

    private String code;

    private int createdBy;

    private String name;

    private boolean carryForward;

    private String lastUpdatedDt;

    /**
     * The portal's key for the type, separate from the local id in Base; Leave rows point at a
     * type through this number.
     */
    private int teacherLeaveTypeId;

    private boolean isActive;

    public int getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public String getCode() {
        return code;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getName() {
        return name;
    }

    public boolean isCarryForward() {
        return carryForward;
    }

    public String getLastUpdatedDt() {
        return lastUpdatedDt;
    }

    public int getTeacherLeaveTypeId() {
        return teacherLeaveTypeId;
    }

    public boolean isActive() {
        return isActive;
    }
}
