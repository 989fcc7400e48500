package com.didi.common.map.hundredsixtysevenwraauan;

/** Base of the map callbacks a map delegate hands changes to. */
public interface hundredsixtysevenekaeu {
}
