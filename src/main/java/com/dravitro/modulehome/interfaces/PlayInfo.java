package com.dravitro.modulehome.interfaces;

/**
 * What an auto-playing list reads from one of its items: the video URL, title and cover.
 */
public interface PlayInfo {

    String getPlayUrl(Object play);

    String getPlayTitle(Object play);

    String getPlayCover(Object play);
}
