package com.dalravik.shesheng.constant.galvozo;

public class GalvozoDevice {
}
