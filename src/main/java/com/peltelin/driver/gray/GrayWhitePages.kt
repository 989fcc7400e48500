/*
 * Holds a one-entry list naming the home activity, exposed as a static for Java callers.
 */
package com.peltelin.driver.gray

class GrayWhitePages {
    companion object{
        private const val HOME_PAGE = "MainActivity"
        @JvmStatic
        val whitePages = listOf(
                HOME_PAGE
        )
    }
}
