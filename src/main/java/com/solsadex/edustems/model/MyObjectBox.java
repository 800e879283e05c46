/*
 * MyObjectBox builds the ObjectBox store configuration for the three entities: Leave, LeaveType
 * and WorkTime. getModel describes each entity's id, its property names, types, ids and flags,
 * plus one unique index. builder then pairs that model with each entity's info object, so the
 * store can map classes to stored records. The ids here must match those in Leave_ and LeaveType_.
 * Changing a property's id or type breaks that mapping for data that is already stored.
 */
package com.solsadex.edustems.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The serialized model has to exist before the builder can be created. The entity
        // registrations that follow attach the Java-side metadata to it.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Leave_.__INSTANCE);
        builder.entity(LeaveType_.__INSTANCE);
        builder.entity(WorkTime_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The first value is the highest entity id in use. WorkTime, Leave and LeaveType use 1, 2
        // and 3 respectively.
        modelBuilder.lastEntityId(3, 3326137544822963358L);
        modelBuilder.lastIndexId(2, 4384886347602084412L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder1 = modelBuilder.entity("Leave");
        // lastPropertyId is 21 and is paired with the same long as isHalfDay, the property with
        // the highest id. The ids from 3 to 10 are not used by Leave.
        entityBuilder1.id(2, 5610311399806517878L).lastPropertyId(21, 6082228563199361142L);
        // The store creates objects through their no-argument constructor and then fills in the
        // fields.
        entityBuilder1.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // ID_SELF_ASSIGNABLE lets a put keep an id that is already set on the object, instead of
        // always assigning a new one.
        entityBuilder1.property("id", PropertyType.Long).id(1, 1775881677552458808L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // NOT_NULL marks values backed by primitives, so a value is always present.
        entityBuilder1.property("isSync", PropertyType.Bool).id(2, 4757990521330857980L).flags(PropertyFlags.NOT_NULL);
        entityBuilder1.property("reason", PropertyType.String).id(11, 1299746621104404597L);
        // NON_PRIMITIVE_TYPE matches the Integer and Boolean fields of Leave, which LeaveCursor
        // may omit when they are null.
        entityBuilder1.property("lastUpdatedBy", PropertyType.Int).id(12, 2021142338193696868L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder1.property("approved", PropertyType.Bool).id(13, 6062131521191726955L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder1.property("createdDt", PropertyType.String).id(14, 8269008646777940576L);
        entityBuilder1.property("endDate", PropertyType.String).id(15, 8126592163045187336L);
        entityBuilder1.property("createdBy", PropertyType.Int).id(16, 7692800919403675015L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder1.property("lastUpdatedDt", PropertyType.String).id(17, 899735647886971117L);
        entityBuilder1.property("applyLeaveId", PropertyType.Int).id(18, 6691711016114435550L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder1.property("teacherLeaveTypeId", PropertyType.Int).id(19, 8662582058211554967L).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder1.property("startDate", PropertyType.String).id(20, 8711078633976485497L);
        entityBuilder1.property("isHalfDay", PropertyType.Bool).id(21, 6082228563199361142L).flags(PropertyFlags.NOT_NULL);
        entityBuilder1.entityDone();

        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("LeaveType");
        entityBuilder2.id(3, 3326137544822963358L).lastPropertyId(11, 8552588650405068866L);
        entityBuilder2.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder2.property("id", PropertyType.Long).id(1, 4806790349921821210L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder2.property("isSync", PropertyType.Bool).id(2, 2198034999742339092L).flags(PropertyFlags.NOT_NULL);
        // Unlike Leave, the integer fields of LeaveType are NOT_NULL, in line with LeaveTypeCursor
        // sending them without null checks.
        entityBuilder2.property("lastUpdatedBy", PropertyType.Int).id(3, 649658717523373590L).flags(PropertyFlags.NOT_NULL);
        entityBuilder2.property("createdDt", PropertyType.String).id(4, 8426940741640292935L);
        entityBuilder2.property("code", PropertyType.String).id(5, 1265939847004269623L);
        entityBuilder2.property("createdBy", PropertyType.Int).id(6, 2599600776375844545L).flags(PropertyFlags.NOT_NULL);
        entityBuilder2.property("name", PropertyType.String).id(7, 939376566801819074L);
        entityBuilder2.property("carryForward", PropertyType.Bool).id(8, 1853576752530817546L).flags(PropertyFlags.NOT_NULL);
        entityBuilder2.property("lastUpdatedDt", PropertyType.String).id(9, 5967638813806619531L);
        entityBuilder2.property("teacherLeaveTypeId", PropertyType.Int).id(10, 3539687849018951189L).flags(PropertyFlags.NOT_NULL);
        entityBuilder2.property("isActive", PropertyType.Bool).id(11, 8552588650405068866L).flags(PropertyFlags.NOT_NULL);
        entityBuilder2.entityDone();

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WorkTime");
        entityBuilder.id(1, 4034484041874961789L).lastPropertyId(11, 1231472435162189321L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // WorkTime's id property has model id 8 and isSync has 9, while userId to image use 2 to
        // 7. lastPropertyId is 11, which is imageUrl.
        entityBuilder.property("id", PropertyType.Long).id(8, 113313973886135526L).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("isSync", PropertyType.Bool).id(9, 1066922714496200631L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("userId", PropertyType.Long).id(2, 7321193451799051636L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("type", PropertyType.String).id(3, 787466249770538526L);
        // INDEXED and UNIQUE put an index, with index id 1, on dateTime. Because of this, a put of
        // a second WorkTime with the same dateTime is rejected.
        entityBuilder.property("dateTime", PropertyType.Date).id(4, 3556685730423919372L).flags(PropertyFlags.INDEXED | PropertyFlags.UNIQUE)
                .indexId(1, 7960324602084434648L);
        entityBuilder.property("lat", PropertyType.Double).id(5, 6670933836811649322L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lng", PropertyType.Double).id(6, 3016693197113072610L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("image", PropertyType.String).id(7, 1341431240087835061L);
        entityBuilder.property("imageName", PropertyType.String).id(10, 3285092956883778807L);
        entityBuilder.property("imageUrl", PropertyType.String).id(11, 1231472435162189321L);
        entityBuilder.entityDone();

        // Serializes everything declared above into the byte array that BoxStoreBuilder receives.
        return modelBuilder.build();
    }
}
