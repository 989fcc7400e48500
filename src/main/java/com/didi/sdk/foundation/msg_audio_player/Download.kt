package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.VoicePriorityDef
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils

/**
 * @param msgId 语音消息id
 * @param voiceUrl 语音资源url
 * @param priority 语音消息优先级
 * @param listener downLoad监听器
 * @param extInfo 需要透传到 DownLoadListener存在自定义数据字段
 * @param isMemoryCache 是否缓存到内存中
 */
class Download(var listener: DownLoadListener? = null) {
    private var mPlayVoiceListener: PlayVoiceListener? = null
    fun setPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        mPlayVoiceListener = playVoiceListener
    }

    /**
     * Callbacks depend on cache state: no URL gives an error, a cached file gives a cache hit, a
     * load in progress gives no callback, and otherwise a download starts.
     */
    fun startDownLoad(msgId: String? = null, voiceUrl: String?, @VoicePriorityDef.Priority priority: Int = 3, extInfo: String? = null, isMemoryCache: Boolean = true) {

        //语音url为空，回调错误
        if (StringUtils.isEmpty(voiceUrl)) {
            mPlayVoiceListener?.onError()
            return
        }
        //命中本地缓存,可执行播放或者不需要走远端流程的事件
        if (AudioCache.getInstance().isFileCached(voiceUrl)) {
            //本地已有缓存语音文件
            //通知mPlayVoiceListener播放语音，默认为内存缓存
            if (mPlayVoiceListener?.onPlayVoice(voiceUrl, msgId, AudioCache.getInstance().getFilePath(voiceUrl), priority, extInfo) == true) return
            // Only reached when the play listener is missing or did not handle playback.
            listener?.onCacheHit(voiceUrl, msgId, AudioCache.getInstance().getFilePath(voiceUrl), priority, extInfo)
            return
        }
        //是否缓存中
        if (AudioCache.getInstance().isLoading(voiceUrl)) {
            // The file is not there yet; the download under way reports it when it lands.
            return
        }
        //设置缓存状态为正在加载中
        AudioCache.getInstance().setStatus(voiceUrl, 1)
        //执行远端拉取
        val downLoader = AudioDownloader()
        val callback: NetRequestCallback<ByteArray> = object : NetRequestCallback<ByteArray> {
            override fun onReceiveResponse(id: String, response: ByteArray) {
                onBytesReceived(id, response)
            }

            // The loading status is cleared, so a later request for the url downloads it again.
            override fun onReceiveError(id: String, response: BaseNetResponse) {
                AudioCache.getInstance().clearStatus(voiceUrl)
                mPlayVoiceListener?.onError()
            }

            // Bytes go to the listeners only when the cache kept no memory copy; a false or absent
            // play result falls back to the download listener.
            fun onBytesReceived(voiceUrl: String, bytes: ByteArray) {
                //本地完成缓存操作
                AudioCache.getInstance().save(voiceUrl, bytes, isMemoryCache)
                //清除状态
                AudioCache.getInstance().clearStatus(voiceUrl)
                //如果不是内存缓存则告诉ui层刷新按钮回到播放状态
                if (!AudioCache.getInstance().hasMemoryCache(voiceUrl)) {
                    //通知mPlayVoiceListener播放语音
                    if (mPlayVoiceListener?.onPlayVoice(voiceUrl, msgId, bytes, priority, extInfo) != true)
                        listener?.onDownloadSuccess(voiceUrl, msgId, bytes, priority, extInfo)
                }
                //清除状态
                AudioCache.getInstance().clearStatus(voiceUrl)
            }

        }
        // voiceUrl cannot be null here because empty URLs returned earlier.
        downLoader.download(callback, voiceUrl!!)
    }

}
