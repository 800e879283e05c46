/*
 * Describes the WorkTime entity to ObjectBox through one shared instance. That instance holds a
 * Property per stored field, the full list, the id property, the entity id and names, and the
 * factory for WorkTimeCursor. WorkTimeCursor reads the Property ids from here to label each value
 * it writes, and MyObjectBox registers __INSTANCE with the store builder.
 */
package com.beltavex.attendance.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import com.solsadex.edustems.model.WorkTime;

import java.util.Date;

/**
 * Properties for entity "WorkTime". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WorkTime_ implements EntityInfo<WorkTime> {

  /**
   * Declared before the Property fields that reference it, because static fields initialize in
   * textual order.
   */
  public final static WorkTime_ __INSTANCE = new WorkTime_();

// WorkTime properties are defined below in the same order as they are declared.

  public final static Property<WorkTime> id = new Property<>(__INSTANCE, 0, 8, long.class, "id", true, "id");
  public final static Property<WorkTime> isSync = new Property<>(__INSTANCE, 1, 9, boolean.class, "isSync");
  public final static Property<WorkTime> userId = new Property<>(__INSTANCE, 2, 2, long.class, "userId");
  public final static Property<WorkTime> type = new Property<>(__INSTANCE, 3, 3, String.class, "type");
  /**
   * Held as a Date. WorkTimeCursor writes it as milliseconds through getTime, and the model gives
   * it a unique index.
   */
  public final static Property<WorkTime> dateTime = new Property<>(__INSTANCE, 4, 4, Date.class, "dateTime");
  public final static Property<WorkTime> lat = new Property<>(__INSTANCE, 5, 5, double.class, "lat");
  public final static Property<WorkTime> lng = new Property<>(__INSTANCE, 6, 6, double.class, "lng");
  public final static Property<WorkTime> image = new Property<>(__INSTANCE, 7, 7, String.class, "image");
  /**
   * Positions keep counting with 8 and 9 while the model ids jump to 10 and 11 for imageName and
   * imageUrl.
   */
  public final static Property<WorkTime> imageName = new Property<>(__INSTANCE, 8, 10, String.class, "imageName");
  public final static Property<WorkTime> imageUrl = new Property<>(__INSTANCE, 9, 11, String.class, "imageUrl");

  /**
   * The order here matches each Property's position, from 0 for id to 9 for imageUrl.
   */
  @SuppressWarnings("unchecked")
  public final static Property<WorkTime>[] __ALL_PROPERTIES = new Property[]{
      id,
      isSync,
      userId,
      type,
      dateTime,
      lat,
      lng,
      image,
      imageName,
      imageUrl
  };

  public final static Property<WorkTime> __ID_PROPERTY = id;

  /**
   * Must equal the entity id 1 declared for WorkTime in MyObjectBox.getModel.
   */
  public final static int __ENTITY_ID = 1;
  public final static String __ENTITY_NAME = "WorkTime";
  public final static String __DB_NAME = "WorkTime";
  public final static Class<WorkTime> __ENTITY_CLASS = WorkTime.class;
  public final static CursorFactory<WorkTime> __CURSOR_FACTORY = new WorkTimeCursor.Factory();
  @Internal
  static final WorkTimeIdGetter __ID_GETTER = new WorkTimeIdGetter();

  @Override
  public Class<WorkTime> getEntityClass() {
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
  public Property<WorkTime>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<WorkTime> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<WorkTime> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<WorkTime> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  static final class WorkTimeIdGetter implements IdGetter<WorkTime> {
    @Override
    public long getId(WorkTime object) {
      // WorkTimeCursor.getId reaches this through __ID_GETTER and reads the long id field
      // directly.
      return object.id;
    }
  }

}
