/*
 * Writes one ItemKey into the SqlDatabase passed to apply, through the owner's insert adapter when
 * kind is 0 and through its update adapter for any other kind; apply returns null either way.
 */
package app.zenderen.support;

import functions.Function;

import io.zenderen.zenderen.models.ItemKey;

import sqlite.SqlDatabase;

public final class RecordCallback implements Function {
    public final int kind;
    public final RemoteServiceStub owner;
    public final ItemKey item;

    public RecordCallback(final  RemoteServiceStub dao, final ItemKey itemKey,int kind) {
        this.kind= kind;
        this.owner =dao;
        this.item= itemKey;
    }

    @Override
    public final Object apply(final Object db) {
        SqlDatabase database = (SqlDatabase) db;
        // Kind is fixed at construction, so one instance always uses the same adapter.
        switch (kind) {
            case 0:
                ((EntityInsertAdapter) this.owner.insertAdapter).insert(database, this.item);
                return null;
            default:
                ((EntityInsertAdapter) this.owner.updateAdapter).insert(database, this.item);
                return null;
        }
    }
}
