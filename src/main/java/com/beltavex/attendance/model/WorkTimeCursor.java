/*
 * Writes WorkTime objects into an ObjectBox store within one transaction. The store creates a
 * WorkTimeCursor through the nested Factory, which WorkTime_ exposes. put then pushes the object's
 * fields to the store in a fixed sequence of collect calls and writes the resulting id back into
 * the object. The property ids come from WorkTime_, so both classes must stay in step with the
 * model in MyObjectBox.
 */
package com.beltavex.attendance.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import com.solsadex.edustems.model.WorkTime;

import java.util.Date;

/**
 * Cursor for "WorkTime".
 */
public final class WorkTimeCursor extends Cursor<WorkTime> {

  @SuppressWarnings("unused")
  private final static WorkTime_.WorkTimeIdGetter ID_GETTER = WorkTime_.__ID_GETTER;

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

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @SuppressWarnings("unused")
  @Override
  public final long put(WorkTime entity) {
    String image = entity.image;
    // A property id of 0 tells the collect call to skip that slot, so a null string is not written
    // at all.
    int __id7 = image != null ? __ID_image : 0;
    String type = entity.type;
    int __id3 = type != null ? __ID_type : 0;
    String imageName = entity.imageName;
    int __id10 = imageName != null ? __ID_imageName : 0;
    String imageUrl = entity.imageUrl;
    int __id11 = imageUrl != null ? __ID_imageUrl : 0;
    
    // The first call carries PUT_FLAG_FIRST and has room for four strings; type, image, imageName
    // and imageUrl fill all four.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id3, type, __id7, image, __id10, imageName, __id11, imageUrl);
    
    java.util.Date date = entity.dateTime;
    int __id4 = date != null ? __ID_dateTime : 0;
    
    // This call has slots for three longs and one double. userId, dateTime as epoch milliseconds
    // and isSync as 1 or 0 fill the longs, and lat fills the double. A null dateTime gets id 0 and
    // is skipped.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_userId, entity.userId, __id4, date != null ? date.getTime() : 0, __ID_isSync, entity.isSync ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_lat, entity.lat);
    // lng needs a second double slot, so a final call sends it together with PUT_FLAG_COMPLETE and
    // entity.id. The call returns the id the store used, which is a new one when entity.id is 0.
    long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_lng, entity.lng);
    // Writing the id back means a later put of the same object updates the stored record instead
    // of inserting a new one.
    entity.id = __assignedId;
    
    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<WorkTime> {
    @Override
    public Cursor<WorkTime> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new WorkTimeCursor(tx, cursor, boxStore);
    }
  }
}
