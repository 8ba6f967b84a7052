package com.dalvalia.onemsoffice.model.main4;

/**
 * QQ customer service answer.
 */
public class QqCustomer {
}
