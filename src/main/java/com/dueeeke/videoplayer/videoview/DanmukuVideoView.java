package com.dueeeke.videoplayer.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's video view: keeps its definition name, the danmu on screen (text lines; nothing is
 * drawn over a video here) and an optional mask laid over the picture.
 */
public class DanmukuVideoView extends SuperPlayerView {

    public String definitionName;
    public final List<String> danmuOnScreen = new ArrayList<>();

    public DanmukuVideoView(@NonNull Context context) {
        super(context);
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public void addDanmu(String text, int color) {
        danmuOnScreen.add(text);
    }

    public void addBubbleDanma(String text, Bitmap left, Bitmap middle, Bitmap right) {
        danmuOnScreen.add(text);
    }

    public void clearDanmuOnScreen() {
        danmuOnScreen.clear();
    }

    public void addMask(View mask) {
        addView(mask, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
