/*
 * Single-method function that maps one object to another object.
 */
package app.events;

public interface Transform {
    Object apply(Object obj);
}
