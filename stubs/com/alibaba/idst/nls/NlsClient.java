// Stand-in for Alibaba NLS (speech SDK): PostTtsRequest hands the text on to android.speech.tts.TextToSpeech and reports 6 (begin), 8 (finished) or 530 (error) to the listener on the main thread, with no audio bytes (TextToSpeech plays the sound itself).
package com.alibaba.idst.nls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.alibaba.idst.nls.internal.protocol.NlsRequest;

import java.util.ArrayList;
import java.util.List;

public class NlsClient {
    private static final int STATUS_BEGIN = 6;
    private static final int STATUS_FINISHED = 8;
    private static final int STATUS_ERROR = 530;
    private static final byte[] NO_AUDIO = new byte[0];

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final NlsListener listener;
    private final TextToSpeech tts;
    private boolean ready;
    private final List<String> pending = new ArrayList<>();
    private int nextId;

    public static void openLog(boolean open) {
    }

    public static void configure(Context context) {
    }

    /**
     * stageListener and request are ignored here, so the app key, credentials, volume and rate set
     * on the request reach no speech service, unlike the SDK, which sends them with the request.
     */
    public static NlsClient newInstance(Context context, NlsListener listener, Object stageListener, NlsRequest request) {
        return new NlsClient(context, listener);
    }

    private NlsClient(Context context, NlsListener listener) {
        this.listener = listener;
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                List<String> texts = new ArrayList<>(pending);
                pending.clear();
                if (status != TextToSpeech.SUCCESS) {
                    for (int i = 0; i < texts.size(); i++) {
                        report(STATUS_ERROR);
                    }
                    return;
                }
                ready = true;
                for (String text : texts) {
                    speakNow(text);
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                report(STATUS_BEGIN);
            }

            @Override
            public void onDone(String utteranceId) {
                report(STATUS_FINISHED);
            }

            @Override
            public void onError(String utteranceId) {
                report(STATUS_ERROR);
            }
        });
    }

    public boolean PostTtsRequest(String text) {
        if (!ready) {
            pending.add(text);
            return true;
        }
        return speakNow(text);
    }

    private boolean speakNow(String text) {
        if (tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(nextId++)) != TextToSpeech.SUCCESS) {
            report(STATUS_ERROR);
            return false;
        }
        return true;
    }

    private void report(final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTtsResult(status, NO_AUDIO);
            }
        });
    }
}
