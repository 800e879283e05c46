/*
 * LeaveType_ describes the LeaveType entity to ObjectBox. It lists every stored property with its
 * type and model id, names the id property, and supplies the id getter and the cursor factory that
 * the store uses to read and write objects. MyObjectBox registers the shared __INSTANCE when
 * building the store. The Property constants can also be used in queries. The entity id and
 * property ids here must agree with the model built in MyObjectBox, where LeaveType is entity 3
 * with property ids 1 to 11.
 */
package com.solsadex.edustems.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LeaveType". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LeaveType_ implements EntityInfo<LeaveType> {


    public static final Class<LeaveType> __ENTITY_CLASS = LeaveType.class;
    public static final String __ENTITY_NAME = "LeaveType";
    public static final String __DB_NAME = "LeaveType";
    public static final int __ENTITY_ID = 3;

    /**
     * Static fields initialize from top to bottom, so this instance must exist before the Property
     * constants below that pass it to their constructors.
     */
    @SuppressWarnings("unchecked")
    public static final LeaveType_ __INSTANCE = new LeaveType_();

    /**
     * Internal ID used by ObjectBox.
     */
    public static final Property<LeaveType> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES, the model property id, the
     * Java type and the name. For example, isSync is at position 1 with id 2, matching property id
     * 2 in MyObjectBox.
     */
    public static final Property<LeaveType> isSync = new Property<>(__INSTANCE, 1, 2, boolean.class, "isSync");

    public static final Property<LeaveType> lastUpdatedBy = new Property<>(__INSTANCE, 2, 3, int.class, "lastUpdatedBy");

    public static final Property<LeaveType> createdDt = new Property<>(__INSTANCE, 3, 4, String.class, "createdDt");

    public static final Property<LeaveType> code = new Property<>(__INSTANCE, 4, 5, String.class, "code");

    public static final Property<LeaveType> createdBy = new Property<>(__INSTANCE, 5, 6, int.class, "createdBy");

    public static final Property<LeaveType> name = new Property<>(__INSTANCE, 6, 7, String.class, "name");

    public static final Property<LeaveType> carryForward = new Property<>(__INSTANCE, 7, 8, boolean.class, "carryForward");

    public static final Property<LeaveType> lastUpdatedDt = new Property<>(__INSTANCE, 8, 9, String.class, "lastUpdatedDt");

    public static final Property<LeaveType> teacherLeaveTypeId = new Property<>(__INSTANCE, 9, 10, int.class, "teacherLeaveTypeId");

    public static final Property<LeaveType> isActive = new Property<>(__INSTANCE, 10, 11, boolean.class, "isActive");

    /**
     * The order of this array must follow each Property's position argument, from id at 0 to
     * isActive at 10.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LeaveType>[] __ALL_PROPERTIES = new Property[]{
            id,
            isSync,
            lastUpdatedBy,
            createdDt,
            code,
            createdBy,
            name,
            carryForward,
            lastUpdatedDt,
            teacherLeaveTypeId,
            isActive
    };

    public static final Property<LeaveType> __ID_PROPERTY = id;

    /**
     * Package-private so that LeaveTypeCursor can read ids through it.
     */
    @Internal
    static final LeaveTypeIdGetter __ID_GETTER = new LeaveTypeIdGetter();

    @Override
    public Property<LeaveType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LeaveType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<LeaveType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID.
        return 3;
    }

    @Override
    public IdGetter<LeaveType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LeaveType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class LeaveTypeIdGetter implements IdGetter<LeaveType> {
        @Override
        public long getId(LeaveType object) {
            return object.id;
        }
    }

    /**
     * Creates LeaveTypeCursor instances for transactions. It is declared last, but it is in place
     * once class initialization finishes.
     */
    public static final CursorFactory<LeaveType> __CURSOR_FACTORY = new LeaveTypeCursor.Factory();

}
