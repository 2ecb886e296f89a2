/*
 * Callback contract that hands a list of MyTrack items and a selected position to an implementer.
 */
package com.belbevan.interfaces;

import com.belbevan.retrofit.model.common.MyTrack;

import java.util.List;

public interface SetBottomRaw {
    void onSetBottom(List<MyTrack> tracks, int position);
}
