package com.selviro.ai.model;

/**
 * Progress of a recorded-audio transcription job (RAASR): started, a status tick while waiting, done, or an error
 * message; the same steps as a model's callback.
 */
public interface RaasrStatusListener extends ModelCallback {
}
