package com.selviro.ai.constant;

/**
 * The two speakers of a conversation translation.
 */
public enum Role {
    A,
    B
}
