/*
 * Builds the ObjectBox schema for three entities, Leave, LeaveType and WorkTime, and hands it with
 * their entity info instances to a BoxStoreBuilder. builder() first serializes the model through
 * getModel, then registers each entity's __INSTANCE; the caller finishes configuring the returned
 * builder and builds the store. The entity and property ids set here must agree with those in
 * Leave_, WorkTime_ and LeaveType_, because those classes label properties by the same ids.
 */
package com.beltavex.attendance.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;
import com.solsadex.edustems.model.LeaveType_;

/** Convenient access for entities and their properties. */
public class MyObjectBox {

  /** Creates a BoxStoreBuilder with the generated model and index IDs. */
  public static BoxStoreBuilder builder() {
    // The model bytes go into the constructor, so the schema is fixed before any entity info is
    // registered against it.
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    
    // Registers the entity info for each of the three entities declared in getModel, in the same
    // order they are declared there.
    builder.entity(Leave_.__INSTANCE);
    builder.entity(LeaveType_.__INSTANCE);
    builder.entity(WorkTime_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // These markers record the highest ids used so far: entity 3, which is LeaveType, index 2, and
    // relation 0, meaning no relations. The second value of each pair goes with that id.
    modelBuilder.lastEntityId(3, 3326137544822963358L);
    modelBuilder.lastIndexId(2, 4384886347602084412L);
    modelBuilder.lastRelationId(0, 0L);

    // ENTITY Leave (IDs: 2, 5610311399806517878)
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Leave");
    // Leave uses property ids 1, 2 and 11 to 21 and skips 3 to 10. Its last property id, 21,
    // belongs to isHalfDay, the last property declared below.
    entityBuilder.id(2, 5610311399806517878L).lastPropertyId(21, 6082228563199361142L);
    // USE_NO_ARG_CONSTRUCTOR makes ObjectBox create Leave objects through the no-argument
    // constructor and then set their fields, so Leave has to keep such a constructor.
    entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

    // PROPERTY id (IDs: 1, 1775881677552458808)
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 1775881677552458808L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);

    // PROPERTY isSync (IDs: 2, 4757990521330857980)
    entityBuilder.property("isSync", PropertyType.Bool)
        .id(2, 4757990521330857980L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY reason (IDs: 11, 1299746621104404597)
    entityBuilder.property("reason", PropertyType.String)
        .id(11, 1299746621104404597L);

    // PROPERTY lastUpdatedBy (IDs: 12, 2021142338193696868)
    entityBuilder.property("lastUpdatedBy", PropertyType.Int)
        .id(12, 2021142338193696868L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);

    // PROPERTY approved (IDs: 13, 6062131521191726955)
    entityBuilder.property("approved", PropertyType.Bool)
        .id(13, 6062131521191726955L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);

    // PROPERTY createdDt (IDs: 14, 8269008646777940576)
    entityBuilder.property("createdDt", PropertyType.String)
        .id(14, 8269008646777940576L);

    // PROPERTY endDate (IDs: 15, 8126592163045187336)
    entityBuilder.property("endDate", PropertyType.String)
        .id(15, 8126592163045187336L);

    // PROPERTY createdBy (IDs: 16, 7692800919403675015)
    entityBuilder.property("createdBy", PropertyType.Int)
        .id(16, 7692800919403675015L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);

    // PROPERTY lastUpdatedDt (IDs: 17, 899735647886971117)
    entityBuilder.property("lastUpdatedDt", PropertyType.String)
        .id(17, 899735647886971117L);

    // PROPERTY applyLeaveId (IDs: 18, 6691711016114435550)
    entityBuilder.property("applyLeaveId", PropertyType.Int)
        .id(18, 6691711016114435550L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);

    // PROPERTY teacherLeaveTypeId (IDs: 19, 8662582058211554967)
    entityBuilder.property("teacherLeaveTypeId", PropertyType.Int)
        .id(19, 8662582058211554967L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);

    // PROPERTY startDate (IDs: 20, 8711078633976485497)
    entityBuilder.property("startDate", PropertyType.String)
        .id(20, 8711078633976485497L);

    // PROPERTY isHalfDay (IDs: 21, 6082228563199361142)
    entityBuilder.property("isHalfDay", PropertyType.Bool)
        .id(21, 6082228563199361142L).flags(PropertyFlags.NOT_NULL);

    // entityDone closes Leave's property list before the same entityBuilder variable is reused for
    // LeaveType; each entity is finished this way before modelBuilder.entity starts the next.
    entityBuilder.entityDone();

    // ENTITY LeaveType (IDs: 3, 3326137544822963358)
    entityBuilder = modelBuilder.entity("LeaveType");
    // LeaveType uses property ids 1 to 11 with no gaps, so lastPropertyId 11 is isActive.
    entityBuilder.id(3, 3326137544822963358L).lastPropertyId(11, 8552588650405068866L);
    // Unlike Leave, LeaveType flags its Int and Bool fields NOT_NULL, lastUpdatedBy, createdBy and
    // teacherLeaveTypeId among them, so they are stored as primitives that cannot be null.
    entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

    // PROPERTY id (IDs: 1, 4806790349921821210)
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 4806790349921821210L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);

    // PROPERTY isSync (IDs: 2, 2198034999742339092)
    entityBuilder.property("isSync", PropertyType.Bool)
        .id(2, 2198034999742339092L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY lastUpdatedBy (IDs: 3, 649658717523373590)
    entityBuilder.property("lastUpdatedBy", PropertyType.Int)
        .id(3, 649658717523373590L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY createdDt (IDs: 4, 8426940741640292935)
    entityBuilder.property("createdDt", PropertyType.String)
        .id(4, 8426940741640292935L);

    // PROPERTY code (IDs: 5, 1265939847004269623)
    entityBuilder.property("code", PropertyType.String)
        .id(5, 1265939847004269623L);

    // PROPERTY createdBy (IDs: 6, 2599600776375844545)
    entityBuilder.property("createdBy", PropertyType.Int)
        .id(6, 2599600776375844545L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY name (IDs: 7, 939376566801819074)
    entityBuilder.property("name", PropertyType.String)
        .id(7, 939376566801819074L);

    // PROPERTY carryForward (IDs: 8, 1853576752530817546)
    entityBuilder.property("carryForward", PropertyType.Bool)
        .id(8, 1853576752530817546L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY lastUpdatedDt (IDs: 9, 5967638813806619531)
    entityBuilder.property("lastUpdatedDt", PropertyType.String)
        .id(9, 5967638813806619531L);

    // PROPERTY teacherLeaveTypeId (IDs: 10, 3539687849018951189)
    entityBuilder.property("teacherLeaveTypeId", PropertyType.Int)
        .id(10, 3539687849018951189L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY isActive (IDs: 11, 8552588650405068866)
    entityBuilder.property("isActive", PropertyType.Bool)
        .id(11, 8552588650405068866L).flags(PropertyFlags.NOT_NULL);

    // Closes LeaveType so the builder variable can move on to WorkTime.
    entityBuilder.entityDone();

    // ENTITY WorkTime (IDs: 1, 4034484041874961789)
    entityBuilder = modelBuilder.entity("WorkTime");
    // WorkTime's id property has id 8 and isSync has 9, while userId through image hold 2 to 7,
    // and lastPropertyId 11 is imageUrl. dateTime is the only indexed property: it is flagged
    // INDEXED and UNIQUE with index id 1, so two WorkTime objects with the same dateTime conflict
    // on put.
    entityBuilder.id(1, 4034484041874961789L).lastPropertyId(11, 1231472435162189321L);
    entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

    // PROPERTY id (IDs: 8, 113313973886135526)
    entityBuilder.property("id", PropertyType.Long)
        .id(8, 113313973886135526L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);

    // PROPERTY isSync (IDs: 9, 1066922714496200631)
    entityBuilder.property("isSync", PropertyType.Bool)
        .id(9, 1066922714496200631L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY userId (IDs: 2, 7321193451799051636)
    entityBuilder.property("userId", PropertyType.Long)
        .id(2, 7321193451799051636L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY type (IDs: 3, 787466249770538526)
    entityBuilder.property("type", PropertyType.String)
        .id(3, 787466249770538526L);

    // PROPERTY dateTime (IDs: 4, 3556685730423919372)
    entityBuilder.property("dateTime", PropertyType.Date)
        .id(4, 3556685730423919372L).flags(PropertyFlags.INDEXED | PropertyFlags.UNIQUE)
        .indexId(1, 7960324602084434648L);

    // PROPERTY lat (IDs: 5, 6670933836811649322)
    entityBuilder.property("lat", PropertyType.Double)
        .id(5, 6670933836811649322L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY lng (IDs: 6, 3016693197113072610)
    entityBuilder.property("lng", PropertyType.Double)
        .id(6, 3016693197113072610L).flags(PropertyFlags.NOT_NULL);

    // PROPERTY image (IDs: 7, 1341431240087835061)
    entityBuilder.property("image", PropertyType.String)
        .id(7, 1341431240087835061L);

    // PROPERTY imageName (IDs: 10, 3285092956883778807)
    entityBuilder.property("imageName", PropertyType.String)
        .id(10, 3285092956883778807L);

    // PROPERTY imageUrl (IDs: 11, 1231472435162189321)
    entityBuilder.property("imageUrl", PropertyType.String)
        .id(11, 1231472435162189321L);

    // Closes WorkTime, the last entity, so the model can be built.
    entityBuilder.entityDone();

    // build serializes the whole model into the byte array that builder() passes to the
    // BoxStoreBuilder constructor.
    return modelBuilder.build();
  }
}
