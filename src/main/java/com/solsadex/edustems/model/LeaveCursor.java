/*
 * LeaveCursor writes a Leave into the store by passing its fields to the native cursor in three
 * collect calls. The first call opens the put with PUT_FLAG_FIRST, and the second adds more
 * values. Only the last call, flagged PUT_FLAG_COMPLETE, carries the object's id, and it returns
 * the id the record was stored under. Property ids come from Leave_, and any field whose value is
 * null is sent with id 0 so that it is skipped. The Factory lets the store create this cursor for
 * a given transaction.
 */
package com.solsadex.edustems.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Leave".
 */
public final class LeaveCursor extends Cursor<Leave> {
    @Internal
    public static final class Factory implements CursorFactory<Leave> {
        @Override
        public Cursor<Leave> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LeaveCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final Leave_.LeaveIdGetter ID_GETTER = Leave_.__ID_GETTER;

    /**
     * Cached once from Leave_ so that put does not look them up each time. They must match the
     * property ids declared in MyObjectBox's model.
     */
    private static final int __ID_isSync = Leave_.isSync.id;
    private static final int __ID_reason = Leave_.reason.id;
    private static final int __ID_lastUpdatedBy = Leave_.lastUpdatedBy.id;
    private static final int __ID_approved = Leave_.approved.id;
    private static final int __ID_createdDt = Leave_.createdDt.id;
    private static final int __ID_endDate = Leave_.endDate.id;
    private static final int __ID_createdBy = Leave_.createdBy.id;
    private static final int __ID_lastUpdatedDt = Leave_.lastUpdatedDt.id;
    private static final int __ID_applyLeaveId = Leave_.applyLeaveId.id;
    private static final int __ID_teacherLeaveTypeId = Leave_.teacherLeaveTypeId.id;
    private static final int __ID_startDate = Leave_.startDate.id;
    private static final int __ID_isHalfDay = Leave_.isHalfDay.id;

    public LeaveCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Leave_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Leave entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Leave entity) {
        // A null string gets id 0, which tells collect to ignore that slot, so the property is
        // left absent rather than stored empty.
        String reason = entity.getReason();
        int __id2 = reason != null ? __ID_reason : 0;
        String createdDt = entity.getCreatedDt();
        int __id3 = createdDt != null ? __ID_createdDt : 0;
        String endDate = entity.getEndDate();
        int __id4 = endDate != null ? __ID_endDate : 0;
        String lastUpdatedDt = entity.getLastUpdatedDt();
        int __id5 = lastUpdatedDt != null ? __ID_lastUpdatedDt : 0;


        // Sends the four strings. The id argument is 0 here because only the completing call
        // commits the object's id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, reason, __id3, createdDt, __id4, endDate,
                __id5, lastUpdatedDt);


        String startDate = entity.getStartDate();
        int __id6 = startDate != null ? __ID_startDate : 0;
        Integer lastUpdatedBy = entity.getLastUpdatedBy();
        // A null wrapper yields id 0 and value 0. Each intValue() call sits behind an id != 0
        // check, so a null is never unboxed.
        int __id6v = lastUpdatedBy != null ? __ID_lastUpdatedBy : 0;
        Integer createdBy = entity.getCreatedBy();
        int __id7v = createdBy != null ? __ID_createdBy : 0;
        Integer applyLeaveId = entity.getApplyLeaveId();
        int __id8v = applyLeaveId != null ? __ID_applyLeaveId : 0;
        Integer teacherLeaveTypeId = entity.getTeacherLeaveTypeId();
        int __id9v = teacherLeaveTypeId != null ? __ID_teacherLeaveTypeId : 0;


        Boolean approved = entity.getApproved();
        // The && short-circuits, so booleanValue() runs only when approved is non-null, and null
        // becomes id 0 with value 0.
        int __id1v = approved != null ? __ID_approved : 0;
        // Second batch: startDate, four ints, isSync and approved. isSync is always sent, because
        // its field is primitive. Unused slots are passed as 0 or null.
        collect313311(cursor, 0, 0,
                __id6, startDate,
                0, null,
                0, null,
                0, null,
                __id6v, __id6v != 0 ? lastUpdatedBy.intValue() : 0,
                __id7v, __id7v != 0 ? createdBy.intValue() : 0,
                __id8v, __id8v != 0 ? applyLeaveId.intValue() : 0,
                __id9v, __id9v != 0 ? teacherLeaveTypeId.intValue() : 0,
                __ID_isSync,entity.isSync ? 1 : 0,
                __id1v, __id1v != 0 && approved.booleanValue() ? 1 : 0,
                0, 0, 0, 0);

        // Sends the primitive isHalfDay and completes the put, returning the id assigned to the
        // record.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_isHalfDay,entity.isHalfDay()?1:0,
                0, 0,
                0, 0,
                0, 0);

        // Storing the id back on the object makes a later put of the same object update this
        // record.
        entity.id = __assignedId;

        return __assignedId;
    }
}
