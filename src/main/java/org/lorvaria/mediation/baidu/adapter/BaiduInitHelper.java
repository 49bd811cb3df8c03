package org.lorvaria.mediation.baidu.adapter;

public class BaiduInitHelper {
}
