package com.tuya.smart.personal.estate_delegate.bean;

/**
 * The real-name authentication record.
 */
public class AuthenticateBean {
}
