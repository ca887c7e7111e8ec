/*
 * Receives a version check's outcome: change with a name, or normal.
 */
package com.ixvarex.jfq.library.listener;

public interface VersionListener {
    public void change(String name);
    public void normal();
}
