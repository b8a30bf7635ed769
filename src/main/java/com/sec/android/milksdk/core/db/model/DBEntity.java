package com.sec.android.milksdk.core.db.model;

/**
 * The base of the database entities (the greenDAO model of greenDaoModel): each has a Long key.
 */
public abstract class DBEntity {

    public abstract Long getId();

    public abstract void setId(Long id);
}
