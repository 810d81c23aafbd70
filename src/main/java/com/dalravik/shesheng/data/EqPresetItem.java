package com.dalravik.shesheng.data;

public class EqPresetItem {
}
