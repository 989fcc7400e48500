// Stand-in for a common map SDK model type (the visible region of ProjectionDelegate); the map engine is outside.
package com.didi.common.map.model;

public class hundredsixtysevenkmuuy {
}
