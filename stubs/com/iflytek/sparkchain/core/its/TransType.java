// Stand-in for com.iflytek.sparkchain.core.its.TransType (the iFlytek SparkChain speech/LLM SDK, not served by a registry): the translation service to use.
package com.iflytek.sparkchain.core.its;

public enum TransType {
    ITRANS,
    NIUTRANS,
    GTRANS
}
