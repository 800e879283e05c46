/*
 * Leave_ describes the Leave entity to ObjectBox. It gives each stored property a position, a
 * model id and a Java type, and supplies the id getter and cursor factory used to read and write
 * Leave objects. LeaveCursor caches the property ids from here, and MyObjectBox registers
 * __INSTANCE with the store builder. The model ids are not consecutive: id and isSync are 1 and 2,
 * and the other properties run from 11 to 21. These numbers must stay equal to the ids declared
 * for entity 2 in MyObjectBox.
 */
package com.solsadex.edustems.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Leave". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Leave_ implements EntityInfo<Leave> {


    public static final Class<Leave> __ENTITY_CLASS = Leave.class;
    public static final String __ENTITY_NAME = "Leave";
    public static final String __DB_NAME = "Leave";
    public static final int __ENTITY_ID = 2;

    /**
     * Created before the Property constants, because static initialization runs in order and each
     * constant takes this instance as its owner.
     */
    @SuppressWarnings("unchecked")
    public static final Leave_ __INSTANCE = new Leave_();

    /**
     * Internal ID used by ObjectBox.
     */
    public static final Property<Leave> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Leave> isSync = new Property<>(__INSTANCE, 1, 2, boolean.class, "isSync");

    /**
     * The position is 2 and the model id is 11. The model id is what the store matches, and
     * MyObjectBox also gives reason the id 11.
     */
    public static final Property<Leave> reason = new Property<>(__INSTANCE, 2, 11, String.class, "reason");

    /**
     * Integer.class rather than int.class marks the value as nullable, in line with the
     * NON_PRIMITIVE_TYPE flag in the model.
     */
    public static final Property<Leave> lastUpdatedBy = new Property<>(__INSTANCE, 3, 12, Integer.class, "lastUpdatedBy");

    public static final Property<Leave> approved = new Property<>(__INSTANCE, 4, 13, Boolean.class, "approved");

    public static final Property<Leave> createdDt = new Property<>(__INSTANCE, 5, 14, String.class, "createdDt");

    public static final Property<Leave> endDate = new Property<>(__INSTANCE, 6, 15, String.class, "endDate");

    public static final Property<Leave> createdBy = new Property<>(__INSTANCE, 7, 16, Integer.class, "createdBy");

    public static final Property<Leave> lastUpdatedDt = new Property<>(__INSTANCE, 8, 17, String.class, "lastUpdatedDt");

    public static final Property<Leave> applyLeaveId = new Property<>(__INSTANCE, 9, 18, Integer.class, "applyLeaveId");

    public static final Property<Leave> teacherLeaveTypeId = new Property<>(__INSTANCE, 10, 19, Integer.class, "teacherLeaveTypeId");

    public static final Property<Leave> startDate = new Property<>(__INSTANCE, 11, 20, String.class, "startDate");

    /**
     * The last property. Its id 21 equals the lastPropertyId given for Leave in MyObjectBox.
     */
    public static final Property<Leave> isHalfDay = new Property<>(__INSTANCE, 12, 21, boolean.class, "isHalfDay");

    /**
     * Entries are in position order, 0 through 12, the same order as the position arguments above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Leave>[] __ALL_PROPERTIES = new Property[]{
            id,
            isSync,
            reason,
            lastUpdatedBy,
            approved,
            createdDt,
            endDate,
            createdBy,
            lastUpdatedDt,
            applyLeaveId,
            teacherLeaveTypeId,
            startDate,
            isHalfDay
    };

    public static final Property<Leave> __ID_PROPERTY = id;

    @Internal
    static final LeaveIdGetter __ID_GETTER = new LeaveIdGetter();

    @Override
    public Property<Leave>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Leave> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Leave> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID and the entity id 2 in the model.
        return 2;
    }

    @Override
    public IdGetter<Leave> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Leave> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class LeaveIdGetter implements IdGetter<Leave> {
        @Override
        public long getId(Leave object) {
            return object.id;
        }
    }

    /**
     * The store uses this factory to create a LeaveCursor whenever it writes or reads Leave
     * objects in a transaction.
     */
    public static final CursorFactory<Leave> __CURSOR_FACTORY = new LeaveCursor.Factory();

}
