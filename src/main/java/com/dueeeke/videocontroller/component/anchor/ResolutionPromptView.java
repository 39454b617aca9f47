package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dueeeke.videocontroller.component.PlainControlComponent;

/**
 * The live room player's prompt after a definition switch.
 */
public class ResolutionPromptView extends FrameLayout implements PlainControlComponent {

    public ResolutionPromptView(@NonNull Context context) {
        super(context);
        promptView = new TextView(context);
        addView(promptView);
        setVisibility(GONE);
    }

    public TextView promptView;

    /** Tells the user the stream now plays in this definition. */
    public void showDefinitionSwitchPrompt(String definition) {
        promptView.setText("已切换至" + definition);
        setVisibility(VISIBLE);
    }
}
