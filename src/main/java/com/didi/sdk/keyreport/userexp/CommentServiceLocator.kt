/*
 * Builds the comment repository handed out through UserExpCommentServiceLocator.instance(): each
 * call gets a CommentApi client from NetworkParameter.getCommentService for a fixed base URL and
 * wraps it in a new repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.CommentApi
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

class CommentServiceLocator : UserExpCommentServiceLocator() {
    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        val restServices: CommentApi = NetworkParameter.getCommentService(context, CommentApi::class.java, "https://backend-three.example/")
        return UserExpCommentRepository(restServices)
    }

}
