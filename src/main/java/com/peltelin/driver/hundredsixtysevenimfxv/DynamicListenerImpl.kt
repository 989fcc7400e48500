package com.peltelin.driver.hundredsixtysevenimfxv

import com.lorretro.libdynamic.DynamicListener

/**
 * The app's listener of the dynamic library.
 */
class DynamicListenerImpl : DynamicListener
