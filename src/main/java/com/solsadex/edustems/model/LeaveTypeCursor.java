/*
 * LeaveTypeCursor writes a LeaveType into the store in two collect calls. The first, flagged
 * PUT_FLAG_FIRST, sends the four string fields. The second, flagged PUT_FLAG_COMPLETE, sends the
 * integer and boolean fields with the object's id and returns the id the record was stored under.
 * Only the strings are null-checked. The other values are always sent, which matches their
 * NOT_NULL flags in the model.
 */
package com.solsadex.edustems.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "LeaveType".
 */
public final class LeaveTypeCursor extends Cursor<LeaveType> {
    @Internal
    static final class Factory implements CursorFactory<LeaveType> {
        @Override
        public Cursor<LeaveType> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LeaveTypeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads the id field for the store, and the cursor's getId delegates to it.
     */
    private static final LeaveType_.LeaveTypeIdGetter ID_GETTER = LeaveType_.__ID_GETTER;

    private static final int __ID_isSync = LeaveType_.isSync.id;
    private static final int __ID_lastUpdatedBy = LeaveType_.lastUpdatedBy.id;
    private static final int __ID_createdDt = LeaveType_.createdDt.id;
    private static final int __ID_code = LeaveType_.code.id;
    private static final int __ID_createdBy = LeaveType_.createdBy.id;
    private static final int __ID_name = LeaveType_.name.id;
    private static final int __ID_carryForward = LeaveType_.carryForward.id;
    private static final int __ID_lastUpdatedDt = LeaveType_.lastUpdatedDt.id;
    private static final int __ID_teacherLeaveTypeId = LeaveType_.teacherLeaveTypeId.id;
    private static final int __ID_isActive = LeaveType_.isActive.id;

    public LeaveTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LeaveType_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LeaveType entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(LeaveType entity) {
        String createdDt = entity.getCreatedDt();
        // A null string is sent with property id 0, so collect skips it and the property stays
        // absent.
        int __id2 = createdDt != null ? __ID_createdDt : 0;
        String code = entity.getCode();
        int __id3 = code != null ? __ID_code : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;
        String lastUpdatedDt = entity.getLastUpdatedDt();
        int __id5 = lastUpdatedDt != null ? __ID_lastUpdatedDt : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, createdDt, __id3, code, __id4, name,
                __id5, lastUpdatedDt);
        // Ints go in with their property ids. Booleans go in as 1 for true and 0 for false. The
        // trailing 0 and null pairs fill slots that this entity does not use.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_lastUpdatedBy, entity.getLastUpdatedBy(),
                __ID_createdBy, entity.getCreatedBy(),
                __ID_teacherLeaveTypeId, entity.getTeacherLeaveTypeId(),
                __ID_isSync,entity.isSync ? 1 : 0,
                __ID_carryForward,entity.isCarryForward()?1:0,
                __ID_isActive,entity.isActive()?1:0,
                0, 0,
                0, 0);
        // Written back so that a second put of the same object updates the stored record.
        entity.id = __assignedId;
        return __assignedId;
    }
}
