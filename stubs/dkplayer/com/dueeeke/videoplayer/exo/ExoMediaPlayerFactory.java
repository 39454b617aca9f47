// Stand-in for DKPlayer 3.2.0 ExoMediaPlayerFactory (the ExoPlayer decoder choice).
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<AbstractPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
