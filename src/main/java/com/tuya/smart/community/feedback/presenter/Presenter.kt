package com.tuya.smart.community.feedback.presenter

/**
 * Presenter 标记 接口定义
 */
interface Presenter
