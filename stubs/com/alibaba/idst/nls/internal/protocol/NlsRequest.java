// Stand-in for Alibaba NLS (speech SDK): the speech request settings (app key, credentials, encoding, volume, rate).
package com.alibaba.idst.nls.internal.protocol;

/**
 * The values are only stored and never read in this stub, unlike the SDK, which uses them to
 * authorise and shape the request.
 */
public class NlsRequest {
    private final NlsRequestProto proto;
    private String appKey;
    private boolean tts;
    private String accessKeyId;
    private String accessKeySecret;
    private String ttsEncodeType;
    private int ttsVolume;
    private int ttsSpeechRate;

    public NlsRequest(NlsRequestProto proto) {
        this.proto = proto;
    }

    public void setApp_key(String appKey) {
        this.appKey = appKey;
    }

    public void initTts() {
        tts = true;
    }

    public void authorize(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public void setTtsEncodeType(String ttsEncodeType) {
        this.ttsEncodeType = ttsEncodeType;
    }

    public void setTtsVolume(int ttsVolume) {
        this.ttsVolume = ttsVolume;
    }

    public void setTtsSpeechRate(int ttsSpeechRate) {
        this.ttsSpeechRate = ttsSpeechRate;
    }
}
