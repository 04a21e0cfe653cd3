/*
 * Speaks queued text one item at a time through one speech engine picked by the static engineType.
 * As a navigation listener, it also feeds the queue from guidance text and route events. enqueue
 * and onGetNavigationText append to textQueue and post message 2. The handler turns that into
 * message 1 when idle, and message 1 removes the head item and gives it to the engine. Engine
 * callbacks clear the shared speaking flag when an utterance ends and post message 1 again, which
 * drains the queue in order.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.idst.nls.NlsClient;
import com.alibaba.idst.nls.NlsListener;
import com.alibaba.idst.nls.internal.protocol.NlsRequest;
import com.alibaba.idst.nls.internal.protocol.NlsRequestProto;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.AmapCarLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.model.NaviCongestionInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.LinkedList;

public class TtsController implements MyNaviListener {
    /**
     * Application context, so the singleton never holds an activity.
     */
    private Context appContext;
    private LinkedList<String> textQueue;
    /**
     * Set by the handler when it dequeues an item and cleared by an engine callback when the
     * utterance ends or fails. While it is true, incoming messages start nothing.
     */
    private boolean speaking = false;
    private static TtsController instance;
    private static int engineType = 3; //2表示阿里，3表示百度
    private AudioTrack audioTrack;
    // 阿里云
    private NlsClient nlsClient;
    private NlsListener nlsListener;
    private NlsRequest nlsRequest;
    // 百度
    private SpeechSynthesizer speechSynthesizer;
    private TtsSpeechListener synthListener;
    /**
     * Pause before the next item after a Baidu utterance finishes; 0 means none. Only
     * onSpeechFinish reads it.
     */
    private int delayMillis;

    private TtsController(Context context) {
        textQueue = new LinkedList<>();
        appContext = context.getApplicationContext();
        if (engineType == 2) { // 阿里云
            initAudioTrack();
            initAliyunTts();
            Log.e("TTSController", "onInit: 阿里云语音合成初始化成功");
        } else if (engineType == 3) { // 百度
            initBaiduTts();
        }
    }

    // -----------------------语音引擎通用部分--------------------------

    public LinkedList getTextQueue() {
        // Returns the live list, not a copy; anything added or removed through it changes what
        // will be spoken.
        return textQueue;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopAll() {
        // Unlike release, this keeps the engines initialised, so the next enqueue plays without
        // rebuilding them.
        if (textQueue != null) {
            textQueue.clear();
        }
        if (audioTrack != null) {
            audioTrack.stop();
        }
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
        }
        speaking = false;
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static TtsController getInstance(Context context) {
        if (instance == null) {
            synchronized (TtsController.class) {
                if (instance == null) {
                    instance = new TtsController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Posting message 2 instead of speaking directly keeps all dequeuing on the handler's thread.
     */
    public void enqueue(String text) {
        if (textQueue != null) {
            textQueue.addLast(text);
        }
        handler.obtainMessage(2).sendToTarget();
    }

    /**
     * The handler is a field initializer, so it is created before the constructor body and binds
     * to the constructing thread's Looper. The first getInstance must therefore run on a thread
     * with a Looper, such as the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Starts an item only when idle and the queue is non-empty. speaking is set before
                // the engine call, so another message 1 arriving meanwhile does nothing.
                case 1: {
                    if (!speaking) {
                        if (textQueue.size() > 0) {
                            speaking = true;
                            String str = textQueue.removeFirst();
                            Logger.log("speak = " + str);
                            if (engineType == 2) { // 阿里
                                if (audioTrack == null) {
                                    initAudioTrack();
                                }
                                if (nlsClient != null) {
                                    // The text goes to the NLS client; its audio arrives later
                                    // through NlsTtsListener, which writes it into audioTrack.
                                    nlsClient.PostTtsRequest(str);
                                    nlsRequest.authorize("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
                                } else {
                                    initAliyunTts();
                                }
                                audioTrack.play();
                            } else if (engineType == 3) {
                                // Rebuilds the Baidu engine on demand after release has set it to
                                // null.
                                if (speechSynthesizer == null) {
                                    initBaiduTts();
                                }
                                speechSynthesizer.speak(str);
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    // While an utterance is playing, its end callback posts message 1 itself, so
                    // this only starts playback when idle.
                    if (!speaking) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                    break;
                }
            }
        }
    };

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void release() {
        // Sets the audio track and the Baidu engine to null so that handler case 1 creates them
        // again on next use; the singleton instance itself is kept.
        if (textQueue != null) {
            textQueue.clear();
        }
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
        if (speechSynthesizer != null) {
            speechSynthesizer.release();
            speechSynthesizer = null;
        }
        speaking = false;
    }

    // -----------------------百度语音引擎部分--------------------------
    private class TtsSpeechListener implements SpeechSynthesizerListener {

        @Override
        public void onSynthesizeStart(String s) {

        }

        @Override
        public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

        }

        @Override
        public void onSynthesizeFinish(String s) {

        }

        @Override
        public void onSpeechStart(String s) {
            speaking = true;
        }

        @Override
        public void onSpeechProgressChanged(String s, int i) {
            // Progress callbacks set the flag too, keeping it true for the whole utterance.
            speaking = true;
        }

        @Override
        public void onSpeechFinish(String s) {
            // Cleared first so that the posted message 1 sees the controller idle and starts the
            // next item, after delayMillis when that is non-zero.
            speaking = false;
            if (delayMillis == 0) {
                handler.obtainMessage(1).sendToTarget();
            } else {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }, delayMillis);
            }
        }

        @Override
        public void onError(String s, SpeechError speechError) {
            // An error skips the item and moves on immediately, without the delay.
            speaking = false;
            handler.obtainMessage(1).sendToTarget();
        }
    }

    private void initBaiduTts() {
        // The same listener object is reattached on every init, so callbacks keep updating this
        // controller after a rebuild.
        speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setContext(appContext);
        if (synthListener == null) {
            synthListener = new TtsSpeechListener();
        }
        speechSynthesizer.setSpeechSynthesizerListener(synthListener);
        // appId，appKey，secretKey
        speechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
        speechSynthesizer.setAppId("YOUR_APP_ID");

        // Online mode synthesises over the network.
        speechSynthesizer.initTts(TtsMode.ONLINE);
        Log.e("TTSController", "onInit: 百度语音合成初始化成功");
    }

    // -----------------------阿里云语音引擎部分--------------------------
    private void initAudioTrack() {
        // 8000 Hz, stereo, 16-bit PCM in streaming mode, using the smallest buffer the platform
        // allows for that format; audio is written in chunk by chunk as it arrives.
        int minBufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);

        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
    }

    private class NlsTtsListener extends NlsListener {
        @Override
        public void onTtsResult(int status, byte[] result) {
            // Status 6 starts playback and writes the first chunk, and 7 writes each further
            // chunk. Status 8 marks the controller idle, posts message 1 for the next item and
            // stops the track. 530 is only logged.
            switch (status) {
                case 6:
                    Log.e("TTSController", "tts begin");
                    speaking = true;
                    audioTrack.play();
                    audioTrack.write(result, 0, result.length);
                    break;
                case 7:
                    Log.e("TTSController", "tts transferring" + result.length);
                    speaking = true;
                    audioTrack.write(result, 0, result.length);
                    break;
                case 8:
                    Log.e("TTSController", "tts over");
                    speaking = false;
                    handler.obtainMessage(1).sendToTarget();
                    audioTrack.stop();
                    break;
                case 530:
                    Log.e("TTSController", "tts CONNECT ERROR");
                    break;
            }
        }
    }

    private void initAliyunTts() {
        // The request is built and initialised for TTS before NlsClient.newInstance receives it;
        // encode type, volume and rate are set on the same request object afterwards.
        nlsRequest = this.createNlsRequest();
        nlsRequest.setApp_key("nls-service");
        nlsRequest.initTts();
        NlsClient.openLog(true);
        NlsClient.configure(appContext);
        // The listener is reused when the client is rebuilt.
        if (nlsListener == null) {
            nlsListener = new NlsTtsListener();
        }
        // 获取NlsClient实例
        nlsClient = NlsClient.newInstance(appContext, nlsListener, null, nlsRequest);
        nlsRequest.setTtsEncodeType("wav");
        nlsRequest.setTtsVolume(100);
        nlsRequest.setTtsSpeechRate(0);
    }

    private NlsRequest createNlsRequest() {
        // 配置信息类
        NlsRequestProto mNlsRequestProto = new NlsRequestProto(appContext);
        // 请求类
        return new NlsRequest(mNlsRequestProto);
    }

    // -----------------------高德语音合成回调部分--------------------------

    @Override
    public void onGetNavigationText(int i, String s) {
        // 播放高德返回的文字
        if (textQueue != null) {
            // Same path as enqueue: append, then post message 2 so playback starts if the
            // controller is idle.
            textQueue.addLast(s);
        }
        handler.obtainMessage(2).sendToTarget();
    }

    /**
     * The single-argument text callback is ignored; only the two-argument one feeds the queue.
     */
    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // These route messages are appended without posting a message, so they play only when a
        // later enqueue, navigation text or end-of-utterance callback runs the handler.
        if (textQueue != null) {
            textQueue.addLast("路线规划失败");
        }
    }

    @Override
    public void onReCalculateRouteForYaw() {
        if (textQueue != null) {
            textQueue.addLast("路线重新规划");
        }
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        if (textQueue != null) {
            textQueue.addLast("前方路线拥堵，路线重新规划");
        }
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    /**
     * Position and guidance updates queue nothing.
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * Only the int overload of onCalculateRouteFailure queues a message; this result-object
     * overload does nothing.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onDeletePath(long[] longs) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    /**
     * Stopping navigation leaves the queue and current speech as they are; stopAll must be called
     * separately to silence it.
     */
    @Override
    public void onStopNavi() {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onSelectRouteId(int i) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void updateBackupPath(NaviPath[] naviPathArray) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onSelectMainPathStatus(long l) {

    }

    @Override
    public void onChangeNaviPath(int i) {

    }

    @Override
    public void onSuggestChangePath(long l, long l1, int i) {

    }

    @Override
    public void onUpdateTmcStatus(NaviCongestionInfo naviCongestionInfo) {

    }

    @Override
    public void carProjectionChange(AmapCarLocation amapCarLocation) {

    }
}
