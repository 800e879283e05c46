package com.solsadex.edustems.model;

import io.objectbox.annotation.BaseEntity;
import io.objectbox.annotation.Id;

/**
 * Fields every stored entity shares. The cursors read both directly, and an id of 0 marks an
 * object that is not stored yet.
 */
@BaseEntity
public abstract class Base {

    @Id
    public long id;

    public boolean isSync;
}
