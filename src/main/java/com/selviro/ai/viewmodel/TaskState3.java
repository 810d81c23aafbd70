/*
 * Task status values for the summary and mind map, starting at IDLE.
 */
package com.selviro.ai.viewmodel;

public enum TaskState3 {
   IDLE,
   PROCESSING,
   SUCCESS,
   FAILED
}
