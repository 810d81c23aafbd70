package com.selviro.ai.model;

/**
 * 默认模型实现
 */
public final class DefaultModelImpl extends TTSModelImpl {

}
