package com.dravitro.modulehome.interfaces;

/**
 * What a player needs from a list item: url, title and cover.
 */
public interface PlayInfo {

    String getPlayUrl(Object play);

    String getPlayTitle(Object play);

    String getPlayCover(Object play);
}
