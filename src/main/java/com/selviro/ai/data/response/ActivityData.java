package com.selviro.ai.data.response;

/**
 * One entry of ActivityListResponse. No caller reads its fields, so none are declared.
 */
public class ActivityData {
}
