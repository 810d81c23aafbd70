/*
 * Empty public class with no fields, methods or behaviour of its own.
 */
package com.dalravik.shesheng;

public class DataBindingTriggerClass {}
