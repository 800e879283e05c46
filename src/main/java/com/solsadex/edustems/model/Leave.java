/*
 * Leave is a plain data holder for one leave record, stored as an ObjectBox entity. Leave_ lists
 * its stored properties, and LeaveCursor reads them through these getters when it writes the
 * record. The cursor also reads id and isSync, which are not declared here, so they come from
 * Base. The wrapper-typed fields may be left null. The primitive isHalfDay always has a value.
 */
package com.solsadex.edustems.model;

import io.objectbox.annotation.Entity;

@Entity
public class Leave extends Base {

    private String reason;

    /**
     * Integer wrappers let a value be absent. On put, LeaveCursor sends a null wrapper with
     * property id 0 so nothing is stored, instead of storing 0.
     */
    private Integer lastUpdatedBy;

    /**
     * A Boolean, so it has three states: null means unset and is skipped on put, while true and
     * false are stored as 1 and 0.
     */
    private Boolean approved;

    private String createdDt;

    private String endDate;

    private Integer createdBy;

    private String lastUpdatedDt;

    private Integer applyLeaveId;

    private Integer teacherLeaveTypeId;

    private String startDate;

    /**
     * Primitive, so it is always written, as 1 or 0, and the model flags this property NOT_NULL
     * instead of NON_PRIMITIVE_TYPE.
     */
    private boolean isHalfDay;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(Integer lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public Boolean getApproved() {
        return approved;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getLastUpdatedDt() {
        return lastUpdatedDt;
    }

    public void setLastUpdatedDt(String lastUpdatedDt) {
        this.lastUpdatedDt = lastUpdatedDt;
    }

    public Integer getApplyLeaveId() {
        return applyLeaveId;
    }

    public void setApplyLeaveId(Integer applyLeaveId) {
        this.applyLeaveId = applyLeaveId;
    }

    public Integer getTeacherLeaveTypeId() {
        return teacherLeaveTypeId;
    }

    public void setTeacherLeaveTypeId(Integer teacherLeaveTypeId) {
        this.teacherLeaveTypeId = teacherLeaveTypeId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public boolean isHalfDay() {
        return isHalfDay;
    }

    public void setHalfDay(boolean halfDay) {
        isHalfDay = halfDay;
    }
}
