// Stand-in for com.iflytek.sparkchain.core.asr.RegionType (the iFlytek SparkChain speech/LLM SDK, not served by a registry): the service region a recognizer talks to.
package com.iflytek.sparkchain.core.asr;

public enum RegionType {
    CN_TYPE,
    EU_TYPE,
    SG_TYPE,
    US_TYPE
}
