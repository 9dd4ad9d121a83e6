// Stand-in for the HERE map SDK: the map's state after a move.
package com.here.android.mpa.mapping;

public class MapState {
}
