/*
 * Declares an empty interface with no members that types can implement as a marker.
 */
package com.didi.casper.core.dialog

interface CACasperDialogDelegate
