/*
 * Keeps one shared comment locator: instance() creates a CommentServiceLocator on first use, and
 * callers then pass a Context for a repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

abstract class UserExpCommentServiceLocator {
    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository

    companion object {
        private var instance: UserExpCommentServiceLocator? = null
        fun instance(): UserExpCommentServiceLocator {
            // Only the first call takes this branch, because the private field is never cleared,
            // so the !! below reads the stored object.
            if (instance == null) {
                instance = CommentServiceLocator()
            }
            return instance!!
        }
    }
}
