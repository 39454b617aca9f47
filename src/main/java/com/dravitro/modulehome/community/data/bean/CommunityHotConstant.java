package com.dravitro.modulehome.community.data.bean;

/**
 * 社区 常量
 */
public class CommunityHotConstant {
}
