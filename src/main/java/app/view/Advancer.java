/*
 * Declares one advance operation; NodeGroupIterator returns true from it once all its work is
 * done.
 */
package app.view;

interface Advancer {

    public boolean advance();
};
