package com.dravitro.modulehome.community.constant;

/**
 * Empty class with no fields or methods.
 */
public class TopicConstant {
}
