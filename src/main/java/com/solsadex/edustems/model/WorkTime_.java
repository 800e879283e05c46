/*
 * Describes the WorkTime entity to ObjectBox: its name, numeric entity id, class, properties, id
 * property, id getter and cursor factory. The static Property objects serve as query keys and as
 * the source of the property ids that WorkTimeCursor copies into its own constants. The EntityInfo
 * getters just return these shared statics.
 */
package com.solsadex.edustems.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "WorkTime". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WorkTime_ implements EntityInfo<WorkTime> {

  // Leading underscores to make sure key names do not collide with property names
  public static final String __ENTITY_NAME = "WorkTime";
  public static final String __DB_NAME = "WorkTime";

  public static final int __ENTITY_ID = 1;

  public static final Class<WorkTime> __ENTITY_CLASS = WorkTime.class;

  public static final CursorFactory<WorkTime> __CURSOR_FACTORY = new WorkTimeCursor.Factory();

  @Internal
  static final WorkTimeIdGetter __ID_GETTER = new WorkTimeIdGetter();

  /**
   * Declared before the Property fields because each of them takes this instance as its owner.
   * Static initializers run in textual order, so moving this line below them would hand them null.
   */
  public final static WorkTime_ __INSTANCE = new WorkTime_();

  /**
   * The second argument is the ordinal and the third the schema property id. They differ for
   * isSync (1 and 9), imageName (8 and 10) and imageUrl (9 and 11), and the cursor uses the third.
   * The trailing true marks id as the id property.
   */
  public final static Property<WorkTime> id = new Property<>(__INSTANCE, 0, 8, long.class, "id", true, "id");
  public final static Property<WorkTime> isSync = new Property<>(__INSTANCE, 1, 9, boolean.class, "isSync");
  public final static Property<WorkTime> userId = new Property<>(__INSTANCE, 2, 2, long.class, "userId");
  public final static Property<WorkTime> type = new Property<>(__INSTANCE, 3, 3, String.class, "type");
  public final static Property<WorkTime> dateTime = new Property<>(__INSTANCE, 4, 4, Date.class, "dateTime");
  public final static Property<WorkTime> lat = new Property<>(__INSTANCE, 5, 5, double.class, "lat");
  public final static Property<WorkTime> lng = new Property<>(__INSTANCE, 6, 6, double.class, "lng");
  public final static Property<WorkTime> image = new Property<>(__INSTANCE, 7, 7, String.class, "image");
  public final static Property<WorkTime> imageName = new Property<>(__INSTANCE, 8, 10, String.class, "imageName");
  public final static Property<WorkTime> imageUrl = new Property<>(__INSTANCE, 9, 11, String.class, "imageUrl");

  /**
   * Listed in ordinal order, matching each property's second constructor argument.
   */
  public final static Property<WorkTime>[] __ALL_PROPERTIES = new Property[] {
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

  @Override
  public Class<WorkTime> getEntityClass() {
    return __ENTITY_CLASS;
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
  public int getEntityId() {
    return __ENTITY_ID;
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

  /**
   * Reads the public id field, which WorkTimeCursor.put overwrites after each save.
   */
  @Internal
  static final class WorkTimeIdGetter implements IdGetter<WorkTime> {
    @Override
    public long getId(WorkTime object) {
      return object.id;
    }
  }

}
