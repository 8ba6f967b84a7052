package com.dalvalia.onemsoffice.model.main4;

/**
 * Order list answer.
 */
public class Order {
}
