// STAND-IN for the device microphone (android.media.AudioRecord), which a test machine lacks:
// it plays back 16-bit mono PCM from files/mic_input.pcm at the speed a microphone delivers it,
// and ends (read gives -1) at the end of the file.
package com.didi.sdk.foundation.core.audiorecorder.recorder

import android.content.Context
import java.io.Closeable
import java.io.File
import java.io.FileInputStream

internal class Microphone(context: Context, private val sampleRate: Int) : Closeable {
    private val input = FileInputStream(File(context.filesDir, INPUT_FILE))

    fun read(buffer: ByteArray): Int {
        val n = input.read(buffer)
        if (n > 0) Thread.sleep(n * 1000L / (sampleRate * 2))
        return n
    }

    override fun close() = input.close()

    companion object {
        const val INPUT_FILE = "mic_input.pcm"
    }
}
