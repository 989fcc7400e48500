// Stand-in for the eID reader SDK's read mode (another company's SDK); used as a field and
// parameter type only.
package com.veltefen.idocr.sdk.api;

public enum ReadMode {
}
