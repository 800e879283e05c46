/*
 * Describes the Leave entity to ObjectBox through one shared instance. That instance carries a
 * Property per stored field, the full property list, the id property, the entity id and names, and
 * the factory for its cursor. MyObjectBox registers __INSTANCE with the store builder. The store
 * then calls the getters here to map Leave objects, and queries use the static Property fields to
 * name fields.
 */
package com.beltavex.attendance.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import com.solsadex.edustems.model.Leave;
import com.solsadex.edustems.model.LeaveCursor;

/**
 * Properties for entity "Leave". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Leave_ implements EntityInfo<Leave> {

  /**
   * The single instance that every Property below points back to. It must be initialized before
   * them, and its position above them guarantees this, since static fields initialize in textual
   * order.
   */
  public final static Leave_ __INSTANCE = new Leave_();

// Leave properties are defined below in the same order as they are declared.

  public final static Property<Leave> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  public final static Property<Leave> isSync = new Property<>(__INSTANCE, 1, 2, boolean.class, "isSync");
  public final static Property<Leave> reason = new Property<>(__INSTANCE, 2, 11, String.class, "reason");
  /**
   * The boxed Integer and Boolean types here match the NON_PRIMITIVE_TYPE flag in the model, so
   * these fields may hold null. isSync and isHalfDay differ: they are primitives flagged NOT_NULL.
   */
  public final static Property<Leave> lastUpdatedBy = new Property<>(__INSTANCE, 3, 12, Integer.class, "lastUpdatedBy");
  public final static Property<Leave> approved = new Property<>(__INSTANCE, 4, 13, Boolean.class, "approved");
  public final static Property<Leave> createdDt = new Property<>(__INSTANCE, 5, 14, String.class, "createdDt");
  public final static Property<Leave> endDate = new Property<>(__INSTANCE, 6, 15, String.class, "endDate");
  public final static Property<Leave> createdBy = new Property<>(__INSTANCE, 7, 16, Integer.class, "createdBy");
  public final static Property<Leave> lastUpdatedDt = new Property<>(__INSTANCE, 8, 17, String.class, "lastUpdatedDt");
  public final static Property<Leave> applyLeaveId = new Property<>(__INSTANCE, 9, 18, Integer.class, "applyLeaveId");
  public final static Property<Leave> teacherLeaveTypeId = new Property<>(__INSTANCE, 10, 19, Integer.class, "teacherLeaveTypeId");
  public final static Property<Leave> startDate = new Property<>(__INSTANCE, 11, 20, String.class, "startDate");
  /**
   * isHalfDay carries id 21, which equals the lastPropertyId that the Leave model declares, so a
   * property added later needs an id of 22 or higher.
   */
  public final static Property<Leave> isHalfDay = new Property<>(__INSTANCE, 12, 21, boolean.class, "isHalfDay");

  /**
   * The order here matches the position given to each Property, from 0 for id to 12 for isHalfDay.
   */
  @SuppressWarnings("unchecked")
  public final static Property<Leave>[] __ALL_PROPERTIES = new Property[]{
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

  public final static Property<Leave> __ID_PROPERTY = id;

  /**
   * Must equal the entity id 2 declared for Leave in MyObjectBox.getModel.
   */
  public final static int __ENTITY_ID = 2;
  public final static String __ENTITY_NAME = "Leave";
  public final static String __DB_NAME = "Leave";
  public final static Class<Leave> __ENTITY_CLASS = Leave.class;
  /**
   * Returned by getCursorFactory so the store can build a LeaveCursor for a transaction.
   */
  public final static CursorFactory<Leave> __CURSOR_FACTORY = new LeaveCursor.Factory();
  @Internal
  static final LeaveIdGetter __ID_GETTER = new LeaveIdGetter();

  @Override
  public Class<Leave> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<Leave>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Leave> getIdProperty() {
    return __ID_PROPERTY;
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
      // Reads the id field directly with no null check, so passing a null object throws
      // NullPointerException.
      return object.id;
    }
  }

}
