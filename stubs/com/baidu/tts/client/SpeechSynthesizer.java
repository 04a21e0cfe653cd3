// Stand-in for Baidu TTS: speak() hands the text on to android.speech.tts.TextToSpeech and reports its progress to the listener on the main thread.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private SpeechSynthesizerListener listener;
    private TextToSpeech tts;
    private boolean ready;
    /** Texts asked for before the engine finished starting; spoken once it has. */
    private final List<String> pending = new ArrayList<>();
    private int nextId;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores both keys, which the real SDK uses to authorise synthesis.
     */
    public void setApiKey(String apiKey, String secretKey) {
    }

    public void setAppId(String appId) {
    }

    /**
     * The mode is ignored and the platform TextToSpeech engine does the speaking, so the listener
     * gets only onSpeechStart, onSpeechFinish and onError (posted to the main thread), never the
     * synthesize or progress callbacks.
     */
    public void initTts(TtsMode mode) {
        if (tts != null) {
            return;
        }
        ready = false;
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    for (String text : takePending()) {
                        report(String.valueOf(nextId++), false, new SpeechError(status, "TextToSpeech init failed"));
                    }
                    return;
                }
                ready = true;
                for (String text : takePending()) {
                    speakNow(text);
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                report(utteranceId, true, null);
            }

            @Override
            public void onDone(String utteranceId) {
                report(utteranceId, false, null);
            }

            @Override
            public void onError(String utteranceId) {
                report(utteranceId, false, new SpeechError(TextToSpeech.ERROR, "TextToSpeech error"));
            }
        });
    }

    /**
     * Texts wait until the engine has started, and a failed start reports onError once for each
     * waiting text.
     */
    public void speak(String text) {
        if (tts == null) {
            initTts(TtsMode.ONLINE);
        }
        if (!ready) {
            pending.add(text);
            return;
        }
        speakNow(text);
    }

    public void stop() {
        pending.clear();
        if (tts != null) {
            tts.stop();
        }
    }

    public void release() {
        pending.clear();
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        ready = false;
    }

    private List<String> takePending() {
        List<String> texts = new ArrayList<>(pending);
        pending.clear();
        return texts;
    }

    private void speakNow(String text) {
        String id = String.valueOf(nextId++);
        if (tts.speak(text, TextToSpeech.QUEUE_ADD, null, id) != TextToSpeech.SUCCESS) {
            report(id, false, new SpeechError(TextToSpeech.ERROR, "TextToSpeech refused the text"));
        }
    }

    /** started: onSpeechStart; otherwise onSpeechFinish, or onError when error is set. */
    private void report(final String id, final boolean started, final SpeechError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onError(id, error);
                } else if (started) {
                    listener.onSpeechStart(id);
                } else {
                    listener.onSpeechFinish(id);
                }
            }
        });
    }
}
