package com.didi.sdk.app.scene

/** A scene of the app that a page belongs to. */
interface Scene
