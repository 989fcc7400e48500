package com.lorretro.libdynamic

/**
 * Told by the dynamic library about its pages; the app hands one in with the config.
 */
interface DynamicListener
