/*
 * Lets the hosting activity receive the track id chosen in the list.
 */
package com.galletix.newindiandisco;

public interface ITransId {
    void idAl(int id);
}
