// Stand-in for DKPlayer 3.2.0 IjkPlayerFactory (the ijkplayer decoder choice).
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AbstractPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
