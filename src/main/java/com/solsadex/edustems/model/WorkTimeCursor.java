/*
 * Writes WorkTime objects into the ObjectBox store and reports their ids, using the property ids
 * published by WorkTime_. The store gets instances through the nested Factory, which WorkTime_
 * exposes as its cursor factory. put passes an entity's fields to the store's cursor in three
 * collect calls, and those calls must run in the order shown.
 */
package com.solsadex.edustems.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * ObjectBox Cursor class for {@linkplain WorkTime}. Never instantiate this class yourself.
 */
public final class WorkTimeCursor extends Cursor<WorkTime> {

  /**
   * Reads the id field straight from the entity. It is the same getter instance that WorkTime_
   * hands out.
   */
  private final static WorkTime_.WorkTimeIdGetter ID_GETTER = WorkTime_.__ID_GETTER;

  /**
   * Property ids are copied once from WorkTime_ so put can pass them directly. They are schema
   * ids, not ordinals: for example, imageName uses 10 although it is the ninth property.
   */
  private final static int __ID_isSync = WorkTime_.isSync.id;

  private final static int __ID_userId = WorkTime_.userId.id;
  private final static int __ID_type = WorkTime_.type.id;
  private final static int __ID_dateTime = WorkTime_.dateTime.id;
  private final static int __ID_lat = WorkTime_.lat.id;
  private final static int __ID_lng = WorkTime_.lng.id;
  private final static int __ID_image = WorkTime_.image.id;
  private final static int __ID_imageName = WorkTime_.imageName.id;
  private final static int __ID_imageUrl = WorkTime_.imageUrl.id;

  public WorkTimeCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, WorkTime_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(WorkTime entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(WorkTime entity) {
    // A property id of 0 tells collect to skip that slot, so a null string is left out of the
    // stored record instead of being written.
    String type = entity.type;
    int __id3 = type != null ? __ID_type : 0;
    String image = entity.image;
    int __id7 = image != null ? __ID_image : 0;
    String imageName = entity.imageName;
    int __id8 = imageName != null ? __ID_imageName : 0;
    String imageUrl = entity.imageUrl;
    int __id9 = imageUrl != null ? __ID_imageUrl : 0;

    // PUT_FLAG_FIRST opens the record. The four strings go first, then the scalars follow in the
    // next two calls.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id3, type,
        __id7, image,
        __id8, imageName,
        __id9, imageUrl);

    // A null date is skipped like a null string. Otherwise it is stored as epoch milliseconds from
    // getTime, and isSync is stored as 1 or 0.
    Date dateTime = entity.dateTime;
    int __id4 = dateTime != null ? __ID_dateTime : 0;

    collect313311(cursor, 0, 0,
            0, null,
            0, null,
            0, null,
            0, null,
            __ID_userId, entity.userId,
            __id4, __id4 != 0 ? dateTime.getTime() : 0,
            __ID_isSync, entity.isSync ? 1 : 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            __ID_lat, entity.lat);

    // Only this last call carries PUT_FLAG_COMPLETE and the entity's id. The id it returns is
    // written back to entity.id, so a new object with id 0 receives its assigned id here.
    return entity.id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
            0, null,
            0, null,
            0, null,
            0, null,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0,
            __ID_lng, entity.lng);
  }

  @Internal
  static final class Factory implements CursorFactory<WorkTime> {
    @Override
    public Cursor<WorkTime> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new WorkTimeCursor(tx, cursor, boxStore);
    }
  }
}
